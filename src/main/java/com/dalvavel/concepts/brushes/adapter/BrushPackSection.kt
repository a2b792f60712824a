/*
 * Holds a section title's string resource and whether subscribing shows.
 */
package com.dalvavel.concepts.brushes.adapter

import androidx.annotation.StringRes

data class BrushPackSection(@StringRes val stringId: Int, val showSubscribe: Boolean) {
    val id: Int
        get() = stringId
}
