// Stand-in for the Instant Run runtime of Android's build tools, which no registry here serves.
// Thrown when a reloaded class names a method or constructor that the running class lacks.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
