/* Stands in for a versioned file proto of a file group in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbk extends LogMessage {
    zzbk(LogMessage builder) { super(builder); }
    public static zzbi zza() { return new zzbi(); }
}
