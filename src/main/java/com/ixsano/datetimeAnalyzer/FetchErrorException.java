/*
 * Checked exception raised when a fetch fails; it carries only a message.
 */
package com.ixsano.datetimeAnalyzer;

public class FetchErrorException extends Exception {

	private static final long serialVersionUID = 7813742406709491262L;

	public FetchErrorException(String error) {
		super(error);
	}
}
