/*
 * Stands in for ML Kit's JNI segmentation result, whose data lives in the native library
 * "digitalinksegmentation", which this build does not have. Only what MLContext.save reads: the
 * closed flag and serializeSegmentation, which has no native state to write and gives empty bytes.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public class SegmentationJni {
  public final AtomicBoolean closed = new AtomicBoolean(false);

  public static byte[] serializeSegmentation(SegmentationJni segmentation) {
    return new byte[0];
  }
}
