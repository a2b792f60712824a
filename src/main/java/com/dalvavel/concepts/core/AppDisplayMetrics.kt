/*
 * Adapts Android display metrics to the app's own interface, passing values through.
 */
package com.dalvavel.concepts.core

class AppDisplayMetrics(private val metrics: android.util.DisplayMetrics) : DisplayMetrics {
    override fun density(): Float = metrics.density

    override fun heightPixels(): Int = metrics.heightPixels

    /**
     * Derived from density alone, so density 2.0 gives 264.
     */
    override fun pixelsPerInch(): Float = metrics.density * 132

    override fun widthPixels(): Int = metrics.widthPixels
}
