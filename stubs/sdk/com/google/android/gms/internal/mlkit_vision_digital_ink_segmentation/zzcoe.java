/* Stands in for a download url id proto in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzcoe extends LogMessage {
    zzcoe(LogMessage builder) { super(builder); }
    public static zzcod zze() { return new zzcod(); }
}
