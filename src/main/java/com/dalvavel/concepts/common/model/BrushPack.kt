/*
 * A brush pack: its id, name, order, description and brushes, plus optional image path and price.
 */
package com.dalvavel.concepts.common.model

data class BrushPack(
    val id: PackId,
    val name: String,
    val order: Long,
    val description: String,
    val brushes: List<Brush>,
    val imagePath: String = "",
    val price: String = ""
)
