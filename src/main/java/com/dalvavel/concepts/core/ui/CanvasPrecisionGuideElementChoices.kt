package com.dalvavel.concepts.core.ui

import java.util.EnumMap

/**
 * An EnumMap iterates in CanvasPrecisionGuideKind declaration order. Nothing here checks that active is a
 * key in all.
 */
data class CanvasPrecisionGuideElementChoices(
        val active: CanvasPrecisionGuideKind,
        val all: EnumMap<CanvasPrecisionGuideKind, CanvasPrecisionGuideElementChoice>
)
