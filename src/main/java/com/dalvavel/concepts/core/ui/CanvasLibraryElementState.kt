/*
 * Groups the pack-addition flag, current search term and samples into one value.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ui.library.Samples

data class CanvasLibraryElementState(
    val canAddPack: Boolean,
    val searchTerm: String,
    val samples: Samples
)
