/*
 * Downloads a URL's content into a file synchronously, rethrowing any IOException unchecked.
 */
package com.zallara.mangaStylesphotoeditor.ziputil;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class first_DownloadFile {

	/**
	 * Saves what the URL serves into file, inside dir.
	 */
	public static void download(String url, File file, File dir) {
		// dir is created even if the download then fails.
		dir.mkdirs();
		try {
			FileUtils.copyURLToFile(new URL(url), file);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
