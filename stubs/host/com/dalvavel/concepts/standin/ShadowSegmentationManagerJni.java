/*
 * Stands in for ML Kit's native library "digitalinksegmentation" (not rebuilt here): the native methods of
 * SegmentationManagerJni, answered by InkSegmentationStandIn. The model files' descriptors are not read.
 */
package com.dalvavel.concepts.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationManagerJni", isInAndroidSdk = false)
public class ShadowSegmentationManagerJni {
  @Implementation
  protected long initialize(String[] fileNames, int[] fileDescriptors, long[] fileSizes, int primaryDescriptor, long primarySize,
      int secondaryDescriptor, long secondarySize, int tertiaryDescriptor, long tertiarySize, boolean firstFlag, boolean secondFlag,
      String channel) {
    // All twelve arguments, the flags and channel included, go unused here, so the handle comes
    // from InkSegmentationStandIn alone, unlike the native method, which builds its model from the
    // given files.
    return InkSegmentationStandIn.newManager();
  }

  @Implementation
  protected void deInitialize(long handle) {
    InkSegmentationStandIn.deleteManager(handle);
  }

  @Implementation
  protected void deserialize(long handle, byte[] serialized, long[] strokeHandles) {
    InkSegmentationStandIn.deserialize(handle, serialized, strokeHandles);
  }

  @Implementation
  protected void addStrokes(long handle, long[] strokeHandles) {
    InkSegmentationStandIn.addStrokes(handle, strokeHandles);
  }

  @Implementation
  protected void removeStrokes(long handle, long[] strokeHandles) {
    InkSegmentationStandIn.removeStrokes(handle, strokeHandles);
  }

  @Implementation
  protected byte[] getCurrentSegmentation(long handle) {
    return InkSegmentationStandIn.currentSegmentation(handle);
  }
}
