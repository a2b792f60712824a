/* Stands in for a segmenter spec of the full-page model spec proto in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzcmt {
    public zzcmy.Part zze() { return new zzcmy.Part(); }
    public zzcmy.Part zzf() { return new zzcmy.Part(); }
    public zzcmy.Part zzg() { return new zzcmy.Part(); }
    public zzcmy.Part zzh() { return new zzcmy.Part(); }
}
