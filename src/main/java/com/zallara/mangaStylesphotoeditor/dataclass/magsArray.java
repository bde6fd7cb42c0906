/*
 * One entry made of an icon string and a zip URL string, both exposed only through getters.
 */
package com.zallara.mangaStylesphotoeditor.dataclass;

public class magsArray {
	private String icon;
	private String zipUrl;

	/**
	 * 
	 * @return The icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * 
	 * @return The zipUrl
	 */
	public String getZipUrl() {
		return zipUrl;
	}

}
