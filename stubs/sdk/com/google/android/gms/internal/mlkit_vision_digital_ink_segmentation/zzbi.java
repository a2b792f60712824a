/* Stands in for the versioned file proto builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbi extends LogMessage {
    public zzbi zza(long size) { set("size", size); return this; }
    public zzbi zzb(zzcoc fallback) { set("fallback", fallback); return this; }
    public zzbi zzc(String sha1) { set("sha1", sha1); return this; }
    public zzbi zzd(String name) { set("name", name); return this; }
    public zzbi zze(String url) { set("url", url); return this; }
    public Object zzy() { return new zzbk(this); }
}
