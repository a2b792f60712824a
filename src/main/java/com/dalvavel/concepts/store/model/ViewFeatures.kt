package com.dalvavel.concepts.store.model

import androidx.annotation.StringRes

/** the label string resource and whether the feature comparison is to be viewed */
data class ViewFeatures(
    @StringRes val labelStringResId: Int,
    val viewComparison: Boolean
)
