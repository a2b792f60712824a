/* Stands in for one aggregated log entry in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbsr extends LogMessage {
    zzbsr(LogMessage builder) {
        super(builder);
    }
}
