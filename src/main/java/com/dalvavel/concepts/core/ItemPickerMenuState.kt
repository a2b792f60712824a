/*
 * Flags for whether the item picker includes locked items and all layers.
 */
package com.dalvavel.concepts.core

data class ItemPickerMenuState(
    val shouldIncludeLockedItems: Boolean,
    val shouldIncludeAllLayers: Boolean
)
