package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.Margin
import com.dalvavel.concepts.common.model.Size

/**
 * Where an individual floating item sits: its margin from a corner, and an optional size.
 */
data class FloatingPosition(
    val margin: Margin,
    val corner: LayoutData.Corner,
    val size: Size?,
)
