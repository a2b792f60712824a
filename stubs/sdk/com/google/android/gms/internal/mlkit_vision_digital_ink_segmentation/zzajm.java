/* Stands in for Strings in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzajm {
    private zzajm() {
    }

    /** isNullOrEmpty */
    public static boolean zzd(String s) {
        return s == null || s.isEmpty();
    }
}
