/*
 * One entry of SdcardJson's masks list, filled in by Gson together with the rest of the layout. It
 * carries image URLs, a background colour, three frame objects, a picture-in-picture flag and
 * Gaussian blur settings. Object and String fields stay null when their key is missing, and the
 * number and flag fall back to 0 and false.
 */
package com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson;

public class masks {

	private String maskImageUrl;
	private String foregroundImageUrl;
	private backgroundColor backgroundColor;
	private backgroundFrame backgroundFrame;
	private innerFrame innerFrame;
	/**
	 * Typed by the frame class, unlike backgroundFrame and innerFrame, which each have their own
	 * class.
	 */
	private frame foregroundFrame;
	/**
	 * Gson reads the field, not the accessors, so the JSON key is "isPIP" even though the setter
	 * is setPIP.
	 */
	private boolean isPIP;
	/**
	 * Stays 0 when the JSON omits it.
	 */
	private int gaussianBlur;
	/**
	 * Null when absent, independent of gaussianBlur.
	 */
	private String gaussianFilterName;

	/**
	 * 
	 * @return The backgroundFrame
	 */
	public backgroundFrame getBackgroundFrame() {
		return backgroundFrame;
	}

	/**
	 * 
	 * @param backgroundFrame
	 *            The backgroundFrame
	 */
	public void setBackgroundFrame(backgroundFrame backgroundFrame) {
		this.backgroundFrame = backgroundFrame;
	}

	/**
	 * 
	 * @return The innerFrame
	 */
	public innerFrame getInnerFrame() {
		return innerFrame;
	}

	/**
	 * 
	 * @param innerFrame
	 *            The innerFrame
	 */
	public void setInnerFrame(innerFrame innerFrame) {
		this.innerFrame = innerFrame;
	}


	/**
	 * 
	 * @return The maskImageUrl
	 */
	public String getMaskImageUrl() {
		return maskImageUrl;
	}

	/**
	 * 
	 * @param maskImageUrl
	 *            The maskImageUrl
	 */
	public void setMaskImageUrl(String maskImageUrl) {
		this.maskImageUrl = maskImageUrl;
	}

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
	 * @return The isPIP
	 */
	public boolean isPIP() {
		return isPIP;
	}

	/**
	 * 
	 * @param isPIP
	 *            The isPIP
	 */
	public void setPIP(boolean isPIP) {
		this.isPIP = isPIP;
	}

	/**
	 * 
	 * @return The gaussianBlur
	 */
	public int getGaussianBlur() {
		return gaussianBlur;
	}

	/**
	 * 
	 * @param gaussianBlur
	 *            The gaussianBlur
	 */
	public void setGaussianBlur(int gaussianBlur) {
		this.gaussianBlur = gaussianBlur;
	}

	/**
	 * 
	 * @return The gaussianFilterName
	 */
	public String getGaussianFilterName() {
		return gaussianFilterName;
	}

	/**
	 * 
	 * @param gaussianFilterName
	 *            The gaussianFilterName
	 */
	public void setGaussianFilterName(String gaussianFilterName) {
		this.gaussianFilterName = gaussianFilterName;
	}

	/**
	 * 
	 * @return The foregroundImageUrl
	 */
	public String getForegroundImageUrl() {
		return foregroundImageUrl;
	}

	/**
	 * 
	 * @param foregroundImageUrl
	 *            The foregroundImageUrl
	 */
	public void setForegroundImageUrl(String foregroundImageUrl) {
		this.foregroundImageUrl = foregroundImageUrl;
	}

	public frame getForegroundFrame() {
		return foregroundFrame;
	}

	public void setForegroundFrame(frame foregroundFrame) {
		this.foregroundFrame = foregroundFrame;
	}



}
