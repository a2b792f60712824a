/*
 * Stands in for ML Kit's JNI segmentation manager, the Java side of the native library
 * "digitalinksegmentation", which this build does not have. It keeps the options and the current
 * strokes, counts changes as versions, and gives the error every segmentation request fails with.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.mlkit.common.MlKitException;

import java.util.ArrayList;
import java.util.List;

public class SegmentationManagerJni {
  private final Object options;
  private final List<Object> strokes = new ArrayList<>();
  private int version;
  private boolean closed;

  public SegmentationManagerJni(Object options, List<?> strokes) {
    this.options = options;
    this.strokes.addAll(strokes);
  }

  public synchronized int addStrokes(List<?> added) {
    if (!closed) {
      strokes.addAll(added);
      version++;
    }
    return version;
  }

  public synchronized int removeStrokes(List<?> removed) {
    if (!closed) {
      strokes.removeAll(removed);
      version++;
    }
    return version;
  }

  public MlKitException unavailable() {
    return new MlKitException(
        "Digital ink segmentation is not available: the native library digitalinksegmentation is"
            + " not part of this build" + (options == null ? "" : " (options: " + options + ")"),
        MlKitException.UNAVAILABLE);
  }

  public synchronized void close() {
    closed = true;
    strokes.clear();
  }
}
