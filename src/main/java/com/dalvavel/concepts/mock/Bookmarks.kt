/*
 * Holds the default size range and the four preset stops for size, smoothing and opacity that the
 * tool value builders read.
 */
package com.dalvavel.concepts.mock

object Bookmarks {
    internal val defaultSizeRange = 1f..40f

    internal val defaultSizePresets = arrayOf(
        1f,
        2f,
        5f,
        10f
    )

    internal val defaultSmoothingPresets = arrayOf(
        0f,
        25f,
        75f,
        100f
    )

    internal val defaultOpacityPresets = arrayOf(
        0f,
        50f,
        70f,
        100f
    )
}
