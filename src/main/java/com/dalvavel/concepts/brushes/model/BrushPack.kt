/*
 * Immutable record of a brush pack's identity, sort order, text, brushes, and optional image path
 * and price.
 */
package com.dalvavel.concepts.brushes.model

import com.dalvavel.concepts.common.model.Brush

data class BrushPack(
    val id: String,
    val name: String,
    val order: Long,
    val description: String,
    val brushes: List<Brush>,
    val imagePath: String = "",
    val price: String = ""
)
