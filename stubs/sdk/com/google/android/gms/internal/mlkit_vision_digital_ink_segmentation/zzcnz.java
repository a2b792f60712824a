/* Stands in for the download url group proto builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzcnz extends LogMessage {
    public zzcnz zzd(zzcoe id) { set("id", id); return this; }
    public Object zzy() { return new zzcoa(this); }
}
