/*
 * Holds the two lists of library groups, magazine and manga, each null until set.
 * first_Library_Fragment reads both from first_DataHolder and calls size() on them, so neither may
 * be left null by the time a library page is created.
 */
package com.zallara.mangaStylesphotoeditor.dataclass;

import java.util.List;

public class Data {
	private List<magazineData> magazineData = null;
	private List<mangaData> mangaData = null;

	/**
	 * 
	 * @return The magazineData
	 */
	public List<magazineData> getMagazineData() {
		return magazineData;
	}

	/**
	 * 
	 * @param magazineData
	 *            The magazineData
	 */
	public void setMagazineData(List<magazineData> magazineData) {
		this.magazineData = magazineData;
	}

	/**
	 * 
	 * @return The mangaData
	 */
	public List<mangaData> getMangaData() {
		return mangaData;
	}

	/**
	 * 
	 * @param mangaData
	 *            The mangaData
	 */
	public void setMangaData(List<mangaData> mangaData) {
		this.mangaData = mangaData;
	}

}
