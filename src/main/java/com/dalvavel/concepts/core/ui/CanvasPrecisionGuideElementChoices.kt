package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ShapeGuideKind

import java.util.EnumMap

/**
 * An EnumMap iterates in ShapeGuideKind declaration order. Nothing here checks that active is a
 * key in all.
 */
data class CanvasPrecisionGuideElementChoices(
        val active: ShapeGuideKind,
        val all: EnumMap<ShapeGuideKind, CanvasPrecisionGuideElementChoice>
)
