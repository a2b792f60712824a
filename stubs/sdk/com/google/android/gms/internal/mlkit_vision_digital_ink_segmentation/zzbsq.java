/* Stands in for the aggregated log entry builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbsq extends LogMessage {
    public zzbsq zza(long latencyMicros) { set("latencyMicros", latencyMicros); return this; }
    public zzbsq zzb(zzbsx strokeCounts) { set("strokeCounts", strokeCounts); return this; }
    public zzbsq zzc(zzbsz groupCounts) { set("groupCounts", groupCounts); return this; }

    public zzbsr zzd() {
        return new zzbsr(this);
    }
}
