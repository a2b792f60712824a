/*
 * Draws gradient fades over the top and bottom edges of scrolling content, and each fade's opacity
 * follows how far the content can still scroll toward that edge. Both modifiers draw the content
 * first and then paint the fades over it, and they share drawBottomFadingEdge for the lower band.
 * Sizes and offsets are handled as two floats packed into one Long.
 */
package com.dalvavel.concepts.compose

import unnamed.Brushes
import unnamed.Color
import unnamed.Composer
import unnamed.DrawModifiers
import unnamed.DrawScope
import unnamed.Elevation
import unnamed.ElevationDefaults
import unnamed.Modifier
import unnamed.ScrollState

// === Elevation ===========================================================
// Fixed changed flags (3510) and defaults mask (16) for the elevation call.
fun noElevation(composer: Composer, changed: Int): Elevation = ElevationDefaults.elevation(3510, composer, 16)

// === Fading Edges Compose ================================================
fun Modifier.bottomFadingEdge(scrollState: ScrollState, edgeColor: Color, height: Float = 32f): Modifier {
    return DrawModifiers.drawWithContent(this) { scope ->
        scope.drawContent()
        // The fade height is converted to pixels with toPx, and the band is drawn after
        // drawContent so that it sits above the content.
        scope.drawBottomFadingEdge(scrollState, edgeColor, scope.toPx(height))
    }
}

fun Modifier.verticalFadingEdges(scrollState: ScrollState, edgeColor: Color, height: Float = 32f): Modifier {
    return DrawModifiers.drawWithContent(this) { scope ->
        scope.drawContent()
        val fadeHeight = scope.toPx(height)
        // Top opacity grows with the scroll offset: 16 px scrolled under a 64 px band gives 0.25,
        // and from 64 px on it stays at 1. At offset 0 it is 0, and no top band is drawn.
        val alpha = (scrollState.valueState.intValue / fadeHeight).coerceIn(0f, 1f)
        if (alpha > 0f) {
            val brush = Brushes.verticalGradient(0f, fadeHeight, listOf(edgeColor, Color.Transparent))
            // The width is read back from the high 32 bits of the packed size.
            val width = Float.fromBits((scope.size shr 32).toInt())
            // Top-left stays at the origin; the size packs the width into the high and the height into the low 32 bits.
            DrawScope.drawRect(
                scope,
                brush,
                0L,
                (width.toRawBits().toLong() shl 32) or (fadeHeight.toRawBits().toLong() and 0xffffffffL),
                alpha,
                null,
                114
            )
        }
        scope.drawBottomFadingEdge(scrollState, edgeColor, fadeHeight)
    }
}

private fun DrawScope.drawBottomFadingEdge(scrollState: ScrollState, edgeColor: Color, fadeHeight: Float) {
    // Bottom opacity follows the distance still left to scroll. At the end of the scroll, max
    // equals value, so alpha is 0 and nothing is drawn.
    val alpha = ((scrollState.maxValueState.intValue - scrollState.valueState.intValue) / fadeHeight).coerceIn(0f, 1f)
    if (alpha > 0f) {
        val colors = listOf(Color.Transparent, edgeColor)
        // The gradient runs from transparent at the content height minus fadeHeight to edgeColor
        // at the bottom edge; the height is read from the low 32 bits of size.
        val brush = Brushes.verticalGradient(
            Float.fromBits(size.toInt()) - fadeHeight,
            Float.fromBits(size.toInt()),
            colors
        )
        val top = Float.fromBits(size.toInt()) - fadeHeight
        // Offsets and sizes are packed as two floats: x / width in the high, y / height in the low 32 bits.
        DrawScope.drawRect(
            this,
            brush,
            (0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
            (Float.fromBits((size shr 32).toInt()).toRawBits().toLong() shl 32) or
                (fadeHeight.toRawBits().toLong() and 0xffffffffL),
            alpha,
            null,
            112
        )
    }
}
