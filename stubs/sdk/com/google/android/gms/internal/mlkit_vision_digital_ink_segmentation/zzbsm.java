/* Stands in for the logged handwriting recognition strategy enum in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public enum zzbsm {
    HANDWRITING_RECOGNITION_STRATEGY_WORD_BY_WORD,
    HANDWRITING_RECOGNITION_STRATEGY_LINE_BY_LINE,
    HANDWRITING_RECOGNITION_STRATEGY_DISABLED
}
