/*
 * Converts strokes into native stroke objects and returns an immutable mapping from each stroke to
 * its native handle; it can also delete those handles again. Native strokes need a timestamp for
 * every point. Whether timestamps are generated depends only on the last stroke in the list. When
 * they are generated, every stroke gets times on one running clock, continuing from stroke to
 * stroke.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import java.util.Map;

import com.google.common.collect.ImmutableList;
import unnamed.CoroutineErrors;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.vision.digitalink.common.Stroke;
import com.google.common.collect.UnmodifiableListIterator;

abstract class StrokeJni {

   static {
      try {
         System.loadLibrary("digitalinksegmentation");
      } catch (UnsatisfiedLinkError error) {
         Log.e("DIStrokeJni", "Native library loading failed: ".concat(error.toString()));
      }

   }

   public static ImmutableMap createNativeStrokes(ImmutableList strokes) {
      com.google.common.base.Preconditions.checkNotNull(strokes);
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
      ImmutableList.Builder<Long> createdHandles = ImmutableList.builder();
      UnmodifiableListIterator iterator = strokes.listIterator(0);
      // Timestamps are generated only when the last stroke has none of its own.
      boolean hallucinateTimes = false;

      // Each pass overwrites the flag, so it ends up true only when the final stroke lacks times.
      // Strokes [timed, untimed] give true, while [untimed, timed] give false.
      while(iterator.hasNext()) {
         Stroke.StrokeSnapshot data = (Stroke.StrokeSnapshot)iterator.next();
         if(data.getRawPoints().getTimestamps() != null) {
            hallucinateTimes = false;
            continue;
         }

         hallucinateTimes = true;
      }

      UnmodifiableListIterator strokeIterator = strokes.listIterator(0);
      long nextTimeStart = 0L;

      while(strokeIterator.hasNext()) {
         Stroke.StrokeSnapshot data = (Stroke.StrokeSnapshot)strokeIterator.next();
         Long timeStart;
         if(hallucinateTimes) {
            // Generated times continue from where the previous stroke's times ended.
            timeStart = nextTimeStart;
         } else {
            timeStart = null;
         }

         Stroke stroke = data.getStroke();
         Stroke.RawPoints points = data.getRawPoints();
         float[] xValues = points.getX();
         long[] times = new long[xValues.length];

         for(int index = 0; index < xValues.length; ++index) {
            long[] pointTimes;
            // A stroke's own times are used only when times are not being generated.
            if(timeStart == null && (pointTimes = points.getTimestamps()) != null) {
               times[index] = pointTimes[index];
            } else {
               if(timeStart == null) {
                  // This happens when times are not generated but a stroke has none of its own, as
                  // with [untimed, timed]. The native strokes already created in this call are
                  // deleted first, because reportInvalid throws IllegalArgumentException.
                  for(Long handle : createdHandles.build()) {
                     deleteNativeStroke(handle);
                  }
                  CoroutineErrors.reportInvalid("Point's timestamp is null, but hallucinateTimeStart is not provided.");
                  return null;
               }

               // Generated points are spaced 20 time units apart.
               times[index] = timeStart + index * 20L;
            }
         }

         stroke.getProperties();
         // The flag, the type and the value are always passed as false, 0 and 0.0.
         long nativeStroke = createNativeStroke(points.getX(), points.getY(), times, false, 0, 0.0F);
         createdHandles.add(nativeStroke);
         nextTimeStart += xValues.length * 20L;
         builder.put(stroke, nativeStroke);
      }

      return builder.buildOrThrow();
   }

   public static void deleteNativeStrokes(ImmutableMap strokeHandles) {
      // Only the handle values are used, and the stroke keys are ignored.
      for(Map.Entry entry : (Iterable<Map.Entry>)strokeHandles.entrySet()) {
         entry.getKey();
         deleteNativeStroke((Long)entry.getValue());
      }

   }

   public static native long createNativeStroke(float[] xValues, float[] yValues, long[] times, boolean flag, int type, float value);

   public static native void deleteNativeStroke(long handle);
}
