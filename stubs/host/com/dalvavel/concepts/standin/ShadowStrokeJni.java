/*
 * Stands in for ML Kit's native library "digitalinksegmentation" (not rebuilt here): the native methods of
 * StrokeJni, answered by InkSegmentationStandIn (a stroke keeps its points; times and properties are unused).
 */
package com.dalvavel.concepts.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.mlkit.vision.digitalink.segmentation.internal.StrokeJni", isInAndroidSdk = false)
public class ShadowStrokeJni {
  @Implementation
  protected static long createNativeStroke(float[] xValues, float[] yValues, long[] times, boolean flag, int type, float value) {
    return InkSegmentationStandIn.newStroke(xValues, yValues);
  }

  @Implementation
  protected static void deleteNativeStroke(long handle) {
    InkSegmentationStandIn.deleteStroke(handle);
  }
}
