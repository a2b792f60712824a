/*
 * Draws gradients over the top and bottom edges of scrollable content, each fading into a given
 * colour with a strength that follows the scroll position. verticalFadingEdges draws both edges,
 * while bottomFadingEdge draws only the bottom one; both share drawBottomFadingEdge. The content
 * is always drawn first, so the gradients appear on top of it.
 */
package com.dalvavel.concepts.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.material.ButtonElevation
import unnamed.ButtonElevations
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import unnamed.DrawModifiers
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * Fades the top and bottom edges of scrolled content into [color], depending on how far
 * the content can still be scrolled in each direction.
 */
fun Modifier.verticalFadingEdges(
    scrollState: ScrollState,
    color: Long,
    size: Float = 32f
): Modifier = DrawModifiers.drawWithContent(this) { scope: ContentDrawScope ->
    val drawScope = scope as LayoutNodeDrawScope
    drawScope.drawContent()
    val edgeSize = drawScope.toPx(size)
    // The top strength is the scrolled distance divided by the edge height, clamped to 0 through
    // 1. For example, with a 64 px edge and 32 px scrolled, alpha is 0.5; at the top of the list
    // it is 0 and nothing is drawn.
    val alpha = (scrollState.value / edgeSize).coerceIn(0.0f, 1.0f)
    if (alpha > 0.0f) {
        val brush = Brush.verticalGradient(
            listOf(Color(color), Color.Transparent),
            0.0f,
            edgeSize
        )
        val width = drawScope.size.width
        // The gradient rectangle starts at the origin and is as tall as the edge, running from the
        // full colour at the top to transparent.
        scope.drawRect(brush = brush, size = Size(width, edgeSize), alpha = alpha)
    }
    drawBottomFadingEdge(scope, scrollState, color, edgeSize)
}

fun Modifier.bottomFadingEdge(
    scrollState: ScrollState,
    color: Long,
    size: Float = 32f
): Modifier = DrawModifiers.drawWithContent(this) { scope: ContentDrawScope ->
    val drawScope = scope as LayoutNodeDrawScope
    drawScope.drawContent()
    drawBottomFadingEdge(scope, scrollState, color, drawScope.toPx(size))
}

/**
 * Returns a button elevation from ButtonElevations built from fixed values; changed is not used.
 */
fun noElevation(composer: Composer, changed: Int): ButtonElevation = ButtonElevations.elevation(3510, composer, 16)

private fun drawBottomFadingEdge(
    drawScope: DrawScope,
    scrollState: ScrollState,
    color: Long,
    edgeSize: Float
) {
    // The bottom strength is the distance still left to scroll divided by the edge height. At the
    // end of the content it reaches 0, and the bottom gradient disappears.
    val alpha = ((scrollState.maxValue - scrollState.value) / edgeSize)
        .coerceIn(0.0f, 1.0f)
    if (alpha > 0.0f) {
        val colors = listOf(Color.Transparent, Color(color))
        val height = drawScope.size.height
        // The gradient runs from transparent at height minus edgeSize to the full colour at the
        // bottom edge, matching the rectangle drawn at that top offset.
        val brush = Brush.verticalGradient(colors, height - edgeSize, height)
        val top = height - edgeSize
        val width = drawScope.size.width
        drawScope.drawRect(brush = brush, topLeft = Offset(0.0f, top), size = Size(width, edgeSize), alpha = alpha)
    }
}
