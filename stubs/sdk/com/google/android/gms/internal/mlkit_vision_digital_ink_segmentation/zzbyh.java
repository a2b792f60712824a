/* Stands in for the log event factory in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbyh {
    private zzbyh() {
    }

    public static zzbxy zze(zzbrx builder) {
        return new zzbxy(builder);
    }
}
