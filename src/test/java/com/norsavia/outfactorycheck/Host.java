/*
 * Plays the device's part in tests. openCapture taps the scan button, builds the requested
 * CaptureActivity and fires the surface callbacks, and scan then feeds a QR frame and returns the
 * result to ScanActivity. frame draws a code into an NV21 buffer of the camera's preview size, and
 * await spins the main looper until a condition holds or 20 s pass.
 */
package com.norsavia.outfactorycheck;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a run: the preview surface, a camera frame showing a code, and waiting for
 * the app's background work.
 */
final class Host {

    /** Taps imgBtn_Scan and opens the CaptureActivity that it asks for, with its surface. */
    static ActivityController<CaptureActivity> openCapture(ScanActivity scan) {
        scan.findViewById(R.id.imgBtn_Scan).performClick();
        // peek leaves the request queued, so scan can take it later with getNext and pass the
        // result back.
        ShadowActivity.IntentForResult started = shadowOf(scan).peekNextStartedActivityForResult();
        ActivityController<CaptureActivity> controller =
                Robolectric.buildActivity(CaptureActivity.class, started.intent).setup();
        CaptureActivity capture = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Calling every registered surfaceCreated plays the surface appearing, and that is what
        // makes CaptureActivity start its preview.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return controller;
    }

    static Camera camera(CaptureActivity capture) {
        // The camera field is private, so it is read by reflection.
        return ReflectionHelpers.getField(capture, "camera");
    }

    /** An NV21 preview frame of the camera's preview size: white, with text as a QR code if given. */
    static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds width*height luminance bytes plus half as many chroma bytes. At 640x480 that
        // is 460800 bytes in all, with 307200 of luminance.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // A chroma value of 128 means no colour, so the frame is plain grey scale.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        if (text != null) {
            // Leaves a 20 px margin on the shorter side; at 640x480 the code is 440 px square.
            int side = Math.min(size.width, size.height) - 40;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (size.width - side) / 2;
            // At 640x480 the code starts at left 100 and top 20.
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (code.get(x, y)) {
                        // Dark modules set luminance to 0 on the white background.
                        frame[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        return frame;
    }

    /** Scans text from ScanActivity and hands CaptureActivity's result back to it. */
    static CaptureActivity scan(ScanActivity scan, String text) throws Exception {
        CaptureActivity capture = openCapture(scan).get();
        Camera camera = camera(capture);
        // Delivers the frame to the registered one-shot callback, which decodes it, stores the
        // code and finishes before this returns.
        shadowOf(camera).invokePreviewCallback(frame(camera, text));
        ShadowActivity.IntentForResult started = shadowOf(scan).getNextStartedActivityForResult();
        // Passes CaptureActivity's result code and intent to ScanActivity, as the system would.
        shadowOf(scan).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return capture;
    }

    /** Runs the main looper until done holds, for at most 20 s. */
    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep gives background threads time to run, and idle runs whatever they posted
            // to the main thread.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
