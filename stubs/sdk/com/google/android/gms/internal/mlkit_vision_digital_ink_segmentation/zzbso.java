/* Stands in for the logged native exception detail in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbso extends LogMessage {
    public zzbso(String message) {
        set("message", message);
    }
}
