/*
 * Contract for a disk-backed cache keyed by a uri string. Callers store a stream's contents, check
 * exists, and read entries back as a File or a stream.
 */
package com.norsavia.outfactorycheck.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A disk cache structure.
 *
 */
public interface DiskCache {
    boolean exists(String uri);

    File getFile(String uri);

    void store(String uri, InputStream is) throws IOException;
    void store1(String uri, InputStream is) throws IOException;

    InputStream getInputStream(String uri) throws IOException;

    void invalidate(String uri);

    void cleanup();

    void clear();
}
