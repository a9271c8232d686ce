package com.norsavia.outfactorycheck.camera;

import android.hardware.Camera;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.Comparator;

/**
 * Comparator to sort {@link Camera.Size}s by height * width in descending order.
 */

public final class CameraSizeComparator implements Comparator<Camera.Size> {
   // Instant Run hook; when set, calls are dispatched to the reloaded implementation.
   public static IncrementalChange $change;

   @Override
   public int compare(Camera.Size left, Camera.Size right) {
      // Default 1 covers right having more pixels, so the smaller left sorts later.
      int result = 1;
      IncrementalChange change = $change;
      if(change != null) {
         Object[] args = new Object[]{this, left, right};
         result = ((Number)change._access$dispatch("compare.(Landroid/hardware/Camera$Size;Landroid/hardware/Camera$Size;)I", args)).intValue();
      } else {
         int leftPixels = left.height * left.width;
         int rightPixels = right.height * right.width;
         // Larger area sorts first: 640x480 (307200) against 320x240 (76800) gives -1, and equal
         // areas give 0.
         if(rightPixels < leftPixels) {
            result = -1;
         } else if(rightPixels <= leftPixels) {
            result = 0;
         }
      }

      return result;
   }
}
