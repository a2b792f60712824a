/*
 * Stands in for ML Kit's digital ink segmentation manager, whose work is done by the native
 * library "digitalinksegmentation", which this build does not have. It holds only the members
 * the app's ml package calls (MLContext, MLWorker, CoroutinesXKt): making a manager succeeds, the
 * manager keeps the strokes it is given, and its segmentation task fails with
 * MlKitException.UNAVAILABLE, which those callers turn into a ModelFailed result or a null save.
 * Options and strokes are taken as Object and List<?>, so this compiles without the repository's
 * digitalink copy.
 */
package com.google.mlkit.vision.digitalink.segmentation;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.segmentation.internal.DefaultSegmentationManagerImpl;
import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationManagerJni;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public abstract class DefaultSegmentationManager implements Closeable {

  /** Makes a manager from saved bytes; the bytes can't be read without the native library, so
   *  the new manager starts from the given strokes only. */
  public static class Factory {
    public Task<DefaultSegmentationManager> deserialize(
        Object options, byte[] serializedState, List<?> strokes) {
      Preconditions.checkNotNull(serializedState);
      Preconditions.checkNotNull(strokes);
      return Tasks.forResult(
          new DefaultSegmentationManagerImpl(new SegmentationManagerJni(options, strokes)));
    }
  }

  /** Returns a task that has already completed with a new, empty manager. */
  public static Task<DefaultSegmentationManager> create(Object options) {
    return Tasks.forResult(
        new DefaultSegmentationManagerImpl(
            new SegmentationManagerJni(options, Collections.emptyList())));
  }

  /** Returns the manager's version after the change. */
  public abstract int addStrokes(List<?> strokes);

  public abstract int removeStrokes(List<?> strokes);

  /** Safe to call more than once. */
  @Override
  public abstract void close();
}
