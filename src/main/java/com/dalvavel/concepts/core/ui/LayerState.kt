/*
 * Read-only snapshot of one layer's identity, look, opacity and flags; since every field is a val,
 * a change means building a new instance, for example with copy().
 */
package com.dalvavel.concepts.core.ui

import java.util.UUID

data class LayerState(
        val identifier: UUID,
        val type: LayerType,
        val name: String,
        val appearance: LayerAppearance,
        val opacity: Float,
        val isLocked: Boolean,
        val isVisible: Boolean,
        val isActive: Boolean,
        val containsSelection: Boolean)
