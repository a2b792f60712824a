/*
 * Immutable description of one layer's identity, display settings and status flags.
 */
package com.dalvavel.concepts.layers

import com.dalvavel.concepts.core.LayerType
import java.util.UUID

data class LayerMetaData(
        val layerId: String = UUID.randomUUID().toString(),
        val type: LayerType,
        val name: String,
        val visible: Boolean,
        val locked: Boolean,
        val opacity: Float,
        val hasContent: Boolean,
        val active: Boolean,
        val containsSelection: Boolean,
        val dimmed: Boolean,
        val focused: Boolean)
