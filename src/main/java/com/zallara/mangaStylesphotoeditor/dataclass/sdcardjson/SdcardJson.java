/*
 * Describes a layout read from external storage. Gson fills it in first_Library_Fragment's
 * receiver. The receiver stores the whole object through first_DataHolder.setLibjson and reads
 * only imageCount itself. Gson matches JSON keys to these field names, so renaming a field changes
 * which key it reads.
 */
package com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson;

import java.util.List;

public class SdcardJson {

	/**
	 * Nested object typed by the backgroundColor class; null when the key is absent.
	 */
	private backgroundColor backgroundColor;
	private String backgroundImageUrl;
	private String foregroundImageUrl;
	/**
	 * Width and height stay 0 when the JSON omits them.
	 */
	private int width;
	private int height;
	/**
	 * Null when the key is absent, since Gson leaves the initializer's value in place.
	 */
	private List<masks> masks = null;
	private List<decorates> decorates = null;
	/**
	 * Sent to first_PickGalleryImgsActivity as the "image" extra; stays 0 when absent.
	 */
	private int imageCount;
	private String iconurl;

	/**
	 * 
	 * @return The backgroundColor
	 */
	public backgroundColor getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * 
	 * @param backgroundColor
	 *            The backgroundColor
	 */
	public void setBackgroundColor(backgroundColor backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	/**
	 * 
	 * @return The backgroundImageUrl
	 */
	public String getBackgroundImageUrl() {
		return backgroundImageUrl;
	}

	/**
	 * 
	 * @param backgroundImageUrl
	 *            The backgroundImageUrl
	 */
	public void setBackgroundImageUrl(String backgroundImageUrl) {
		this.backgroundImageUrl = backgroundImageUrl;
	}

	/**
	 * Belongs to the whole layout, separate from the foregroundImageUrl each masks entry carries.
	 */
	public String getForegroundImageUrl() {
		return foregroundImageUrl;
	}

	public void setForegroundImageUrl(String foregroundImageUrl) {
		this.foregroundImageUrl = foregroundImageUrl;
	}

	/**
	 * 
	 * @return The width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * 
	 * @param width
	 *            The width
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * 
	 * @return The height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * 
	 * @param height
	 *            The height
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * 
	 * @return The masks
	 */
	public List<masks> getMasks() {
		return masks;
	}

	/**
	 * 
	 * @param masks
	 *            The masks
	 */
	public void setMasks(List<masks> masks) {
		this.masks = masks;
	}

	/**
	 * 
	 * @return The decorates
	 */
	public List<decorates> getDecorates() {
		return decorates;
	}

	/**
	 * 
	 * @param decorates
	 *            The decorates
	 */
	public void setDecorates(List<decorates> decorates) {
		this.decorates = decorates;
	}

	/**
	 * 
	 * @return The imageCount
	 */
	public int getImageCount() {
		return imageCount;
	}

	/**
	 * 
	 * @param imageCount
	 *            The imageCount
	 */
	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	/**
	 * 
	 * @return The iconurl
	 */
	public String getIconurl() {
		return iconurl;
	}

	/**
	 * 
	 * @param iconurl
	 *            The iconurl
	 */
	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

}
