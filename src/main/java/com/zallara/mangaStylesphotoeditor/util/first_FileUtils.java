/*
 * Tells picture file names from other names by their extension alone.
 */
package com.zallara.mangaStylesphotoeditor.util;

import java.util.Locale;

public class first_FileUtils {
	private static final String[] PICTURE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

	/**
	 * True for a file name that ends in a picture extension, in any case.
	 */
	public static boolean isPicture(String name) {
		// Locale.US keeps the lower-casing independent of the device language, so PHOTO.JPG
		// matches .jpg on every device.
		String lower = name.toLowerCase(Locale.US);
		for (String extension : PICTURE_EXTENSIONS) {
			if (lower.endsWith(extension)) {
				return true;
			}
		}
		return false;
	}
}
