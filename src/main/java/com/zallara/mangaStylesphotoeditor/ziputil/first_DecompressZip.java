/*
 * Extracts a zip file into a folder, creating folders for directory entries and writing each file
 * entry under its relative name. Any IOException is rethrown unchecked.
 */
package com.zallara.mangaStylesphotoeditor.ziputil;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class first_DecompressZip {
	private String zipFile;
	private String location;

	public first_DecompressZip(String zipFile, String location) {
		this.zipFile = zipFile;
		this.location = location;
	}

	/**
	 * Extracts every entry of the zip under location.
	 */
	public void unzip() {
		try {
			ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
			try {
				ZipEntry entry;
				while ((entry = zin.getNextEntry()) != null) {
					File target = new File(location, entry.getName());
					if (entry.isDirectory()) {
						target.mkdirs();
					} else {
						// copyToFile leaves the stream open, so the loop can go on to the next
						// entry; it also creates missing parent folders.
						FileUtils.copyToFile(zin, target);
					}
				}
			} finally {
				zin.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
