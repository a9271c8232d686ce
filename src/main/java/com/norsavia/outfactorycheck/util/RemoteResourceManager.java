/*
 * Owns a single RemoteResourceFetcher built over a disk cache and passes shutdown straight through
 * to it.
 */
package com.norsavia.outfactorycheck.util;

import com.norsavia.outfactorycheck.NorsaviaApp;

/**
 * Fetches remote resources into a disk cache in the background.
 */
public class RemoteResourceManager {

    private RemoteResourceFetcher mRemoteResourceFetcher;

    /**
     * Caches in the app's own folder on external storage, under the given namespace. An
     * IllegalStateException from BaseDiskCache is passed on.
     */
    public RemoteResourceManager(String cacheName) {
        // The cache folder is the relative path Android/data/ followed by the package name, with
        // cacheName as its namespace.
        this(new BaseDiskCache("Android/data/" + NorsaviaApp.PACKAGE_NAME, cacheName));
    }

    public RemoteResourceManager(DiskCache cache) {
        mRemoteResourceFetcher = new RemoteResourceFetcher(cache);
    }

    public void shutdown() {
        mRemoteResourceFetcher.shutdown();
    }
}
