/*
 * Logs an ML Kit segmentation failure at most once until reset is called; the flag is static, so
 * it is shared across the whole process.
 */
package com.dalvavel.concepts.ml.util;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * SegmentationFailureReport — log an ML Kit segmentation failure exactly once
 * per process.
 *
 * ## Behavior
 *
 * - First call reports, flips the flag.
 * - Second-and-later calls no-op.
 * - [reset] restores the "not yet reported" state.
 */
public final class SegmentationFailureReport {
   public static final SegmentationFailureReport INSTANCE = new SegmentationFailureReport();
   private static final AtomicBoolean reported = new AtomicBoolean(false);

   private SegmentationFailureReport() {}

   public final void report( Throwable error) {
      // compareAndSet lets exactly one racing caller win: if two threads both see false, only one
      // swaps it to true and logs.
      if (reported.compareAndSet(false, true)) {
         Timber.e(error, "ML Kit segmentation failed; later requests fail fast with ModelFailed");
      }

   }

   public final void reset() {
      reported.set(false);
   }
}
