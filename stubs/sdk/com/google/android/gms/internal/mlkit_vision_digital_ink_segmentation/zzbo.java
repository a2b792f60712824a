/* Stands in for a file group proto in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbo extends LogMessage {
    zzbo(LogMessage builder) { super(builder); }
    public static zzbm zze() { return new zzbm(); }
}
