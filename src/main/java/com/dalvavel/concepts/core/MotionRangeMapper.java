/*
 * Function1 that passes an InputDevice.MotionRange to DeviceInfo.describeMotionRange; any other
 * argument type fails the cast.
 */
package com.dalvavel.concepts.core;

import android.view.InputDevice;

import kotlin.jvm.functions.Function1;

// Maps a motion range to its description.
public final class MotionRangeMapper implements Function1 {
  @Override
  public final Object invoke(Object range) {
    return DeviceInfo.describeMotionRange((InputDevice.MotionRange) range);
  }
}
