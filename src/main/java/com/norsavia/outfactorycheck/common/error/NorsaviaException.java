/*
 * Checked exception carrying a message plus an optional extra string.
 */
package com.norsavia.outfactorycheck.common.error;

public class NorsaviaException extends Exception {
	

	private static final long serialVersionUID = 1L;
	private String mExtra;

	public NorsaviaException(String message) {
		super(message);
	}

	public NorsaviaException(String message, String extra) {
		super(message);
		mExtra = extra;
	}
	
	

	/**
	 * Null when built with the message-only constructor.
	 */
	public String getExtra() {
		return mExtra;
	}

	
}
