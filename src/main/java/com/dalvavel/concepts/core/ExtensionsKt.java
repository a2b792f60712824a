/*
 * Helpers for naming motion axes in logs, rounding floats to one decimal place, and growing double
 * arrays.
 */
package com.dalvavel.concepts.core;

import android.view.MotionEvent;

import java.util.Arrays;

import kotlin.math.MathKt;

public final class ExtensionsKt {
  public static final String axisName(int axis) {
    String name;
    switch(axis) {
      case MotionEvent.AXIS_PRESSURE:
        name = "Pressure";
        break;
      case MotionEvent.AXIS_TILT:
        name = "Tilt";
        break;
      case MotionEvent.AXIS_ORIENTATION:
        name = "Orientation";
        break;
      case MotionEvent.AXIS_DISTANCE:
        name = "Distance";
        break;
      // Any other axis falls back to its numeric id as text.
      default:
        name = String.valueOf(axis);
    }

    return name;
  }

  public static final float oneDecPlace(float value) {
    // Scaling by ten before rounding and dividing by ten afterwards keeps one decimal place.
    return MathKt.roundToInt(value * 10.0f) / 10.0F;
  }

  // Grows the array by doubling (from at least 16) until it holds the requested capacity
  public static final double[] withCapacity(double[] array, int capacity) {
    // Returns the same array when it is already large enough, so callers must always reassign the
    // result.
    if (array.length >= capacity) {
      return array;
    } else {
      // Doubling always runs at least once; for example, length 1024 with capacity 1030 gives
      // 2048, and an empty array with capacity 5 gives 32.
      int newArraySize = Math.max(array.length, 16);

      do {
        newArraySize *= 2;
      } while (newArraySize < capacity);

      // copyOf keeps the existing values and zero-fills the new slots.
      return Arrays.copyOf(array, newArraySize);
    }
  }
}
