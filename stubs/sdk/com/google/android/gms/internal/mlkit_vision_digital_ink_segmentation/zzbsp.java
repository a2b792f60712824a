/* Stands in for the logged recognition scheduling strategy enum in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public enum zzbsp {
    RECOGNITION_SCHEDULING_STRATEGY_CONTINUOUS,
    RECOGNITION_SCHEDULING_STRATEGY_ON_DEMAND
}
