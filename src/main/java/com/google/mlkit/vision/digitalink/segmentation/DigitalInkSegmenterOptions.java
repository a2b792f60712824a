/*
 * Holds the segmenter configuration: recognition strategy, two scheduling choices, model
 * identifier, optional version code, executor and a derived DigitalInkSegmentationModel. builder()
 * seeds defaults. build() derives the model from the identifier, the recognition strategy and the
 * version code. It then hands off to the concrete subclass through zza().
 */
package com.google.mlkit.vision.digitalink.segmentation;

import java.util.concurrent.Executor;

public abstract class DigitalInkSegmenterOptions {

  public enum HandwritingRecognitionSchedulingStrategy {
    CONTINUOUS,
    ON_DEMAND
  }

  public enum HandwritingRecognitionStrategy {
    WORD_BY_WORD,
    LINE_BY_LINE,
    DISABLED
  }

  /**
   * Pairs a scheduling mode with a delay in milliseconds. The constructor is private, so instances
   * come only from the three factory methods, which store the delay as given.
   */
  public static class SegmentationSchedulingStrategy {

    public enum Strategy {
      ON_DEMAND,
      CONTINUOUS_WITH_DELAY,
      CONTINUOUS_WITH_DEBOUNCE
    }

    private final Strategy zzb;
    private final long zza;

    private SegmentationSchedulingStrategy(Strategy strategy, long delayMs) {
      this.zzb = strategy;
      this.zza = delayMs;
    }

    public static SegmentationSchedulingStrategy continuousWithDebounce(long delayMs) {
      return new SegmentationSchedulingStrategy(
          Strategy.CONTINUOUS_WITH_DEBOUNCE, delayMs);
    }

    public static SegmentationSchedulingStrategy continuousWithDelay(long delayMs) {
      return new SegmentationSchedulingStrategy(
          Strategy.CONTINUOUS_WITH_DELAY, delayMs);
    }

    /**
     * On-demand scheduling always carries a delay of 0.
     */
    public static SegmentationSchedulingStrategy onDemand() {
      return new SegmentationSchedulingStrategy(Strategy.ON_DEMAND, 0);
    }

    public long getDelayMs() {
      return zza;
    }

    public Strategy getStrategy() {
      return zzb;
    }
  }

  /**
   * Defaults are word-by-word recognition, continuous recognition scheduling and on-demand
   * segmentation. The version code and executor are not set here.
   */
  public static Builder builder(
      DigitalInkSegmentationModelIdentifier modelIdentifier) {
    zza builder = new zza();
    builder.setModelIdentifier(modelIdentifier);
    builder.setHandwritingRecognitionStrategy(
        HandwritingRecognitionStrategy.WORD_BY_WORD);
    builder.setHandwritingRecognitionSchedulingStrategy(
        HandwritingRecognitionSchedulingStrategy.CONTINUOUS);
    builder.setSegmentationSchedulingStrategy(
        SegmentationSchedulingStrategy.onDemand());
    return builder;
  }

  /**
   * Filled by build(), so it reflects the identifier, recognition strategy and version code as
   * they were at build time.
   */
  public abstract DigitalInkSegmentationModel getModel();

  public abstract HandwritingRecognitionStrategy getHandwritingRecognitionStrategy();

  public abstract HandwritingRecognitionSchedulingStrategy
      getHandwritingRecognitionSchedulingStrategy();

  public abstract SegmentationSchedulingStrategy getSegmentationSchedulingStrategy();

  public abstract DigitalInkSegmentationModelIdentifier getModelIdentifier();

  public abstract String getVersionCode();

  public abstract Executor getExecutor();

  public abstract static class Builder {

    public abstract Builder setHandwritingRecognitionStrategy(
        HandwritingRecognitionStrategy strategy);

    public abstract Builder setHandwritingRecognitionSchedulingStrategy(
        DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy strategy);

    public abstract Builder setSegmentationSchedulingStrategy(
        DigitalInkSegmenterOptions.SegmentationSchedulingStrategy strategy);

    public abstract Builder setModelIdentifier(
        DigitalInkSegmentationModelIdentifier modelIdentifier);

    public abstract Builder setModel(DigitalInkSegmentationModel model);

    public abstract Builder setVersionCode(String version);

    public abstract Builder setExecutor(Executor executor);

    abstract DigitalInkSegmenterOptions zza();

    public abstract HandwritingRecognitionStrategy getHandwritingRecognitionStrategy();

    public abstract DigitalInkSegmentationModelIdentifier getModelIdentifier();

    public abstract String getVersionCode();

    /**
     * setModel runs unconditionally here and overwrites any model the caller set earlier. It must
     * come before zza(), which produces the options object.
     */
    public DigitalInkSegmenterOptions build() {
      DigitalInkSegmentationModel.Builder builder =
          DigitalInkSegmentationModel.builder(getModelIdentifier());
      // The model's recognizer flag is true for every strategy except DISABLED. The file
      // dependency manager sets the same builder flag from a "_with_recognizer" name suffix.
      builder.zzb(getHandwritingRecognitionStrategy() != HandwritingRecognitionStrategy.DISABLED);
      // With no version code, zzc is not called and the model builder keeps its own default.
      if (getVersionCode() != null) {
        builder.zzc(getVersionCode());
      }

      setModel(builder.zzd());
      return zza();
    }
  }
}
