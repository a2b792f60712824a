/*
 * Classifies screen and window size from dp values and converts the configuration's window size
 * from dp to pixels using density. Every size test divides a value by a scale and compares the
 * result with a dp threshold. The Point forms use the smaller side, so a screen counts as large
 * only if it is large in both directions. getWindowMetrics works on its own: it reads either the
 * current window bounds or the real display size, depending on the API level.
 */
package com.dalvavel.concepts.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import kotlin.math.min
import kotlin.math.roundToInt


private const val SmallScreenDp = 300f
const val LargeScreenThreshold = 600
private const val VeryLargeScreenDp = 800f

/**
 * Int divided by Float gives a Float, so nothing is truncated: 1200 px at scale 2 is 600, which
 * counts as large because the threshold is inclusive.
 */
fun isLargeScreenWidth(width: Int, scale: Float = 1f) = width / scale >= LargeScreenThreshold

fun isVeryLargeScreenWidth(width: Int, scale: Float = 1f) = width / scale >= VeryLargeScreenDp

/** Uses the window size in DP from the configuration. */
fun isLargeScreen(resources: Resources) = isLargeScreen(windowSizeDp(resources))

fun isLargeScreen(view: View) = isLargeScreen(view.context.resources)

fun isLargeScreen(flutterDp: Float) = isLargeScreenWidth(flutterDp.roundToInt())

fun isVerySmallScreen(point: Point, scale: Float = 1f): Boolean =
    min(point.x / scale, point.y / scale) <= SmallScreenDp

/**
 * Compares the shorter side: 1280 by 800 dp gives 800, which is large, while 1000 by 500 dp gives
 * 500, which is not.
 */
fun isLargeScreen(point: Point, scale: Float = 1f) = isLargeScreen(min(point.x / scale, point.y / scale))
fun isLargeScreenWidth(resources: Resources) = isLargeScreenWidth(resources.configuration.screenWidthDp)
fun isVeryLargeScreenWidth(resources: Resources) =
    isVeryLargeScreenWidth(resources.configuration.screenWidthDp)

/** Returns the window size in DP. */
fun windowSizeDp(resources: Resources): Point {
    return Point(resources.configuration.screenWidthDp, resources.configuration.screenHeightDp)
}

/**
 * Each side is rounded separately, so 411 dp at density 2.625 is 1078.875, which becomes 1079 px.
 */
fun windowSizePx(resources: Resources): Point {
    val scale = resources.displayMetrics.density
    return Point(
        (resources.configuration.screenWidthDp * scale).roundToInt(),
        (resources.configuration.screenHeightDp * scale).roundToInt()
    )
}

fun windowWidthPx(resources: Resources) =
    (resources.configuration.screenWidthDp * resources.displayMetrics.density).roundToInt()

/**
 * The display's real metrics are read on every path. On API 30 and up the size comes from the
 * current window's bounds, with density taken from the window metrics from API 34 and from the
 * display otherwise. Below API 30 the full real display size is used.
 */
fun getWindowMetrics(
    context: Context, display: Display = context
        .getSystemService(Context.DISPLAY_SERVICE)!!
        .let { it as DisplayManager }
        .getDisplay(Display.DEFAULT_DISPLAY)
): Triple<Int, Int, Float> {
    val metrics = DisplayMetrics()
    display.getRealMetrics(metrics)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = context
            .getSystemService(Context.WINDOW_SERVICE)!!
            .let { it as WindowManager }
            .currentWindowMetrics
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Triple(
                windowMetrics.bounds.width(),
                windowMetrics.bounds.height(),
                windowMetrics.density
            )
        } else {
            Triple(
                windowMetrics.bounds.width(),
                windowMetrics.bounds.height(),
                metrics.density
            )
        }
    } else {
        Triple(metrics.widthPixels, metrics.heightPixels, metrics.density)
    }
}
