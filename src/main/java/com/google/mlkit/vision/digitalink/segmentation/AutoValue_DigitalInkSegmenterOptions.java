/*
 * Holds the seven segmenter option values in final fields, returns each through its getter, and
 * defines value equality, hashing and a text form over all of them. equals and hashCode walk the
 * fields in the same order. They treat versionCode and executor as nullable and dereference the
 * other five directly, so those five must be non-null for either method to work.
 */
package com.google.mlkit.vision.digitalink.segmentation;

import java.util.concurrent.Executor;

final class AutoValue_DigitalInkSegmenterOptions extends DigitalInkSegmenterOptions {

  private final DigitalInkSegmentationModel model;
  private final DigitalInkSegmentationModelIdentifier modelIdentifier;
  private final String versionCode;
  private final Executor executor;
  private final HandwritingRecognitionStrategy handwritingRecognitionStrategy;
  private final HandwritingRecognitionSchedulingStrategy handwritingRecognitionSchedulingStrategy;
  private final SegmentationSchedulingStrategy segmentationSchedulingStrategy;

  // The last parameter only marks the calling path and is not used.
  AutoValue_DigitalInkSegmenterOptions(
      DigitalInkSegmentationModel model,
      DigitalInkSegmentationModelIdentifier modelIdentifier,
      String versionCode,
      Executor executor,
      HandwritingRecognitionStrategy handwritingRecognitionStrategy,
      HandwritingRecognitionSchedulingStrategy handwritingRecognitionSchedulingStrategy,
      SegmentationSchedulingStrategy segmentationSchedulingStrategy,
      zzb accessMarker) {
    // No null checks are made; a null model, modelIdentifier or strategy is stored, and fails only
    // later when equals or hashCode dereference it.
    this.model = model;
    this.modelIdentifier = modelIdentifier;
    this.versionCode = versionCode;
    this.executor = executor;
    this.handwritingRecognitionStrategy = handwritingRecognitionStrategy;
    this.handwritingRecognitionSchedulingStrategy = handwritingRecognitionSchedulingStrategy;
    this.segmentationSchedulingStrategy = segmentationSchedulingStrategy;
  }

  @Override
  public final DigitalInkSegmentationModel getModel() {
    return model;
  }

  @Override
  public DigitalInkSegmentationModelIdentifier getModelIdentifier() {
    return modelIdentifier;
  }

  @Override
  public String getVersionCode() {
    return versionCode;
  }

  @Override
  public Executor getExecutor() {
    return executor;
  }

  @Override
  public final HandwritingRecognitionStrategy getHandwritingRecognitionStrategy() {
    return handwritingRecognitionStrategy;
  }

  @Override
  public final HandwritingRecognitionSchedulingStrategy
      getHandwritingRecognitionSchedulingStrategy() {
    return handwritingRecognitionSchedulingStrategy;
  }

  @Override
  public final SegmentationSchedulingStrategy getSegmentationSchedulingStrategy() {
    return segmentationSchedulingStrategy;
  }

  @Override
  public final String toString() {
    // Fields print in declaration order; a null versionCode or executor prints as null through
    // string concatenation.
    return "DigitalInkSegmenterOptions{"
        + "model=" + model + ", "
        + "modelIdentifier=" + modelIdentifier + ", "
        + "versionCode=" + versionCode + ", "
        + "executor=" + executor + ", "
        + "handwritingRecognitionStrategy=" + handwritingRecognitionStrategy + ", "
        + "handwritingRecognitionSchedulingStrategy="
            + handwritingRecognitionSchedulingStrategy + ", "
        + "segmentationSchedulingStrategy=" + segmentationSchedulingStrategy
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DigitalInkSegmenterOptions can match, not only this class, because the other side is
    // read through its getters; a null o fails instanceof and returns false.
    if (o instanceof DigitalInkSegmenterOptions) {
      DigitalInkSegmenterOptions that = (DigitalInkSegmenterOptions) o;
      // The two nullable fields compare equal when both are null; the other fields use their own
      // equals.
      return model.equals(that.getModel())
          && modelIdentifier.equals(that.getModelIdentifier())
          && (versionCode == null ? that.getVersionCode() == null : versionCode.equals(that.getVersionCode()))
          && (executor == null ? that.getExecutor() == null : executor.equals(that.getExecutor()))
          && handwritingRecognitionStrategy.equals(that.getHandwritingRecognitionStrategy())
          && handwritingRecognitionSchedulingStrategy.equals(
              that.getHandwritingRecognitionSchedulingStrategy())
          && segmentationSchedulingStrategy.equals(that.getSegmentationSchedulingStrategy());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, in the same field order
    // as equals, so equal options hash equal. For example, the first step gives 1000003 XOR
    // model.hashCode(), and int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= model.hashCode();
    h$ *= 1000003;
    h$ ^= modelIdentifier.hashCode();
    h$ *= 1000003;
    // A null versionCode or executor contributes 0, which matches equals treating two nulls as
    // equal.
    h$ ^= (versionCode == null) ? 0 : versionCode.hashCode();
    h$ *= 1000003;
    h$ ^= (executor == null) ? 0 : executor.hashCode();
    h$ *= 1000003;
    h$ ^= handwritingRecognitionStrategy.hashCode();
    h$ *= 1000003;
    h$ ^= handwritingRecognitionSchedulingStrategy.hashCode();
    h$ *= 1000003;
    h$ ^= segmentationSchedulingStrategy.hashCode();
    return h$;
  }

}
