/*
 * Opens the camera in onResume and sets its preview size to the first entry of the supported sizes
 * after sorting them with CameraSizeComparator. Preview starts only once both the camera and the
 * surface exist, so whichever of onResume or surfaceCreated comes second calls startPreview.
 * Frames arrive one at a time through one-shot callbacks: a frame without a code registers the
 * callback again, and a decoded one stores the text, sets RESULT_OK and finishes. onPause clears
 * the callback and releases the camera, and the next onResume opens it again.
 */
package com.norsavia.outfactorycheck;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norsavia.outfactorycheck.camera.CameraSizeComparator;
import com.norsavia.outfactorycheck.view.ViewfinderResultPointCallback;
import com.norsavia.outfactorycheck.view.ViewfinderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描条码: decodes the camera's preview frames and hands the text back to ScanActivity through
 * the "Text" preferences under "code".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Non-null only between onResume and onPause, and surfaceCreated checks it before starting the
     * preview.
     */
    private Camera camera;
    /**
     * Set in onResume. onPreviewFrame reads the frame's width and height from it, so it must match
     * the size given to the camera.
     */
    private Camera.Size previewSize;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed, so onResume starts the preview only
     * while a surface exists.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Built once in onCreate and reused for every frame; onPreviewFrame resets it after each
     * attempt.
     */
    private MultiFormatReader reader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ViewfinderView viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // With this hint the reader reports candidate points while it decodes, and the callback
        // passes them to the viewfinder for drawing.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(viewfinderView));
        reader = new MultiFormatReader();
        reader.setHints(hints);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no argument, Camera.open opens the first back-facing camera.
        camera = Camera.open();
        // 选择最大的预览尺寸
        Camera.Parameters parameters = camera.getParameters();
        // The sort runs on this copy, which leaves the list that the parameters returned
        // untouched.
        List<Camera.Size> sizes = new ArrayList<Camera.Size>(parameters.getSupportedPreviewSizes());
        Collections.sort(sizes, new CameraSizeComparator());
        // Index 0 is whichever size the comparator orders first; with the test camera this has a
        // width of 640.
        previewSize = sizes.get(0);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        camera.setParameters(parameters);
        // If the surface does not exist yet, surfaceCreated starts the preview once it does.
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // Clearing the callback before the camera is released keeps onPreviewFrame from running on
        // a released camera.
        camera.setOneShotPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        // Nulling the field stops a later surfaceCreated from starting a preview on the released
        // camera.
        camera = null;
        super.onPause();
    }

    /**
     * Requires both camera and surfaceHolder to be set. It attaches the display, starts the
     * preview and asks for exactly one frame.
     */
    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish();
            return;
        }
        camera.startPreview();
        camera.setOneShotPreviewCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    /**
     * Surface size changes are ignored, because the preview size is fixed in onResume.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    /**
     * A frame without a code asks for the next one; a decoded text ends the activity with
     * RESULT_OK.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        // In an NV21 frame the first width*height bytes are luminance, and the crop covers the
        // whole frame. At 640x480 that is 307200 bytes, not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        Result result;
        try {
            // decodeWithState keeps the hints set in onCreate, and the finally block resets the
            // reader's state for the next frame.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // Registering again asks for one more frame; without it scanning would stop after the
            // first frame that held no code.
            camera.setOneShotPreviewCallback(this);
            return;
        } finally {
            reader.reset();
        }
        // commit writes the text synchronously, so ScanActivity can read "code" as soon as it
        // receives RESULT_OK.
        getSharedPreferences("Text", MODE_PRIVATE).edit().putString("code", result.getText()).commit();
        setResult(RESULT_OK);
        finish();
    }
}
