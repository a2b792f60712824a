/* Stands in for the file dependency interface a model manager asks about file groups in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import com.google.mlkit.common.model.RemoteModel;

public interface zzbzp<M extends RemoteModel, F> {
    /** The file group spec of a file group name, or null. */
    zzbo zza(String fileGroupName);

    /** All file group names. */
    zzamx zzb();

    /** The model of a file group name. */
    RemoteModel zzc(String fileGroupName);

    /** The download worker class. */
    Class zzd();

    /** The downloaded files of a model, as the caller reads them. */
    Object zze(zzaat storage, zzab files);

    /** The file group name of a model. */
    String zzf(RemoteModel model);

    /** The feature name. */
    String zzg();

    /** Reads the manifests; false when they cannot be read. */
    boolean zzh();
}
