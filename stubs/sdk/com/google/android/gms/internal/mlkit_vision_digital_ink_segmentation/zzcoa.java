/* Stands in for a download url group proto in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzcoa extends LogMessage {
    zzcoa(LogMessage builder) { super(builder); }
    public static zzcnz zzh() { return new zzcnz(); }
}
