/*
 * Collects statistics about digital ink segmentation calls and reports them in batches through
 * StatusLogger. Each public log method turns its inputs into stroke and group lists and passes
 * them to addLogEntry, which keeps a random sample of at most 30 entries per batch while counting
 * every call. flushLogs sends the sampled entries and the call total as one metric and resets the
 * batch; maybeFlushLogs does this only after the stopwatch reads more than the flush interval. All
 * batch state is shared across calls and guarded by the instance lock. Factory builds instances
 * with a 30-second default interval.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaht;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzajl;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzamy;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanc;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbrw;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsj;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsq;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsr;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbss;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsx;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbsz;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbtd;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.common.Stroke;
import com.google.mlkit.vision.digitalink.common.internal.RawStrokeConverter;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AggregatingLogger {
  private static final int LOG_FLUSH_INTERVAL_IN_SECONDS = 30;
  private static final int MAX_LOGS_IN_FLUSH_INTERVAL = 30;

  /**
   * Counts the calls since the last clear, including those the sampling dropped; it is sent as the
   * total and reset when the batch is cleared.
   */
  private int logCount;

  private final zzajl stopwatch;
  private final StatusLogger statusLogger;
  private final zzbtd modelType;
  /**
   * Holds the sampled entries, at most MAX_LOGS_IN_FLUSH_INTERVAL of them, because an entry is
   * appended only when its index equals the list size.
   */
  private final List<zzbsr> pendingLogs = new ArrayList<>(MAX_LOGS_IN_FLUSH_INTERVAL);
  private final long flushIntervalSeconds;
  private final ModelIdentifierOrSegmenterOptions modelOptions;
  private final String modelName;
  /**
   * Set once an entry is stored; flushLogs and clearPendingLogs act only while it is true.
   */
  private boolean hasPendingLogs = false;
  /**
   * Shared by all instances for the sampling draws.
   */
  private static final Random random = new Random();

  AggregatingLogger(
      StatusLogger statusLogger,
      zzbtd modelType,
      long flushIntervalSeconds,
      ModelIdentifierOrSegmenterOptions modelOptions,
      String modelName,
      zzajl stopwatch) {
    Preconditions.checkNotNull(modelType);
    Preconditions.checkNotNull(statusLogger);
    Preconditions.checkNotNull(modelOptions);
    Preconditions.checkNotNull(modelName);
    this.logCount = 0;
    this.statusLogger = statusLogger;
    this.modelType = modelType;
    this.flushIntervalSeconds = flushIntervalSeconds;
    this.modelOptions = modelOptions;
    this.modelName = modelName;
    this.stopwatch = stopwatch;
  }

  /**
   * Also resets logCount, so the next batch's sampling starts again with an empty reservoir.
   */
  private final synchronized void clearPendingLogs() {
    if (this.hasPendingLogs) {
      this.pendingLogs.clear();
      this.logCount = 0;
    }
    this.hasPendingLogs = false;
  }

  private final synchronized void addLogEntry(
      zzanc<? extends Stroke> segmentedStrokes,
      zzanc<? extends Stroke> insertedStrokes,
      zzanc<? extends Stroke> deletedStrokes,
      zzanc<? extends DigitalInkSegmentation.Group> segmentedGroups,
      zzanc<? extends DigitalInkSegmentation.Group> insertedGroups,
      zzanc<? extends DigitalInkSegmentation.Group> deletedGroups,
      long latencyMicros) throws MlKitException {
    // segmentedGroups comes from the public log methods themselves, either as a flattened tree or
    // as zzanc.zzo().
    Preconditions.checkNotNull(segmentedStrokes);
    Preconditions.checkNotNull(insertedStrokes);
    Preconditions.checkNotNull(deletedStrokes);
    Preconditions.checkNotNull(insertedGroups);
    Preconditions.checkNotNull(deletedGroups);
    // Reservoir sampling: keep at most MAX_LOGS_IN_FLUSH_INTERVAL entries per flush.
    int randomIndex;
    // Example: the first 30 calls take indices 0 to 29 and fill the list. On the 31st call
    // logCount becomes 31 and the index is drawn from 0 to 30. A draw below 30 overwrites that
    // slot and a draw of 30 drops the entry, so each call is kept with a chance of 30 over the
    // calls seen so far.
    randomIndex = this.logCount++;
    if (randomIndex >= MAX_LOGS_IN_FLUSH_INTERVAL) {
      randomIndex = random.nextInt(this.logCount);
    }
    if (randomIndex >= MAX_LOGS_IN_FLUSH_INTERVAL) {
      return;
    }
    zzbsq logEntryBuilder = new zzbsq();
    // The stroke section is added only when some stroke list is non-empty, and each count pair is
    // set only for its own non-empty list, so an empty list leaves its fields unset rather than
    // zero.
    if (!segmentedStrokes.isEmpty() || !insertedStrokes.isEmpty() || !deletedStrokes.isEmpty()) {
      zzbsx strokeCountsBuilder = new zzbsx();
      if (!segmentedStrokes.isEmpty()) {
        strokeCountsBuilder.zzf(segmentedStrokes.size());
        strokeCountsBuilder.zze(countPoints(segmentedStrokes));
      }
      if (!insertedStrokes.isEmpty()) {
        strokeCountsBuilder.zzb(insertedStrokes.size());
        strokeCountsBuilder.zza(countPoints(insertedStrokes));
      }
      if (!deletedStrokes.isEmpty()) {
        strokeCountsBuilder.zzd(deletedStrokes.size());
        strokeCountsBuilder.zzc(countPoints(deletedStrokes));
      }
      logEntryBuilder.zzb(strokeCountsBuilder.zzg());
    }
    // Groups follow the same rule, and each field that is set holds per-classification counts.
    if (!segmentedGroups.isEmpty() || !insertedGroups.isEmpty() || !deletedGroups.isEmpty()) {
      zzbsz groupCountsBuilder = new zzbsz();
      if (!segmentedGroups.isEmpty()) {
        groupCountsBuilder.zzf(countGroupClassifications(segmentedGroups));
      }
      if (!insertedGroups.isEmpty()) {
        groupCountsBuilder.zzd(countGroupClassifications(insertedGroups));
      }
      if (!deletedGroups.isEmpty()) {
        groupCountsBuilder.zze(countGroupClassifications(deletedGroups));
      }
      logEntryBuilder.zzc(groupCountsBuilder.zzg());
    }
    // Latency is recorded for every sampled call, even one with no strokes or groups.
    logEntryBuilder.zza(latencyMicros);
    zzbsr logEntry = logEntryBuilder.zzd();
    // While the list is filling, the index equals its size and the entry is appended; after that
    // it replaces the entry in a random earlier slot.
    if (randomIndex < this.pendingLogs.size()) {
      this.pendingLogs.set(randomIndex, logEntry);
    } else {
      this.pendingLogs.add(logEntry);
    }

    this.hasPendingLogs = true;
  }

  /**
   * Tallies the groups per classification, merging duplicates, and emits one name/count pair per
   * classification in HashMap order, which is not fixed. Example: groups classified X, Y, X give
   * X=2 and Y=1.
   */
  private static final zzanc countGroupClassifications(
      zzanc<? extends DigitalInkSegmentation.Group> groups) throws MlKitException {
    Map<DigitalInkSegmentation.Group.Classification, Integer> classificationCounts = new HashMap<>();
    for (int clientGroupIndex = 0, size = groups.size();
        clientGroupIndex < size;
        clientGroupIndex++) {
      Integer count = classificationCounts.get(groups.get(clientGroupIndex).getClassification());
      if (count == null) {
        count = 0;
      }
      classificationCounts.put(groups.get(clientGroupIndex).getClassification(), count + 1);
    }
    zzamy classificationCountListBuilder = new zzamy();
    for (Map.Entry<DigitalInkSegmentation.Group.Classification, Integer> classificationCount :
        classificationCounts.entrySet()) {
      zzbss countBuilder = new zzbss();
      countBuilder.zza(classificationCount.getKey().name());
      countBuilder.zzb(classificationCount.getValue());
      classificationCountListBuilder.zzf(countBuilder.zzc());
    }
    return classificationCountListBuilder.zzi();
  }

  /**
   * Sums RawStrokeConverter point counts over the strokes; an empty list gives 0.
   */
  private static final int countPoints(zzanc<? extends Stroke> strokes) {
    int count = 0;
    for (int i = 0, size = strokes.size(); i < size; ++i) {
      count += RawStrokeConverter.getPointCount(strokes.get(i));
    }
    return count;
  }

  /**
   * Walks the tree breadth-first, so each group comes before its children, and skips null entries.
   * Example: a root with children A and B, where A has child C, yields root, A, B, C. A null root
   * yields an empty list.
   */
  private static final zzanc<DigitalInkSegmentation.Group> flattenGroups(
      DigitalInkSegmentation.Group root) throws MlKitException {
    Queue<DigitalInkSegmentation.Group> traversalQueue = new ArrayDeque<>();
    zzamy flattenedGroupListBuilder = new zzamy();
    if (root != null) {
      traversalQueue.add(root);
    }
    while (!traversalQueue.isEmpty()) {
      DigitalInkSegmentation.Group g = traversalQueue.poll();
      if (g != null) {
        traversalQueue.addAll(g.getChildren());
        flattenedGroupListBuilder.zzf(g);
      }
    }
    return flattenedGroupListBuilder.zzi();
  }

  /**
   * Does nothing when no entry was stored since the last clear, and the stopwatch is then left
   * untouched, so each later maybeFlushLogs past the interval calls here again.
   */
  public synchronized void flushLogs() {
    if (this.hasPendingLogs) {
      zzbsj metric = new zzbsj();
      metric.zzc(zzanc.zzm(pendingLogs));
      // The total counts every call since the last clear, so it can exceed the number of entries
      // sent.
      metric.zzb(this.logCount);
      statusLogger.logResult(
          this.modelOptions,
          this.modelName,
          zzbrw.ON_DEVICE_DIGITAL_INK_SEGMENTATION_PROCESS,
          this.modelType,
          metric.zzd());
      // The batch is cleared only after logResult returns; if logResult throws, the entries and
      // the count remain for the next flush.
      clearPendingLogs();
      stopwatch.zzc();
      stopwatch.zzd();
    }
  }

  /**
   * The result's strokes and its flattened group tree become the segmented lists, logged together
   * with the caller's inserted and deleted strokes and groups.
   */
  public synchronized void logEvent(
      DigitalInkSegmentation result,
      zzanc<? extends Stroke> insertedStrokes,
      zzanc<? extends Stroke> deletedStrokes,
      zzanc<? extends DigitalInkSegmentation.Group> insertedGroups,
      zzanc<? extends DigitalInkSegmentation.Group> deletedGroups,
      long latencyMicros) throws MlKitException {
    Preconditions.checkNotNull(result);
    zzanc<Stroke> segmentedStrokes =
        result != null ? zzanc.zzm(result.getAllStrokes()) : zzanc.zzo();
    zzanc<DigitalInkSegmentation.Group> segmentedGroups =
        result != null ? flattenGroups(result.getRoot()) : zzanc.zzo();

    addLogEntry(
        segmentedStrokes,
        insertedStrokes,
        deletedStrokes,
        segmentedGroups,
        insertedGroups,
        deletedGroups,
        latencyMicros);
  }

  /**
   * Stroke insert and delete lists are empty here, and the caller's segmented and unsegmented
   * groups fill the inserted and deleted group slots. A null result gives empty segmented lists.
   */
  public synchronized void logSegmentationComputeEvent(
      DigitalInkSegmentation result,
      zzanc<? extends DigitalInkSegmentation.Group> clientSegmentedGroups,
      zzanc<? extends DigitalInkSegmentation.Group> clientUnsegmentedGroups,
      long latencyMicros) throws MlKitException {
    zzanc<Stroke> segmentedStrokes =
        result != null ? zzanc.zzm(result.getAllStrokes()) : zzanc.zzo();
    zzanc<DigitalInkSegmentation.Group> segmentedGroups =
        result != null ? flattenGroups(result.getRoot()) : zzanc.zzo();

    addLogEntry(
        segmentedStrokes,
        zzanc.zzo(),
        zzanc.zzo(),
        segmentedGroups,
        clientSegmentedGroups,
        clientUnsegmentedGroups,
        latencyMicros);
  }

  /**
   * Records only stroke changes; all three group lists are empty, so no group section is written.
   */
  public synchronized void logStrokeUpdateEvent(
      zzanc<? extends Stroke> segmentedStrokes,
      zzanc<? extends Stroke> insertedStrokes,
      zzanc<? extends Stroke> deletedStrokes,
      long latencyMicros) throws MlKitException {
    addLogEntry(
        segmentedStrokes,
        insertedStrokes,
        deletedStrokes,
        zzanc.zzo(),
        zzanc.zzo(),
        zzanc.zzo(),
        latencyMicros);
  }

  /**
   * Holds the StatusLogger shared by every logger it creates.
   */
  public static class Factory {
    private final StatusLogger statusLogger;

    public Factory(StatusLogger statusLogger) {
      Preconditions.checkNotNull(statusLogger);
      this.statusLogger = statusLogger;
    }

    /**
     * Uses the 30-second default interval and a stopwatch from zzajl.zzb(zzaht.zza()).
     */
    public AggregatingLogger create(
        zzbtd modelType,
        ModelIdentifierOrSegmenterOptions modelOptions,
        String modelName) {
      return create(
          modelType,
          modelOptions,
          modelName,
          LOG_FLUSH_INTERVAL_IN_SECONDS,
          zzajl.zzb(zzaht.zza()));
    }

    /**
     * Checks every object argument before building; flushIntervalSeconds has no range check, so
     * with 0, any reading above zero seconds makes maybeFlushLogs flush.
     */
    public AggregatingLogger create(
        zzbtd modelType,
        ModelIdentifierOrSegmenterOptions modelOptions,
        String modelName,
        long flushIntervalSeconds,
        zzajl stopwatch) {
      Preconditions.checkNotNull(modelType);
      Preconditions.checkNotNull(modelOptions);
      Preconditions.checkNotNull(modelName);
      Preconditions.checkNotNull(stopwatch);
      return new AggregatingLogger(
          this.statusLogger,
          modelType,
          flushIntervalSeconds,
          modelOptions,
          modelName,
          stopwatch);
    }
  }

  /**
   * Compares whole seconds from the stopwatch with a strict greater-than: with the default of 30,
   * a reading of 30 does not flush and 31 does.
   */
  public synchronized void maybeFlushLogs() {
    long elapsedSeconds = stopwatch.zza(TimeUnit.SECONDS);
    if (elapsedSeconds > this.flushIntervalSeconds) {
      flushLogs();
    }
  }
}
