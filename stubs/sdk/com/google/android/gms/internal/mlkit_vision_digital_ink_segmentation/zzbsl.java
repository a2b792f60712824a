/* Stands in for the segmentation log record builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.List;

public final class zzbsl extends LogMessage {
    public zzbsl zzc(zzbsk result) { set("result", result); return this; }
    public zzbsl zzd(String commandQualifier) { set("command", commandQualifier); return this; }
    public zzbsl zze(List<?> networkConnections) { set("networkConnections", networkConnections); return this; }
    public zzbsl zzf(long durationMs) { set("durationMs", durationMs); return this; }
    public zzbsl zzg(zzbsu model) { set("model", model); return this; }
    public zzbsl zzh(zzbso exception) { set("exception", exception); return this; }
    public zzbsl zzi(zzbtb options) { set("options", options); return this; }
    public zzbsl zzj(zzbtd status) { set("status", status); return this; }

    public zzbtf zzo() {
        return new zzbtf(this);
    }
}
