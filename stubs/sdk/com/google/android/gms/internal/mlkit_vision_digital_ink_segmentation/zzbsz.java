/* Stands in for the logged group counts (builder and message) in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbsz extends LogMessage {
    public zzbsz zzd(zzanc<?> counts) { set("inserted", counts); return this; }
    public zzbsz zze(zzanc<?> counts) { set("deleted", counts); return this; }
    public zzbsz zzf(zzanc<?> counts) { set("segmented", counts); return this; }

    public zzbsz zzg() {
        zzbsz built = new zzbsz();
        built.fields.putAll(fields);
        return built;
    }
}
