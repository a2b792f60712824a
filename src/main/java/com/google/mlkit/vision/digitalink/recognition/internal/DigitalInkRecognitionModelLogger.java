/*
 * Turns the results of model-management calls on a digital ink recognition model into zzays event
 * values, and hands each one to a new zza builder. Each of the seven overrides follows the same
 * order. It casts the RemoteModel where one is passed and picks the event. It then creates a zza
 * from the shared eventLogger and the constant 314, and sets the event with zzm, the model with
 * zzi and the latency with zzg where the method has them. It calls zzn last. The three static maps
 * turn a zzaa status into the event for the download, get-downloaded-files and is-model-downloaded
 * calls.
 */
package com.google.mlkit.vision.digitalink.recognition.internal;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzaa;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzaij;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzamf;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzays;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbuv;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModel;

import java.util.List;

public final class DigitalInkRecognitionModelLogger extends zzbuv<DigitalInkRecognitionModel> {

  /**
   * Shared by every event this instance builds; each method passes it to a fresh zza instead of
   * reusing one builder.
   */
  private final zzc eventLogger;

  public DigitalInkRecognitionModelLogger(zzc eventLogger) {
    this.eventLogger = eventLogger;
  }

  // Maps each download status to its download event.
  private static final zzamf downloadEventMap =
      zzamf.zzf(
          zzaa.PENDING, zzays.DOWNLOAD_PENDING,
          zzaa.UNSPECIFIED, zzays.DOWNLOAD_UNSPECIFIED,
          zzaa.DOWNLOADED, zzays.DOWNLOAD_DOWNLOADED);

  // Maps each download status to its get-downloaded-files event.
  private static final zzamf getDownloadedFilesEventMap =
      zzamf.zzf(
          zzaa.PENDING, zzays.GET_DOWNLOADED_FILES_PENDING,
          zzaa.UNSPECIFIED, zzays.GET_DOWNLOADED_FILES_UNSPECIFIED,
          zzaa.DOWNLOADED, zzays.GET_DOWNLOADED_FILES_DOWNLOADED);

  // Maps each download status to its is-model-downloaded event.
  private static final zzamf isModelDownloadedEventMap =
      zzamf.zzf(
          zzaa.PENDING, zzays.IS_MODEL_DOWNLOADED_PENDING,
          zzaa.UNSPECIFIED, zzays.IS_MODEL_DOWNLOADED_UNSPECIFIED,
          zzaa.DOWNLOADED, zzays.IS_MODEL_DOWNLOADED_DOWNLOADED);

  @Override
  public final void zza(
      RemoteModel remoteModel,
      zzaij deleteModelResult,
      long latency) {
    // Callers must pass a DigitalInkRecognitionModel; any other RemoteModel makes this cast throw
    // ClassCastException before an event is built.
    DigitalInkRecognitionModel model = (DigitalInkRecognitionModel) remoteModel;

    zzays event;
    // There are three outcomes: zzc() false gives NULL_RESULT; otherwise zza() is read as a
    // Boolean, with true giving SUCCESS and false giving FAILURE.
    if (!deleteModelResult.zzc()) {
      event = zzays.DELETE_DOWNLOADED_MODEL_NULL_RESULT;
    } else if (((Boolean) deleteModelResult.zza()).booleanValue()) {
      event = zzays.DELETE_DOWNLOADED_MODEL_SUCCESS;
    } else {
      event = zzays.DELETE_DOWNLOADED_MODEL_FAILURE;
    }

    // A new builder is made for each call, always with eventLogger and 314; zzn is called only
    // after the event, model and latency are set.
    zza builder =
        new zza(eventLogger, 314, null);
    builder.zzm(event);
    builder.zzi(model);
    builder.zzg(latency);
    builder.zzn();
  }

  @Override
  public final void zzb(
      RemoteModel remoteModel,
      long latency) {
    DigitalInkRecognitionModel model = (DigitalInkRecognitionModel) remoteModel;

    zza builder =
        new zza(eventLogger, 314, null);
    // Maintenance completion has no result to inspect, so the event is fixed.
    builder.zzm(zzays.DELETE_DOWNLOADED_MODEL_MAINTENANCE_COMPLETED);
    builder.zzi(model);
    builder.zzg(latency);
    builder.zzn();
  }

  @Override
  public final void zzc(
      RemoteModel remoteModel,
      DownloadConditions conditions,
      zzaij downloadResult,
      List logRecords,
      long latency) {
    DigitalInkRecognitionModel model = (DigitalInkRecognitionModel) remoteModel;

    // get event based on the down load result from event map
    zzays event = null;
    // Only a result whose zzc() is true is looked up; for example, a DOWNLOADED status gives
    // DOWNLOAD_DOWNLOADED, while zzc() false, or a lookup that gives null, falls through to
    // DOWNLOAD_NULL_RESULT below.
    if (downloadResult.zzc()) {
      event = (zzays) downloadEventMap.get(downloadResult.zza());
    }
    if (event == null) {
      event = zzays.DOWNLOAD_NULL_RESULT;
    }
    zza builder =
        new zza(eventLogger, 314, null);
    builder.zzm(event);
    builder.zzi(model);
    builder.zzg(latency);

    // An empty list skips zzb, so records are attached only when there are some; a null list would
    // throw here.
    if (!logRecords.isEmpty()) {
      builder.zzb(logRecords);
    }
    builder.zzn();
  }

  @Override
  public final void zzd(
      RemoteModel remoteModel,
      DownloadConditions conditions) {
    DigitalInkRecognitionModel model = (DigitalInkRecognitionModel) remoteModel;

    zza builder =
        new zza(eventLogger, 314, null);
    // The start event carries the model but no latency, unlike the other per-model events.
    builder.zzm(zzays.DOWNLOAD_MODEL_STARTED);
    builder.zzi(model);
    builder.zzn();
  }

  @Override
  public final void zze(
      RemoteModel remoteModel,
      zzaij getDownloadedFilesResult,
      long latency) {
    DigitalInkRecognitionModel model = (DigitalInkRecognitionModel) remoteModel;

    // Get event based on the result from event map.
    zzays event = null;
    // Same lookup-then-fallback as zzc, but using getDownloadedFilesEventMap and
    // GET_DOWNLOADED_FILES_NULL_RESULT.
    if (getDownloadedFilesResult.zzc()) {
      event = (zzays) getDownloadedFilesEventMap.get(getDownloadedFilesResult.zza());
    }
    if (event == null) {
      event = zzays.GET_DOWNLOADED_FILES_NULL_RESULT;
    }

    zza builder =
        new zza(eventLogger, 314, null);
    builder.zzm(event);
    builder.zzi(model);
    builder.zzg(latency);
    builder.zzn();
  }

  @Override
  public final void zzf(boolean success, long latency) {
    // Only a boolean is given, so the event is SUCCESS or FAILURE and no model is set on the
    // builder.
    zzays event;
    if (success) {
      event = zzays.GET_DOWNLOADED_MODELS_SUCCESS;
    } else {
      event = zzays.GET_DOWNLOADED_MODELS_FAILURE;
    }

    zza builder =
        new zza(eventLogger, 314, null);
    builder.zzm(event);
    builder.zzg(latency);
    builder.zzn();
  }

  @Override
  public final void zzg(
      RemoteModel remoteModel,
      zzaij isModelDownloadedResult,
      long latency) {
    DigitalInkRecognitionModel model = (DigitalInkRecognitionModel) remoteModel;

    // Get event based on the result from event map.
    zzays event = null;
    // Same lookup-then-fallback, using isModelDownloadedEventMap; a PENDING status, for example,
    // gives IS_MODEL_DOWNLOADED_PENDING.
    if (isModelDownloadedResult.zzc()) {
      event = (zzays) isModelDownloadedEventMap.get(isModelDownloadedResult.zza());
    }
    if (event == null) {
      event = zzays.IS_MODEL_DOWNLOADED_NULL_RESULT;
    }

    zza builder =
        new zza(eventLogger, 314, null);
    builder.zzm(event);
    builder.zzi(model);
    builder.zzg(latency);
    builder.zzn();
  }
}
