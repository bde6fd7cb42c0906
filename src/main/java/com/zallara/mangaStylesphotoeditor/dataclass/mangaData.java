/*
 * Same shape as magazineData, for the manga groups. first_Library_Fragment falls back to the
 * magsArray of the first mangaData entry when no group name matches the page key. So this list
 * must hold at least one entry with a non-null magsArray.
 */
package com.zallara.mangaStylesphotoeditor.dataclass;

import java.util.List;

public class mangaData {

	private String listNameEN;
	private String listIcon;
	private int magsCount;
	/**
	 * Null until set; becomes the grid's list when its name matches or as the fallback.
	 */
	private List<magsArray> magsArray = null;

	/**
	 * 
	 * @return The listNameEN
	 */
	public String getListNameEN() {
		return listNameEN;
	}

	/**
	 * 
	 * @param listNameEN
	 *            The listNameEN
	 */
	public void setListNameEN(String listNameEN) {
		this.listNameEN = listNameEN;
	}

	/**
	 * 
	 * @return The listIcon
	 */
	public String getListIcon() {
		return listIcon;
	}

	/**
	 * 
	 * @param listIcon
	 *            The listIcon
	 */
	public void setListIcon(String listIcon) {
		this.listIcon = listIcon;
	}

	/**
	 * 
	 * @return The magsCount
	 */
	public int getMagsCount() {
		return magsCount;
	}

	/**
	 * 
	 * @param magsCount
	 *            The magsCount
	 */
	public void setMagsCount(int magsCount) {
		this.magsCount = magsCount;
	}

	/**
	 * 
	 * @return The magsArray
	 */
	public List<magsArray> getMagsArray() {
		return magsArray;
	}

	/**
	 * 
	 * @param magsArray
	 *            The magsArray
	 */
	public void setMagsArray(List<magsArray> magsArray) {
		this.magsArray = magsArray;
	}

}
