/*
 * Holds either a bare model identifier or a full segmenter options object, so code given either
 * one can read the identifier. The three options-based getters return null when the instance was
 * built from an identifier alone.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModelIdentifier;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmenterOptions;

public final class ModelIdentifierOrSegmenterOptions {

    private final DigitalInkSegmentationModelIdentifier modelIdentifier;
    private final DigitalInkSegmenterOptions segmenterOptions;

    ModelIdentifierOrSegmenterOptions(DigitalInkSegmentationModelIdentifier modelIdentifier) {
        this.modelIdentifier = modelIdentifier;
        segmenterOptions = null;
    }

    /**
     * options must be non-null, because its model identifier is read immediately.
     */
    ModelIdentifierOrSegmenterOptions(DigitalInkSegmenterOptions options) {
        segmenterOptions = options;
        modelIdentifier = options.getModelIdentifier();
    }

    final DigitalInkSegmentationModelIdentifier getModelIdentifier() {
        return modelIdentifier;
    }

    /**
     * Returns null rather than a default strategy when only an identifier was supplied.
     */
    final DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy getHandwritingSchedulingStrategy() {
        DigitalInkSegmenterOptions options = segmenterOptions;
        if (options != null) {
            return options.getHandwritingRecognitionSchedulingStrategy();
        }
        return null;
    }

    final DigitalInkSegmenterOptions.HandwritingRecognitionStrategy getHandwritingRecognitionStrategy() {
        DigitalInkSegmenterOptions options = segmenterOptions;
        if (options != null) {
            return options.getHandwritingRecognitionStrategy();
        }
        return null;
    }

    /**
     * Equivalent to returning the field directly: null for identifier-only instances.
     */
    final DigitalInkSegmenterOptions getSegmenterOptions() {
        DigitalInkSegmenterOptions options = segmenterOptions;
        if (options != null) {
            return options;
        }
        return null;
    }
}
