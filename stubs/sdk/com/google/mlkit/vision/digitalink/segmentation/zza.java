/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * The builder DigitalInkSegmenterOptions.builder() hands out: keeps each value set on it and makes
 * an AutoValue_DigitalInkSegmenterOptions from them. The model, identifier and the three
 * strategies are required (build() sets the model from the identifier); version code and executor
 * may stay null.
 */
package com.google.mlkit.vision.digitalink.segmentation;

import java.util.concurrent.Executor;

final class zza extends DigitalInkSegmenterOptions.Builder {
    private DigitalInkSegmentationModel model;
    private DigitalInkSegmentationModelIdentifier modelIdentifier;
    private String versionCode;
    private Executor executor;
    private DigitalInkSegmenterOptions.HandwritingRecognitionStrategy handwritingRecognitionStrategy;
    private DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy
            handwritingRecognitionSchedulingStrategy;
    private DigitalInkSegmenterOptions.SegmentationSchedulingStrategy segmentationSchedulingStrategy;

    zza() {
    }

    @Override
    public DigitalInkSegmenterOptions.Builder setHandwritingRecognitionStrategy(
            DigitalInkSegmenterOptions.HandwritingRecognitionStrategy strategy) {
        this.handwritingRecognitionStrategy = required(strategy, "handwritingRecognitionStrategy");
        return this;
    }

    @Override
    public DigitalInkSegmenterOptions.Builder setHandwritingRecognitionSchedulingStrategy(
            DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy strategy) {
        this.handwritingRecognitionSchedulingStrategy =
                required(strategy, "handwritingRecognitionSchedulingStrategy");
        return this;
    }

    @Override
    public DigitalInkSegmenterOptions.Builder setSegmentationSchedulingStrategy(
            DigitalInkSegmenterOptions.SegmentationSchedulingStrategy strategy) {
        this.segmentationSchedulingStrategy = required(strategy, "segmentationSchedulingStrategy");
        return this;
    }

    @Override
    public DigitalInkSegmenterOptions.Builder setModelIdentifier(
            DigitalInkSegmentationModelIdentifier modelIdentifier) {
        this.modelIdentifier = required(modelIdentifier, "modelIdentifier");
        return this;
    }

    @Override
    public DigitalInkSegmenterOptions.Builder setModel(DigitalInkSegmentationModel model) {
        this.model = required(model, "model");
        return this;
    }

    @Override
    public DigitalInkSegmenterOptions.Builder setVersionCode(String version) {
        this.versionCode = version;
        return this;
    }

    @Override
    public DigitalInkSegmenterOptions.Builder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    @Override
    DigitalInkSegmenterOptions zza() {
        if (model == null || modelIdentifier == null || handwritingRecognitionStrategy == null
                || handwritingRecognitionSchedulingStrategy == null
                || segmentationSchedulingStrategy == null) {
            // The message names none of the missing properties, unlike a builder generated by
            // AutoValue, which lists each unset required property after "Missing required
            // properties:", so a failure here does not say which of the five values was left null.
            throw new IllegalStateException("Missing required properties of DigitalInkSegmenterOptions");
        }
        return new AutoValue_DigitalInkSegmenterOptions(model, modelIdentifier, versionCode, executor,
                handwritingRecognitionStrategy, handwritingRecognitionSchedulingStrategy,
                segmentationSchedulingStrategy, null);
    }

    @Override
    public DigitalInkSegmenterOptions.HandwritingRecognitionStrategy getHandwritingRecognitionStrategy() {
        return handwritingRecognitionStrategy;
    }

    @Override
    public DigitalInkSegmentationModelIdentifier getModelIdentifier() {
        return modelIdentifier;
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    private static <T> T required(T value, String name) {
        if (value == null) {
            throw new NullPointerException("Null " + name);
        }
        return value;
    }
}
