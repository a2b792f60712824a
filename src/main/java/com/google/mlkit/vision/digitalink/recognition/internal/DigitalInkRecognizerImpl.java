/*
 * Recognizes handwriting through a native recognizer wrapper held in an AtomicReference. The
 * constructor pins the wrapper. Each recognize call reads the reference and throws
 * IllegalStateException once the recognizer is closed. Otherwise it schedules jni.zzc with the
 * ink, context and options through callAfterLoad on the executor, passing the one cancellation
 * token shared by all calls. close, also bound to the lifecycle ON_DESTROY event, swaps the
 * reference to null, cancels that token and unpins the wrapper on the executor.
 */
package com.google.mlkit.vision.digitalink.recognition.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.digitalink.common.RecognitionResult;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizer;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizerOptions;
import com.google.mlkit.vision.digitalink.recognition.Ink;
import com.google.mlkit.vision.digitalink.recognition.RecognitionContext;
import com.google.mlkit.vision.digitalink.recognition.WritingArea;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The implementation of the public DigitalInkRecognizer interface.
 */
public class DigitalInkRecognizerImpl implements DigitalInkRecognizer {

  /**
   * recognize(Ink) always passes this context: an empty pre-context and a WritingArea of 0 by 0.
   */
  public static final RecognitionContext defaultContext =
      RecognitionContext.builder().setPreContext("").setWritingArea(new WritingArea(0, 0)).build();

  // Native recognizer wrapper; cleared when the recognizer is closed.
  public final AtomicReference<DigitalInkRecognizerJni> jniRef;

  // Token source whose token is passed to recognition tasks.
  private final CancellationTokenSource cancellationTokenSource;

  private final DigitalInkRecognizerOptions options;
  // Executor used to run recognition and unpin the recognizer.
  private final Executor executor;

  public DigitalInkRecognizerImpl(
          DigitalInkRecognizerJni jni,
          DigitalInkRecognizerOptions options,
          Executor executor) {
    jniRef = new AtomicReference<>(jni);
    this.options = options;
    this.executor = executor;
    cancellationTokenSource = new CancellationTokenSource();
    // The matching unpin happens in close(), which only the first close call reaches.
    jni.pin();
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void close() {
    // Atomically nullify the current recognizer C++ wrapper.
    final DigitalInkRecognizerJni jni = jniRef.getAndSet(null);
    // Only the first call finds the recognizer and unpins it.
    if (jni != null) {
      // The token source is never replaced, so once it is cancelled here it stays cancelled for
      // this instance.
      cancellationTokenSource.cancel();
      jni.unpin(executor);
    }
  }

  @Override
  public final Task<RecognitionResult> recognize(Ink ink) {
    return recognize(ink, defaultContext);
  }

  @Override
  public final Task<RecognitionResult> recognize(Ink ink, RecognitionContext context) {
    // The wrapper is copied into a local so the lambda keeps it even if close() clears the
    // reference afterwards.
    final DigitalInkRecognizerJni jni = jniRef.get();
    Preconditions.checkState(jni != null, "Recognizer has been closed");
    final Callable<RecognitionResult> recognizerCallable = () -> jni.zzc(ink, context, options);
    return jni.callAfterLoad(executor, recognizerCallable, cancellationTokenSource.getToken());
  }
}
