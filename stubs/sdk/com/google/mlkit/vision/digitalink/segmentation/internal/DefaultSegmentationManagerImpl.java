/*
 * Stands in for ML Kit's digital ink segmentation manager implementation (see
 * DefaultSegmentationManager): it passes stroke changes to its SegmentationManagerJni and answers
 * every request for the current segmentation with a failed task, as the native library
 * "digitalinksegmentation" that would compute it is not in this build.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager;

import java.util.List;

public final class DefaultSegmentationManagerImpl extends DefaultSegmentationManager {
  private final SegmentationManagerJni nativeManager;

  public DefaultSegmentationManagerImpl(SegmentationManagerJni nativeManager) {
    this.nativeManager = nativeManager;
  }

  @Override
  public int addStrokes(List<?> strokes) {
    return nativeManager.addStrokes(strokes);
  }

  @Override
  public int removeStrokes(List<?> strokes) {
    return nativeManager.removeStrokes(strokes);
  }

  /**
   * The caller names the result type (Task<DigitalInkSegmentation>); the task always fails with
   * MlKitException.UNAVAILABLE, so no segmentation is ever made.
   */
  public <T> Task<T> getCurrentSegmentation() {
    return Tasks.forException(nativeManager.unavailable());
  }

  @Override
  public void close() {
    nativeManager.close();
  }
}
