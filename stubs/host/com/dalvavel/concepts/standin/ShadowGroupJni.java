/*
 * Stands in for ML Kit's native library "digitalinksegmentation" (not rebuilt here): the native methods of
 * GroupJni, answered by InkSegmentationStandIn. No recogniser: no group has a recognition result.
 */
package com.dalvavel.concepts.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.mlkit.vision.digitalink.segmentation.internal.GroupJni", isInAndroidSdk = false)
public class ShadowGroupJni {
  @Implementation
  protected boolean checkRecognitionResult(long nativePtr) {
    InkSegmentationStandIn.group(nativePtr);
    return false;
  }

  @Implementation
  protected long[] getChildren(long nativePtr) {
    return InkSegmentationStandIn.group(nativePtr).children.clone();
  }

  @Implementation
  protected String getClassification(long nativePtr) {
    return InkSegmentationStandIn.group(nativePtr).classification;
  }

  @Implementation
  protected long[] getStrokes(long nativePtr) {
    return InkSegmentationStandIn.group(nativePtr).strokes.clone();
  }
}
