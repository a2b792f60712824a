/*
 * Manages downloads of digital ink segmentation models by passing its collaborators to the shared
 * base class zzbzq, which is typed to yield a DownloadedFileGroup for each
 * DigitalInkSegmentationModel. Callers get the instance registered in MlKitContext and ask it for
 * a model's downloaded files.
 */
package com.google.mlkit.vision.digitalink.segmentation.downloading;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaat;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbzo;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbzp;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbzq;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzey;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModel;
import com.google.mlkit.vision.digitalink.segmentation.internal.DigitalInkSegmentationModelLogger;

import java.util.concurrent.ExecutorService;

public class DigitalInkSegmentationModelManager extends zzbzq<DigitalInkSegmentationModel, DownloadedFileGroup> {

  /**
   * Builds a DigitalInkSegmentationFileDependencyManager for the context and fetches the
   * segmentation model logger from the MlKitContext registry, then uses the three-argument base
   * constructor.
   */
  public DigitalInkSegmentationModelManager(Context context) {
    super(
        context,
        new DigitalInkSegmentationFileDependencyManager(context),
        MlKitContext.getInstance().get(DigitalInkSegmentationModelLogger.class));
  }

  /**
   * Takes every collaborator from the caller and adds the WorkManager instance for the same
   * context as the last base argument.
   */
  public DigitalInkSegmentationModelManager(
      Context context,
      zzey dependencyManager,
      zzaat fileReader,
      ExecutorService backgroundExecutor,
      zzbzp<DigitalInkSegmentationModel, DownloadedFileGroup> downloadMonitor,
      zzbzo<DigitalInkSegmentationModel> logger) {
    super(
        context,
        dependencyManager,
        fileReader,
        backgroundExecutor,
        downloadMonitor,
        logger,
        WorkManager.getInstance(context));
  }

  /**
   * Returns whatever instance is registered in MlKitContext rather than creating a new one.
   */
  public static DigitalInkSegmentationModelManager getInstance() {
    return MlKitContext.getInstance().get(DigitalInkSegmentationModelManager.class);
  }

  /**
   * Delegates to the base class's zzg; the returned Task yields the downloaded file group for the
   * model.
   */
  public Task<DownloadedFileGroup> getDownloadedFilesForModel(DigitalInkSegmentationModel model) {
    return super.zzg(model);
  }
}
