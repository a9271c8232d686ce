/*
 * Signals a credentials problem as a NorsaviaException subtype carrying only a detail message.
 */
package com.norsavia.outfactorycheck.common.error;

public class NorsaviaCredentialsException extends NorsaviaException {
    private static final long serialVersionUID = 1L;

    public NorsaviaCredentialsException(String detailMessage) {
        super(detailMessage);
    }
}
