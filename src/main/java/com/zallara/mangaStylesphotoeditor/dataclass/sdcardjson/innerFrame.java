/*
 * x and y place the cell's top-left corner in the composed picture; width and height set the size
 * of the cell that the photo is cropped to fit.
 */
package com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson;

/**
 * Where a mask's photo goes, in template pixels.
 */
public class innerFrame {

	private int x;
	private int y;
	private int width;
	private int height;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
