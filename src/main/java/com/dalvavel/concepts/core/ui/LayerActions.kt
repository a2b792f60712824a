/*
 * Records which layer edits are allowed, including the permitted menu actions.
 */
package com.dalvavel.concepts.core.ui

import java.util.EnumSet

data class LayerActions(
    val canChangeOpacity: Boolean,
    val canRename: Boolean,
    val menuActions: EnumSet<LayerMenuAction>,
)
