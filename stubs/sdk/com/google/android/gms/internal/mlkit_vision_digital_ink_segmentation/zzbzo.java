/* Stands in for the model download logger base in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;

import java.util.List;

public abstract class zzbzo<M extends RemoteModel> {
    /** A deletion finished. */
    public abstract void zza(RemoteModel model, zzaip deletionResult, long startTimeMs);

    /** Maintenance deleted old models. */
    public abstract void zzb(RemoteModel model, long startTimeMs);

    /** A download finished. */
    public abstract void zzc(RemoteModel model, DownloadConditions conditions, zzaip status, List networkConnections, long startTimeMs);

    /** A download started. */
    public abstract void zzd(RemoteModel model, DownloadConditions conditions);

    /** The downloaded files were asked for. */
    public abstract void zze(RemoteModel model, zzaip result, long startTimeMs);

    /** The downloaded models were listed. */
    public abstract void zzf(boolean succeeded, long startTimeMs);

    /** Whether a model is downloaded was asked. */
    public abstract void zzg(RemoteModel model, zzaip result, long startTimeMs);
}
