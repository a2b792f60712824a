/*
 * Loads the native segmentation library during class initialisation and implements
 * SegmentationDiff over it.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;
import com.google.mlkit.vision.digitalink.segmentation.SegmentationDiff;

import java.util.List;

/** JNI wrapper to get diff between two segmentation results after new writing. */
final class SegmentationDiffJni implements SegmentationDiff {
  /**
   * Assigned 0 before the load attempt, and nothing later in this class changes it.
   */
  public static final int loadState;

  static {
    loadState = 0;
    try {
      System.loadLibrary("digitalinksegmentation");
    } catch (UnsatisfiedLinkError e) {
      Log.e("DISegmentationDiff", "Native library loading failed: " + e.toString());
    }
  }

  @Override
  public final int getTargetVersionNumber() {
    throw null;
  }

  @Override
  public final List<DigitalInkSegmentation.Group> getAddedGroups() throws MlKitException {
    throw null;
  }

  @Override
  public final List<DigitalInkSegmentation.Group> getRemovedGroups() throws MlKitException {
    throw null;
  }
}
