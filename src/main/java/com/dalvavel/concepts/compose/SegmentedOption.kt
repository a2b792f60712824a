package com.dalvavel.concepts.compose

import androidx.annotation.DrawableRes

/**
 * A single icon-only segment in a [SegmentedIconButtons] control.
 *
 * @property iconResId Drawable resource id for the icon shown in the segment.
 * @property contentDescription Accessibility label announced by screen readers.
 */
data class SegmentedOption(
    @DrawableRes val iconResId: Int,
    val contentDescription: String,
)
