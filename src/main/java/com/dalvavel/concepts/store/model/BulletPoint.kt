/*
 * Holds one bullet item: a drawable icon, a string title, and a flag for bold text.
 */
package com.dalvavel.concepts.store.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BulletPoint(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val bold: Boolean = false
)
