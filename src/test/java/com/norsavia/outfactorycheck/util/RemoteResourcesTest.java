/*
 * Exercises the app's download and disk cache chain. The app's broadcast handling must swap in a
 * new RemoteResourceManager when storage is unmounted, or mounted but unusable.
 * RemoteResourceFetcher must write bodies from a LoopbackServer to the cache or to a given path,
 * notify its observers, and refuse a repeat fetch that is still running. BaseDiskCache must leave
 * nothing behind when a copy fails, and it must follow its size rule on cleanup.
 */
package com.norsavia.outfactorycheck.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.norsavia.outfactorycheck.LoopbackServer;
import com.norsavia.outfactorycheck.NorsaviaApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteResourcesTest {

    private final NorsaviaApp app = (NorsaviaApp) RuntimeEnvironment.getApplication();

    @Test
    public void unmountingTheStorageCardRebuildsTheResourceManager() {
        RemoteResourceManager before = app.getRemoteResourceManager();
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")));
        // Robolectric holds broadcasts on the paused main looper, and idling it runs the receiver
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, app.getRemoteResourceManager());
    }

    @Test
    public void mountingUnusableStorageFallsBackToNoCache() throws Exception {
        // A file where the app's cache folder belongs
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.norsavia.outfactorycheck/cache");
        // Every step must succeed for the chain to hold. It removes the .nomedia marker so the
        // folder is empty, deletes the folder, then puts a plain file at its path.
        assertTrue(new File(cache, ".nomedia").delete() && cache.delete() && cache.createNewFile());
        RemoteResourceManager before = app.getRemoteResourceManager();
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        shadowOf(Looper.getMainLooper()).idle();
        // The remount must still leave a manager, and a new one, even though the cache folder is
        // now a file.
        assertNotNull(app.getRemoteResourceManager());
        assertNotSame(before, app.getRemoteResourceManager());
    }

    @Test
    public void fetch1StoresTheBodyUnderTheUrlsLastSegment() throws Exception {
        BaseDiskCache cache = new BaseDiskCache("test", "fetch1");
        try (LoopbackServer server = new LoopbackServer(200, "出厂单更新")) {
            // get waits for the download to finish before the cache is read.
            new RemoteResourceFetcher(cache).fetch1(server.url() + "/files/update.apk").get();
            // The key is the URL's last path segment with a leading slash, so /files/update.apk is
            // stored as /update.apk. The bytes are compared in UTF-8 because the body holds
            // Chinese text.
            assertArrayEquals("出厂单更新".getBytes("UTF-8"), LoopbackServer.read(new FileInputStream(cache.getFile("/update.apk"))));
        }
    }

    @Test
    public void fetchDownloadsToThePathAndNotifiesObservers() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pass.txt");
        RemoteResourceFetcher fetcher = new RemoteResourceFetcher(new BaseDiskCache("test", "fetch"));
        final List<Object> notified = new ArrayList<Object>();
        // The lambda is a java.util.Observer, so data is the argument the fetcher passes to
        // notifyObservers.
        fetcher.addObserver((observable, data) -> notified.add(data));
        try (LoopbackServer server = new LoopbackServer(200, "pass")) {
            Uri uri = Uri.parse(server.url() + "/pass.txt");
            fetcher.fetch(uri, target.getPath()).get();
            assertEquals("pass", new String(LoopbackServer.read(new FileInputStream(target)), "UTF-8"));
            // Exactly one notification arrives, and it carries the same Uri that was fetched.
            assertEquals(1, notified.size());
            assertEquals(uri, notified.get(0));
        }
    }

    @Test
    public void aSecondFetchOfTheSameHashWhileTheFirstRunsIsNotStarted() throws Exception {
        // This socket is bound but never accepts or answers, so the first fetch stays pending for
        // the rest of the test.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            RemoteResourceFetcher fetcher = new RemoteResourceFetcher(new BaseDiskCache("test", "twice"));
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/files/update.apk";
            assertNotNull(fetcher.fetch1(url));
            // A second fetch1 of the same URL while the first is pending gives null instead of a
            // new task.
            assertNull(fetcher.fetch1(url));
            // Runs inside the try, so the fetcher shuts down before the silent socket is closed.
            fetcher.shutdown();
        }
    }

    @Test
    public void aCopyCutOffMidwayLeavesNoFileAndFails() throws Exception {
        BaseDiskCache cache = new BaseDiskCache("test", "cut");
        File target = new File(app.getCacheDir(), "cut.txt");
        try {
            // The stream fails after 5000 bytes, and store must pass the IOException on and remove
            // the partly written file.
            cache.store(target.getPath(), cutOff());
            fail("store hid the failure");
        } catch (IOException expected) {
        }
        assertFalse(target.exists());
        try {
            // The name checked afterwards is the URL's last segment, /cut.apk, which matches the
            // keying that fetch1 showed.
            cache.store1("http://server/files/cut.apk", cutOff());
            fail("store1 hid the failure");
        } catch (IOException expected) {
        }
        assertFalse(cache.exists("/cut.apk"));
    }

    /** A download whose connection drops after 5000 bytes. */
    private static InputStream cutOff() {
        // The first stream gives 5000 zero bytes. SequenceInputStream then moves to the second
        // stream, whose read throws at once, so any read past byte 5000 fails.
        return new SequenceInputStream(new ByteArrayInputStream(new byte[5000]), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
    }

    @Test
    public void cleanupDropsSmallFilesAndClearEmptiesTheCache() throws Exception {
        BaseDiskCache cache = new BaseDiskCache("test", "rules");
        // Sizes sit on either side of the cleanup rule: /small at 100 bytes is removed, while
        // /large at 101 stays.
        cache.store1("/small", new ByteArrayInputStream(new byte[100]));
        cache.store1("/large", new ByteArrayInputStream(new byte[101]));
        cache.cleanup();
        assertFalse(cache.exists("/small"));
        assertTrue(cache.exists("/large"));
        // The .nomedia marker survives cleanup, and it also survives clear below.
        assertTrue(cache.exists("/.nomedia"));
        // invalidate drops only the key it is given.
        cache.invalidate("/large");
        assertFalse(cache.exists("/large"));
        cache.store1("/other", new ByteArrayInputStream(new byte[200]));
        cache.clear();
        assertFalse(cache.exists("/other"));
        assertTrue(cache.exists("/.nomedia"));
    }
}
