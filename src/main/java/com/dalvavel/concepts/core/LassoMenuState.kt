/*
 * Flags for whether the lasso menu includes partial items, locked items and all layers.
 */
package com.dalvavel.concepts.core

data class LassoMenuState(
    val shouldIncludePartialItems: Boolean,
    val shouldIncludeLockedItems: Boolean,
    val shouldIncludeAllLayers: Boolean
)
