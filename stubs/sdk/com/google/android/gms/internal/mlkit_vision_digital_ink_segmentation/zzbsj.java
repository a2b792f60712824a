/* Stands in for the aggregated metric builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbsj extends LogMessage {
    public zzbsj zzb(int callCount) { set("callCount", callCount); return this; }
    public zzbsj zzc(zzanc<?> entries) { set("entries", entries); return this; }

    public zzbsk zzd() {
        return new zzbsk(this);
    }
}
