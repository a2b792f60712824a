/*
 * Reads the display width in density-independent pixels and a fresh snapshot of system memory from
 * the activity service.
 */
package com.dalvavel.concepts.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.math.MathKt;

public final class DeviceXKt {
   public static final int widthDp(DisplayMetrics metrics) {
      // Pixels are divided by density and rounded, so 1600 pixels at density 2.0 give 800.
      return MathKt.roundToInt(metrics.widthPixels / metrics.density);
   }

   public static final ActivityManager.MemoryInfo getMemoryInfo(Context context) {
      ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      return memoryInfo;
   }
}
