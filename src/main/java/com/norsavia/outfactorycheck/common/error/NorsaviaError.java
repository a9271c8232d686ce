/*
 * An error kind that is itself a NorsaviaException, built from a message.
 */
package com.norsavia.outfactorycheck.common.error;

public class NorsaviaError extends NorsaviaException {
    private static final long serialVersionUID = 1L;

    public NorsaviaError(String message) {
        super(message);
    }

}
