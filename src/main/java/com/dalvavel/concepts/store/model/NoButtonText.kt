/*
 * Holds text shown when there is no button, with an optional sub text and a dynamic description.
 */
package com.dalvavel.concepts.store.model

import androidx.annotation.StringRes

data class NoButtonText(
    @StringRes val text: Int,
    @StringRes val subText: Int? = null,
    val description: DynamicText? = null
)
