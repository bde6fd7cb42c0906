/*
 * Holds one Data value, exposed only through getData.
 */
package com.zallara.mangaStylesphotoeditor.dataclass;

public class InstaMag_Library {
	private Data data;

	/**
	 * 
	 * @return The data
	 */
	public Data getData() {
		return data;
	}

}
