/*
 * Packs r, g, b and a, each expected within 0–255, into one ARGB int; alpha is opaque unless given
 * a value.
 */
package com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson;

public class backgroundColor {

	private int r;
	private int g;
	private int b;
	private int a = 255;

	/**
	 * 
	 * @return The colour as an ARGB int
	 */
	public int toColor() {
		// For example, 255, 0, 0 packs to 0xFFFF0000.
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

}
