/*
 * Pairs an optional pack id with an optional brush id.
 */
package com.dalvavel.concepts.brushes.adapter

import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.model.PackId

data class SelectedCell(val packId: PackId?, val brushId: BrushId?)
