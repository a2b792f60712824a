/* Stands in for the log event builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbrx extends LogMessage {
    public zzbrx zzc(zzbrv type) { set("type", type); return this; }
    public zzbrx zze(zzbtf record) { set("record", record); return this; }
}
