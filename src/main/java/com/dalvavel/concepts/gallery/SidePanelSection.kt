/*
 * Describes one source's group of folders along with its display resource ids, availability, busy
 * state, create-folder option and collapsed flag.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource

data class SidePanelSection(
    val displayNameResId: Int,
    val iconResId: Int,
    val source: ProjectSource,
    val folders: List<SidePanelFolder>,
    val availability: SidePanelSourceAvailability,
    val busy: Boolean,
    val hasCreateFolder: Boolean,
    val isCollapsed: Boolean
)
