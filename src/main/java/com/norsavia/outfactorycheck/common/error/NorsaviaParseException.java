/*
 * Subtype of NorsaviaException built from a message alone, leaving its extra string null.
 */
package com.norsavia.outfactorycheck.common.error;

public class NorsaviaParseException extends NorsaviaException{

	private static final long serialVersionUID = 1L;

	public NorsaviaParseException(String message) {
		super(message);
	}

}
