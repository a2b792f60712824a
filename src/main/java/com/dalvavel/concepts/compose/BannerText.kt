/*
 * Bundles optional string resource ids for a banner's full text and a highlighted part, plus an
 * optional highlight color.
 */
package com.dalvavel.concepts.compose

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class BannerText (
    @StringRes val fullText: Int? = null,
    @StringRes val highlightText: Int? = null,
    @ColorInt val highlightTextColor: Int? = null
)
