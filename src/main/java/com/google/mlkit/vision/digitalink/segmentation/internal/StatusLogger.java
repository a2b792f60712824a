/*
 * Runs segmenter operations, times them, maps their outcome to a status and an MlKitException
 * error code, and hands a metrics event to the delegate. logCommand and logLoadCommand both go
 * through runAndLog, which runs the call, rethrows any failure as MlKitException, and logs in its
 * finally block through logEvent. The event is built by buildRequest, then buildLogRecord adds the
 * duration and exception detail, and wrapEvent wraps the result; createEvent and logResult reuse
 * parts of this chain. Every path that sends an event first checks that the delegate is non-null.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaht;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaip;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzajl;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbrv;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbrw;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbrx;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsk;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsl;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsm;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbso;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsp;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsu;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbtb;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbtd;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbtf;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbxy;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbyg;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbyh;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModelIdentifier;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmenterOptions;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Logs segmenter operations and their outcome as metrics events through a {@link zzbyg}.
 *
 * <p>The {@link StatusLogger#logLoadCommand} and {@link StatusLogger#logCommand} should be called
 * appropriately.
 */
public class StatusLogger {
  /** Null when constructed without a delegate. */
  private final zzbyg delegate;

  /**
   * Leaves delegate null, so logEvent and logResult fail their checkNotNull for an instance built
   * this way.
   */
  StatusLogger() {
    this.delegate = null;
  }

  public StatusLogger(zzbyg delegate) {
    // Rejects a null delegate here, so instances from this constructor can always log.
    Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }

  /**
   * Creates the corresponding {@link zzbxy}.
   *
   * @param statusLogger the current status logger
   * @param stopwatch the stopwatch of the event to log
   * @param modelIdentifier model identifier
   * @param commandQualifier operation name
   * @param exceptionStatus status
   * @param wrappedException wrapped exception
   * @param handwritingRecognitionStrategy handwriting recognition strategy
   * @param handwritingRecognitionSchedulingStrategy handwriting scheduling strategy
   * @return event
   */
  public static zzbxy createEvent(
      StatusLogger statusLogger,
      zzajl stopwatch,
      DigitalInkSegmentationModelIdentifier modelIdentifier,
      String commandQualifier,
      zzbtd exceptionStatus,
      zzaip wrappedException,
      @Nullable DigitalInkSegmenterOptions.HandwritingRecognitionStrategy
              handwritingRecognitionStrategy,
      @Nullable
              DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy
              handwritingRecognitionSchedulingStrategy) {
    // Builds the same wrapped event that logEvent sends for load commands, but returns it instead
    // of sending it.
    return wrapEvent(
        buildLogRecord(
            stopwatch,
            modelIdentifier,
            commandQualifier,
            exceptionStatus,
            wrappedException,
            handwritingRecognitionStrategy,
            handwritingRecognitionSchedulingStrategy));
  }

  /**
   * Builds a {@link zzbsl}.
   *
   * @param modelIdentifier model identifier
   * @param commandQualifier operation name
   * @param status status
   * @param handwritingRecognitionStrategy handwriting recognition strategy
   * @param handwritingRecognitionSchedulingStrategy handwriting scheduling strategy
   * @return request
   */
  /*package*/ static final zzbsl buildRequest(
      DigitalInkSegmentationModelIdentifier modelIdentifier,
      String commandQualifier,
      zzbtd status,
      @Nullable DigitalInkSegmenterOptions.HandwritingRecognitionStrategy
              handwritingRecognitionStrategy,
      @Nullable
              DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy
              handwritingRecognitionSchedulingStrategy) {
    // Status, language tag and qualifier are always set. Options are added only when at least one
    // strategy is given.
    zzbsl requestProto = new zzbsl();
    requestProto.zzj(status);
    zzbsu autoBuilder = new zzbsu();
    // modelIdentifier must be non-null here.
    autoBuilder.zza(modelIdentifier.getLanguageTag());
    requestProto.zzg(autoBuilder.zzb());
    requestProto.zzd(commandQualifier);
    // Returning here keeps an empty options message out of the request.
    if (handwritingRecognitionStrategy == null && handwritingRecognitionSchedulingStrategy == null) {
      // Do not add empty options.
      return requestProto;
    }
    zzbtb options = new zzbtb();
    if (handwritingRecognitionStrategy != null) {
      // The enum is mapped by ordinal, so reordering its constants changes the mapping. For
      // example, ordinal 1 maps to LINE_BY_LINE and ordinal 2 maps to DISABLED. The initial value
      // is always overwritten by a case or the throw.
      zzbsm option = zzbsm.HANDWRITING_RECOGNITION_STRATEGY_WORD_BY_WORD;
      switch (handwritingRecognitionStrategy.ordinal()) {
        case 1:
          option = zzbsm.HANDWRITING_RECOGNITION_STRATEGY_LINE_BY_LINE;
          break;
        case 2:
          option = zzbsm.HANDWRITING_RECOGNITION_STRATEGY_DISABLED;
          break;
        case 0:
          option = zzbsm.HANDWRITING_RECOGNITION_STRATEGY_WORD_BY_WORD;
          break;
        // An ordinal above 2 throws a RuntimeException with a null message and a null cause.
        default:
          throw new RuntimeException(null, null);
      }
      options.zzc(option);
    }
    if (handwritingRecognitionSchedulingStrategy != null) {
      zzbsp option;
      // Ordinal 0 maps to CONTINUOUS and ordinal 1 maps to ON_DEMAND. Any other ordinal throws,
      // just as the strategy switch does.
      switch (handwritingRecognitionSchedulingStrategy.ordinal()) {
        case 0:
          option = zzbsp.RECOGNITION_SCHEDULING_STRATEGY_CONTINUOUS;
          break;
        case 1:
          option = zzbsp.RECOGNITION_SCHEDULING_STRATEGY_ON_DEMAND;
          break;
        default:
          throw new RuntimeException(null, null);
      }
      options.zzd(option);
    }
    // Attached after both checks, so the options carry whichever of the two strategies were
    // non-null: one or both.
    requestProto.zzi(options.zze());
    return requestProto;
  }

  // Interface for native segmenter calls.
  interface SegmenterCall<T> {
    /**
     * runAndLog catches Throwable, so failures outside this throws list are also caught and
     * mapped.
     */
    T call()
        throws NativeSegmentationException,
            ExecutionException,
            IOException,
            InterruptedException,
            MlKitException;
  }

  private Object runAndLog(
      ModelIdentifierOrSegmenterOptions segmenter,
      String commandQualifier,
      zzbrw eventName,
      boolean isCommand,
      SegmenterCall segmenterCall)
      throws MlKitException {
    // Created before the call runs. buildLogRecord later reads it in milliseconds, so the logged
    // duration covers the call.
    zzajl stopwatch = zzajl.zzb(zzaht.zza());
    // These defaults describe success. Only the catch block changes them, so a normal return logs
    // success.
    zzbtd exceptionStatus = zzbtd.SEGMENTATION_SUCCESS;
    zzaip wrappedException = zzaip.zzf();
    Object task;
    try {
      task = segmenterCall.call();
    } catch (Throwable e) {
      Log.w(
          "DIStatusLogger",
          String.format("Native segmenter exception in [%s]", commandQualifier),
          e);
      // Map the failure to a logged status and an MlKitException error code.
      int errorCode = MlKitException.INTERNAL;
      // The branches are tested in order and the first match wins. For a
      // NativeSegmentationException, the exception is also kept in wrappedException so its detail
      // reaches buildLogRecord.
      if (e instanceof NativeSegmentationException) {
        exceptionStatus = zzbtd.SEGMENTATION_NATIVE_SEGMENTATION_EXCEPTION;
        wrappedException = zzaip.zzh((NativeSegmentationException) e);
      } else if (e instanceof InternalError) {
        exceptionStatus = zzbtd.SEGMENTATION_INTERNAL_ERROR;
      } else if (e instanceof NotFoundException) {
        exceptionStatus = zzbtd.SEGMENTATION_RUNTIME_EXCEPTION;
        errorCode = 5;
      } else if (e instanceof MlKitException) {
        exceptionStatus = zzbtd.SEGMENTATION_INTERNAL_ERROR;
        // An MlKitException is rethrown unchanged, keeping its own error code. The status is still
        // set first, so the finally block logs it as an internal error.
        throw (MlKitException) e;
      } else if (e instanceof InterruptedException) {
        exceptionStatus = zzbtd.SEGMENTATION_UNKNOWN_EXCEPTION;
      } else if (e instanceof AlreadyExistsException) {
        exceptionStatus = zzbtd.SEGMENTATION_RUNTIME_EXCEPTION;
        errorCode = 6;
      } else if (e instanceof ResourceMissingException) {
        exceptionStatus = zzbtd.SEGMENTATION_RUNTIME_EXCEPTION;
        errorCode = 5;
      } else {
        // Any other RuntimeException is logged as a runtime exception. Checked exceptions such as
        // IOException or ExecutionException, and Errors other than InternalError, are logged as
        // unknown.
        exceptionStatus =
            e instanceof RuntimeException
                ? zzbtd.SEGMENTATION_RUNTIME_EXCEPTION
                : zzbtd.SEGMENTATION_UNKNOWN_EXCEPTION;
      }
      // Keeps the original as the cause. The message names the qualifier; for example, a qualifier
      // "load" gives "Native segmenter exception in [load]".
      throw new MlKitException(String.format("Native segmenter exception in [%s]", commandQualifier)
          , errorCode, e);
    } finally {
      // Runs on every exit, success or failure, so each call sends exactly one event. The
      // segmenter's getters are read here, after the call has finished.
      logEvent(
          stopwatch,
          segmenter.getModelIdentifier(),
          commandQualifier,
          exceptionStatus,
          wrappedException,
          eventName,
          segmenter.getHandwritingRecognitionStrategy(),
          segmenter.getHandwritingSchedulingStrategy(),
          isCommand);
    }
    // Returned as Object; logCommand and logLoadCommand cast it to T without a runtime check.
    return task;
  }

  private void logEvent(
      zzajl stopwatch,
      DigitalInkSegmentationModelIdentifier modelIdentifier,
      String commandQualifier,
      zzbtd status,
      zzaip wrappedException,
      zzbrw eventQContext,
      @Nullable DigitalInkSegmenterOptions.HandwritingRecognitionStrategy
          handwritingRecognitionStrategy,
      @Nullable
          DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy
          handwritingRecognitionSchedulingStrategy,
      boolean isOpenLog) {
    // The field is read into a local once, and that local is checked and used for the send.
    zzbyg delegate = this.delegate;
    Preconditions.checkNotNull(delegate);
    // true comes from logCommand, and the delegate gets an EventSupplier holding the raw inputs.
    // false comes from logLoadCommand, and an event built here is passed to zzc.
    if (isOpenLog) {
      delegate.zze(
          new EventSupplier(
              this,
              stopwatch,
              modelIdentifier,
              commandQualifier,
              status,
              wrappedException,
              handwritingRecognitionStrategy,
              handwritingRecognitionSchedulingStrategy),
          eventQContext);
    } else {
      delegate.zzc(
          wrapEvent(
              buildLogRecord(
                  stopwatch,
                  modelIdentifier,
                  commandQualifier,
                  status,
                  wrappedException,
                  handwritingRecognitionStrategy,
                  handwritingRecognitionSchedulingStrategy)),
          eventQContext);
    }
  }

  /**
   * Every event built here is marked TYPE_THICK. The same wrapping is used by createEvent,
   * logEvent and logResult.
   */
  private static final zzbxy wrapEvent(zzbtf event) {
    zzbrx autoBuilder = new zzbrx();
    autoBuilder.zze(event);
    autoBuilder.zzc(zzbrv.TYPE_THICK);
    return zzbyh.zze(autoBuilder);
  }

  private static final zzbtf buildLogRecord(
      zzajl stopwatch,
      DigitalInkSegmentationModelIdentifier modelIdentifier,
      String commandQualifier,
      zzbtd status,
      zzaip wrappedException,
      @Nullable DigitalInkSegmenterOptions.HandwritingRecognitionStrategy
          handwritingRecognitionStrategy,
      @Nullable
          DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy
          handwritingRecognitionSchedulingStrategy) {
    zzbsl request =
        buildRequest(
            modelIdentifier,
            commandQualifier,
            status,
            handwritingRecognitionStrategy,
            handwritingRecognitionSchedulingStrategy);
    // Duration is added only on this path. logResult builds its request directly and sets no
    // duration.
    request.zzf(stopwatch.zza(TimeUnit.MILLISECONDS));
    // The exception detail is converted with NativeExceptionConverter and attached only when zze()
    // returns true.
    wrappedException = wrappedException.zza(new NativeExceptionConverter());
    if (wrappedException.zze()) {
      request.zzh((zzbso) wrappedException.zzb());
    }
    return request.zzo();
  }

  /**
   * This allow running and registering an operation.
   *
   * @param recognizer the managed recognizer
   * @param commandQualifier the description of the operation
   * @param cmd the operation
   * @param <T> the operation type
   * @return The result of the operation
   * @throws MlKitException When an exception is raised
   */
  public <T> T logCommand(
      ModelIdentifierOrSegmenterOptions recognizer, String commandQualifier, SegmenterCall<T> cmd)
      throws MlKitException {
    // Process commands are logged with the PROCESS event name and go through the EventSupplier
    // branch of logEvent.
    return (T) runAndLog(
        recognizer,
        commandQualifier,
        zzbrw.ON_DEVICE_DIGITAL_INK_SEGMENTATION_PROCESS,
        /* isCommand= */ true,
        cmd);
  }

  /**
   * Runs and logs a model loading operation.
   *
   * @param recognizer the recognizer for which the model is being loaded
   * @param commandQualifier the specific loading behaviour
   * @param load the loading operation
   * @param <T> Operation return type
   * @return The loading operation return type.
   * @throws MlKitException When an exception is raised
   */
  public <T> T logLoadCommand(
      ModelIdentifierOrSegmenterOptions recognizer, String commandQualifier, SegmenterCall<T> load)
      throws MlKitException {
    // Load commands are logged with the LOAD event name, and their event is built eagerly before
    // it is sent.
    return (T) runAndLog(
        recognizer,
        commandQualifier,
        zzbrw.ON_DEVICE_DIGITAL_INK_SEGMENTATION_LOAD,
        /* isCommand= */ false,
        load);
  }


  /**
   * Logs an event carrying a result.
   *
   * @param recognizer on-device-subject
   * @param commandQualifier purpose
   * @param eventQContext purpose log description
   * @param status status
   * @param result the result to attach
   */
  final void logResult(
      ModelIdentifierOrSegmenterOptions recognizer,
      String commandQualifier,
      zzbrw eventQContext,
      zzbtd status,
      zzbsk result) {
    // This path builds its request directly instead of through buildLogRecord, so the event
    // carries the given result but no duration and no exception detail. It always sends through
    // zzc.
    zzbyg delegate = this.delegate;
    Preconditions.checkNotNull(delegate);
    zzbsl request =
        buildRequest(
            recognizer.getModelIdentifier(),
            commandQualifier,
            status,
            recognizer.getHandwritingRecognitionStrategy(),
            recognizer.getHandwritingSchedulingStrategy());
    request.zzc(result);
    delegate.zzc(wrapEvent(request.zzo()), eventQContext);
  }
}
