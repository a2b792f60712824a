/*
 * Immutable set of nine boolean permissions for layer operations; @JvmField exposes each as a
 * plain public field to Java callers, with data-class equality and copy.
 */
package com.dalvavel.concepts.core

data class LayerActions(
    @JvmField val canChangeOpacity: Boolean,
    @JvmField val canToggleLocked: Boolean,
    @JvmField val canToggleVisibility: Boolean,
    @JvmField val canDelete: Boolean,
    @JvmField val canMergeDown: Boolean,
    @JvmField val canSelect: Boolean,
    @JvmField val canDuplicate: Boolean,
    @JvmField val canRename: Boolean,
    @JvmField val canConfigure: Boolean
)
