package com.dalvavel.concepts.core

/**
 * Contains information about display metrics.
 */
interface DisplayMetrics {

    fun widthPixels(): Int

    fun heightPixels(): Int

    fun density(): Float

    /**
     * Kept apart from density; use this when converting to physical inches.
     */
    fun pixelsPerInch(): Float

}
