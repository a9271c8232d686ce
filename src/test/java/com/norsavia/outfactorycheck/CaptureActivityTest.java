/*
 * Drives CaptureActivity from ScanActivity's scan button through Host, with a real QR code or a
 * blank frame handed to the camera callback. The first test follows a decoded code through the
 * "Text" preferences, the result code, the viewfinder's points and ScanActivity's code field,
 * against a loopback server. The second checks the request, the preview, the repeated callback
 * after a frame without a code, and that back and pause cancel the scan and release the camera.
 */
package com.norsavia.outfactorycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void scanningACodeReturnsItToTheScanScreen() throws Exception {
        // Every request gets a not-found answer, so the lookup after the scan ends quickly, with
        // no pass shown.
        try (LoopbackServer server = new LoopbackServer(200, "{\"flag\":false,\"msg\":\"unknown\"}")) {
            ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);
            // Opens the capture screen, feeds it a QR frame and returns its result to the scan
            // screen.
            CaptureActivity capture = Host.scan(scan, "CC20261215001");

            assertEquals("CC20261215001", capture.getSharedPreferences("Text", 0).getString("code", null));
            assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
            assertTrue(capture.isFinishing());
            // The list is private, so it is read by reflection. A non-empty list shows the result
            // point hint reached the viewfinder.
            List<?> points = ReflectionHelpers.getField(capture.findViewById(R.id.viewfinder_view), "possibleResultPoints");
            assertFalse(points.isEmpty());
            assertEquals("CC20261215001", ((TextView) scan.findViewById(R.id.tv_code)).getText().toString());
            // Waiting for the lookup to finish keeps its background work from outliving the
            // server.
            Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aFrameWithoutACodeAsksForTheNextAndBackCancels() throws Exception {
        ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);
        ActivityController<CaptureActivity> controller = Host.openCapture(scan);
        ShadowActivity.IntentForResult started = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // ScanActivity starts the capture screen with request code 0.
        assertEquals(0, started.requestCode);
        CaptureActivity capture = controller.get();
        Camera camera = Host.camera(capture);
        assertTrue(shadowOf(camera).isPreviewing());
        // 640 is the width chosen from the test camera's supported sizes.
        assertEquals(640, camera.getParameters().getPreviewSize().width);

        // A camera drops a one-shot callback once it has delivered its frame.
        Camera.PreviewCallback callback = ReflectionHelpers.getField(shadowOf(camera), "previewCallback");
        camera.setOneShotPreviewCallback(null);
        // A null text makes a blank frame. Decoding finds nothing, so the activity has to register
        // itself again.
        callback.onPreviewFrame(Host.frame(camera, null), camera);
        assertFalse(capture.isFinishing());
        assertSame(capture, ReflectionHelpers.getField(shadowOf(camera), "previewCallback"));

        // Back with no result set leaves RESULT_CANCELED, and pausing must release the camera.
        capture.onBackPressed();
        controller.pause();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        assertTrue(shadowOf(camera).isReleased());
    }
}
