// Stand-in for the Instant Run runtime of Android's build tools, which no registry here serves.
// The app's classes only call it while their static $change is set, and nothing in the app sets it.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String methodSignature, Object... args);
}
