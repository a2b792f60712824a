/*
 * Stands in for ML Kit's native library "digitalinksegmentation" (not rebuilt here): the native methods of
 * SegmentationJni, answered by InkSegmentationStandIn.
 */
package com.dalvavel.concepts.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationJni", isInAndroidSdk = false)
public class ShadowSegmentationJni {
  @Implementation
  protected byte[] serialize(long nativePtr) {
    return InkSegmentationStandIn.serialize(nativePtr);
  }

  @Implementation
  protected long getRoot(long nativePtr) {
    return InkSegmentationStandIn.root(nativePtr);
  }

  @Implementation
  protected long[] getStrokes(long nativePtr) {
    return InkSegmentationStandIn.segmentationStrokes(nativePtr);
  }
}
