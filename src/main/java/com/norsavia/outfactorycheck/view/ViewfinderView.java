/*
 * Paints a centred square frame and a yellow dot for every possible result point. Points can
 * arrive from the decoding thread, so the list is locked on both sides and repaints are requested
 * with postInvalidate. The list is never cleared, so points build up for the life of the view.
 */
package com.norsavia.outfactorycheck.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: the frame to aim at and the possible result points found so far.
 */
public final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // The lock pairs with the one in onDraw, which reads the list on the UI thread.
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The square's side is three quarters of the shorter view side. At 1080x1920 that gives
        // side 810, left 135 and top 555.
        int side = Math.min(getWidth(), getHeight()) * 3 / 4;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                // Points are drawn at their raw x and y with a radius of 6 px.
                canvas.drawCircle(point.getX(), point.getY(), 6, paint);
            }
        }
    }
}
