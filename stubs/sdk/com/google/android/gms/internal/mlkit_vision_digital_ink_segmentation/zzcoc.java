/* Stands in for a download fallback proto in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzcoc extends LogMessage {
    zzcoc(LogMessage builder) { super(builder); }
    public static zzcob zzh() { return new zzcob(); }
}
