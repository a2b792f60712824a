/*
 * Bundles a store group's fixed display content: string resource IDs, a Long color value, bullet
 * points and view features.
 */
package com.dalvavel.concepts.store.model

import androidx.annotation.StringRes

data class StoreGroupStaticContent (
    @StringRes val title: Int,
    @StringRes val strapLine: Int,
    val color: Long,
    val bulletPoints: List<BulletPoint>,
    @StringRes val headingTitle: Int? = null,
    val viewFeatures: ViewFeatures
)
