/*
 * Checked exception with only a default constructor and a message constructor; it adds no fields
 * or behaviour to Exception.
 */
package com.zallara.mangaStylesphotoeditor;

public class first_ZeroChildException extends Exception {

	private static final long serialVersionUID = 1L;

	public first_ZeroChildException() {
		super();
	}

	public first_ZeroChildException(String errorMessage) {
		super(errorMessage);
	}

}
