/*
 * Turns model-management callbacks into log events. Each override picks a zzbtd status, either
 * fixed or derived from a zzaip result with a NULL_RESULT constant given to zzc. It then calls
 * logModelEventDetails, which builds one event holding that status. The event also gets the
 * model's language tag when a model is given, the start time when given, and the network
 * connections when the list is non-empty. The event is wrapped in a TYPE_THICK record and sent to
 * eventLogger under ON_DEVICE_DIGITAL_INK_SEGMENTATION_DOWNLOAD.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaip;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanc;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbrv;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbrw;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbrx;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsl;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsu;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbtd;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbxy;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbyg;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbyh;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbzo;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModel;

import java.util.List;

public final class DigitalInkSegmentationModelLogger extends zzbzo<DigitalInkSegmentationModel> {
  private final zzbyg eventLogger;

  public DigitalInkSegmentationModelLogger(zzbyg eventLogger) {
    this.eventLogger = eventLogger;
  }

  /**
   * Passes zzanc.zzo() as the connection list; the long start time is boxed, so it is never null
   * on this path.
   */
  private final void logModelEvent(DigitalInkSegmentationModel model, zzbtd downloadEvent, long startTime) {
    logModelEventDetails(model, downloadEvent, startTime,
            zzanc.zzo());
  }

  /**
   * startTime is a boxed Long so that zzd can pass null and leave the start time out.
   */
  private final void logModelEventDetails(DigitalInkSegmentationModel model,
                                          zzbtd downloadEvent, Long startTime,
                                          List networkConnections) {

    // Create the individual event
    zzbsl eventBuilder = new zzbsl();

    eventBuilder.zzj(downloadEvent);

    // Set the model details
    if (model != null) {
      zzbsu modelBuilder = new zzbsu();
      modelBuilder.zza(model.getModelIdentifier().getLanguageTag());

      eventBuilder.zzg(modelBuilder.zzb());
    }

    if (startTime != null) {
      eventBuilder.zzf(startTime);
    }

    // Both null and empty lists leave the connection field unset.
    if (networkConnections != null && !networkConnections.isEmpty()) {
      eventBuilder.zze(zzanc.zzm(networkConnections));
    }

    // Wrap the event into a generic log record
    zzbrx recordBuilder = new zzbrx();
    recordBuilder.zze(eventBuilder.zzo());
    recordBuilder.zzc(zzbrv.TYPE_THICK);
    zzbxy genericEvent = zzbyh.zze(recordBuilder);

    // Log the event
    eventLogger.zzc(genericEvent, zzbrw.ON_DEVICE_DIGITAL_INK_SEGMENTATION_DOWNLOAD);
  }

  @Override
  public final void zza(RemoteModel model, final zzaip deletionResult, long startTimeMs) {
    // The cast means a RemoteModel of any other type fails with ClassCastException.
    zzbtd remoteModelDeletionStatus = (zzbtd) deletionResult.zza(
            new zzk()).zzc(zzbtd.DELETE_DOWNLOADED_MODEL_NULL_RESULT);
    logModelEvent((DigitalInkSegmentationModel)model, remoteModelDeletionStatus, startTimeMs);
  }

  @Override
  public final void zzb(RemoteModel model, long startTimeMs) {
    // Maintenance completion is logged with a fixed status and no result to inspect.
    logModelEvent((DigitalInkSegmentationModel)model, zzbtd.DELETE_DOWNLOADED_MODEL_MAINTENANCE_COMPLETED,
            startTimeMs);
  }

  @Override
  public final void zzc(RemoteModel remoteModel,
                        DownloadConditions downloadConditions,
                        final zzaip modelDownloadFileStatus,
                        List networkConnections,
                        long startTimeMs) {
    zzbtd remoteModelDownloadStatus = (zzbtd) modelDownloadFileStatus.zza(
            new zzj()).zzc(zzbtd.DOWNLOAD_NULL_RESULT);
    // The only path that forwards the caller's network connections.
    logModelEventDetails((DigitalInkSegmentationModel)remoteModel, remoteModelDownloadStatus, startTimeMs, networkConnections);
  }

  @Override
  public final void zzd(RemoteModel remoteModel, DownloadConditions downloadConditions) {
    // A start event carries no start time, since null is passed.
    logModelEventDetails((DigitalInkSegmentationModel) remoteModel, zzbtd.DOWNLOAD_MODEL_STARTED, null, zzanc.zzo());
  }

  @Override
  public final void zze(RemoteModel model, final zzaip downloadedFilesResult, long startTimeMs) {
    zzbtd remoteModelGetDownloadedFilesStatus = (zzbtd) downloadedFilesResult.zza(
            new zzi()).zzc(zzbtd.GET_DOWNLOADED_FILES_NULL_RESULT);
    logModelEvent((DigitalInkSegmentationModel)model, remoteModelGetDownloadedFilesStatus, startTimeMs);
  }

  @Override
  public final void zzf(boolean succeeded, long startTimeMs) {
    // A plain boolean maps to one of two fixed statuses, with no model attached.
    zzbtd remoteModelGetDownloadedStatus = succeeded
            ? zzbtd.GET_DOWNLOADED_MODELS_SUCCESS
            : zzbtd.GET_DOWNLOADED_MODELS_FAILURE;
    logModelEventDetails(null, remoteModelGetDownloadedStatus, startTimeMs, zzanc.zzo());
  }

  @Override
  public final void zzg(RemoteModel remoteModel, final zzaip isModelDownloadedStatus, long startTimeMs) {
    zzbtd remoteModelIsDownloadedStatus = (zzbtd) isModelDownloadedStatus.zza(
            new zzl()).zzc(zzbtd.IS_MODEL_DOWNLOADED_NULL_RESULT);
    logModelEvent((DigitalInkSegmentationModel)remoteModel, remoteModelIsDownloadedStatus, startTimeMs);
  }
}
