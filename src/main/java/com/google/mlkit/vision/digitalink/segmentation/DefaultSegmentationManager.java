/*
 * Declares the public contract for a segmentation manager that takes strokes, exposes the current
 * segmentation and notifies listeners, along with the static entry points that build one. create
 * and deserialize each come in two forms. The options-only form gets the Factory from
 * MlKitContext, which builds and pins a SegmentationManagerJni and picks an executor. It then
 * calls the longer form, which checks its arguments and passes them to
 * DefaultSegmentationManagerImpl.initialize. deserialize passes the serialized state and the
 * converted strokes, while create passes null for both.
 */
package com.google.mlkit.vision.digitalink.segmentation;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanc;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.digitalink.common.Stroke;
import com.google.mlkit.vision.digitalink.segmentation.downloading.DigitalInkSegmentationModelManager;
import com.google.mlkit.vision.digitalink.segmentation.internal.AggregatingLogger;
import com.google.mlkit.vision.digitalink.segmentation.internal.DefaultSegmentationManagerImpl;
import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationManagerJni;
import com.google.mlkit.vision.digitalink.segmentation.internal.StatusLogger;

import java.io.Closeable;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class DefaultSegmentationManager implements Closeable, LifecycleObserver {

  /**
   * Called with a DigitalInkSegmentation when segmentation completes; it is added and removed
   * through the register and unregister methods below.
   */
  public interface SegmentationCompletionListener {
    void onSegmentationCompleted(DigitalInkSegmentation inkSegmentation);
  }

  /**
   * Receives the groups added to or removed from the segmentation;
   * registerGroupChangeListenerForClassification takes one together with a Classification.
   */
  public interface GroupChangeListener {
    void onGroupAdded(DigitalInkSegmentation.Group group);

    void onGroupRemoved(DigitalInkSegmentation.Group group);
  }

  /**
   * Holds the dependencies shared by every manager it builds; each create or deserialize call
   * makes a new SegmentationManagerJni from them.
   */
  public static class Factory {
    private final ExecutorSelector executorSelector;
    private final DigitalInkSegmentationModelManager modelManager;
    private final Cleaner cleaner;
    private final StatusLogger statusLogger;
    private final AggregatingLogger.Factory aggregatingLoggerFactory;

    public Factory(
        ExecutorSelector executorSelector,
        DigitalInkSegmentationModelManager modelManager,
        Cleaner cleaner,
        StatusLogger statusLogger,
        AggregatingLogger.Factory aggregatingLoggerFactory) {
      this.executorSelector = executorSelector;
      this.modelManager = modelManager;
      this.cleaner = cleaner;
      this.statusLogger = statusLogger;
      this.aggregatingLoggerFactory = aggregatingLoggerFactory;
    }

    public Task<DefaultSegmentationManager> create(DigitalInkSegmenterOptions options) {
      SegmentationManagerJni nativeManager =
          new SegmentationManagerJni(
              options,
              modelManager,
              cleaner,
              statusLogger,
              aggregatingLoggerFactory);
      // pin() is called on the new native manager right after construction and before it reaches
      // DefaultSegmentationManagerImpl, in both factory paths.
      nativeManager.pin();
      return DefaultSegmentationManager.create(
          nativeManager,
          options,
          statusLogger,
          executorSelector.getExecutorToUse(options.getExecutor()));
    }

    public Task<DefaultSegmentationManager> deserialize(
        DigitalInkSegmenterOptions options,
        byte[] serializedState,
        List<? extends Stroke> strokes) {
      // The zzm result is passed on as the strokes list, and the static deserialize applies
      // zzanc.zzm to it again.
      zzanc strokesCopy = zzanc.zzm(strokes);
      SegmentationManagerJni nativeManager =
          new SegmentationManagerJni(
              options,
              modelManager,
              cleaner,
              statusLogger,
              aggregatingLoggerFactory);
      nativeManager.pin();
      return DefaultSegmentationManager.deserialize(
          nativeManager,
          options,
          serializedState,
          strokesCopy,
          statusLogger,
          executorSelector.getExecutorToUse(options.getExecutor()));
    }
  }

  /**
   * Creates a {@link DefaultSegmentationManager} to perform ink segmentation.
   *
   * @param options for configuring settings for the ink segmentation.
   * @return returns a Task that completes with the created instance.
   */
  public static Task<DefaultSegmentationManager> create(DigitalInkSegmenterOptions options) {
    // Delegates to the Factory held by MlKitContext, which supplies the model manager, cleaner and
    // loggers.
    return MlKitContext.getInstance().get(Factory.class).create(options);
  }

  public static Task<DefaultSegmentationManager> create(
      SegmentationManagerJni nativeManager,
      DigitalInkSegmenterOptions options,
      StatusLogger statusLogger,
      Executor executor) {
    // A null nativeManager, executor or statusLogger throws here, before any manager is built;
    // options is passed on unchecked.
    Preconditions.checkNotNull(nativeManager);
    Preconditions.checkNotNull(executor);
    Preconditions.checkNotNull(statusLogger);

    // create passes null for both the serialized state and the strokes, where deserialize passes
    // real values; the returned Task is the one initialize gives back.
    return new DefaultSegmentationManagerImpl(nativeManager, options, executor, statusLogger)
        .initialize(null, null);
  }

  /**
   * Creates a {@code DefaultSegmentationManager} from a serialized segmentation state.
   *
   * @param serializedState serialized state understood to be the result of a call to {@link
   *     DigitalInkSegmentation#serialize()}.
   */
  public static Task<DefaultSegmentationManager> deserialize(
      DigitalInkSegmenterOptions options,
      byte[] serializedState,
      List<? extends Stroke> strokes) {
    // Uses the same lookup as create; the Factory then builds the native manager and resolves the
    // executor.
    return MlKitContext.getInstance().get(Factory.class).deserialize(options, serializedState, strokes);
  }

  public static Task<DefaultSegmentationManager> deserialize(
      SegmentationManagerJni nativeManager,
      DigitalInkSegmenterOptions options,
      byte[] serializedState,
      List<? extends Stroke> strokes,
      StatusLogger statusLogger,
      Executor executor) {
    // All six arguments are required; the first null among them throws before the strokes are
    // converted or an implementation is made.
    Preconditions.checkNotNull(nativeManager);
    Preconditions.checkNotNull(options);
    Preconditions.checkNotNull(serializedState);
    Preconditions.checkNotNull(strokes);
    Preconditions.checkNotNull(executor);
    Preconditions.checkNotNull(statusLogger);

    // The strokes go through zzanc.zzm and are passed, with serializedState, to initialize.
    zzanc nativeStrokes = zzanc.zzm(strokes);
    return new DefaultSegmentationManagerImpl(nativeManager, options, executor, statusLogger)
        .initialize(serializedState, nativeStrokes);
  }

  /**
   * The abstract methods below are implemented by DefaultSegmentationManagerImpl, the class every
   * factory method here constructs; addStrokes and removeStrokes return an int and may throw
   * MlKitException.
   */
  public abstract int addStrokes(List<? extends Stroke> strokes) throws MlKitException;

  public abstract int removeStrokes(List<? extends Stroke> strokes) throws MlKitException;

  public abstract Task<DigitalInkSegmentation> getCurrentSegmentation() throws MlKitException;

  public abstract int getLatestSegmentationVersion();

  public abstract void registerSegmentationCompletionListener(
      SegmentationCompletionListener completionListener);

  public abstract void unregisterSegmentationCompletionListener(
      SegmentationCompletionListener completionListener);

  public abstract void registerGroupChangeListener(GroupChangeListener groupChangeListener);

  public abstract void registerGroupChangeListenerForClassification(
          DigitalInkSegmentation.Group.Classification classification, GroupChangeListener groupChangeListener);

  public abstract void unregisterGroupChangeListener(GroupChangeListener groupChangeListener);

  public abstract Task<Void> refreshRecognitions(DigitalInkSegmentation.Group group);

  public abstract Task<Void> refreshRecognitions(List<? extends DigitalInkSegmentation.Group> groups);

  public abstract DigitalInkSegmenterOptions getOptions();
}
