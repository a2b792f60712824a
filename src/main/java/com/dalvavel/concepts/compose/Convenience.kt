/*
 * Draws gradient fades over the top and bottom edges of scrolling content, and each fade's opacity
 * follows how far the content can still scroll toward that edge. Both modifiers draw the content
 * first and then paint the fades over it, and they share drawBottomFadingEdge for the lower band.
 * Sizes and offsets are handled as two floats packed into one Long.
 */
package com.dalvavel.concepts.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// === ButtonElevation ===========================================================
// Every elevation (default, pressed, disabled, hovered, focused) is zero.
@Composable
fun noElevation(): ButtonElevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)

// === Fading Edges Compose ================================================
fun Modifier.bottomFadingEdge(scrollState: ScrollState, edgeColor: Color, height: Float = 32f): Modifier {
    return drawWithContent {
        drawContent()
        // The fade height is converted to pixels with toPx, and the band is drawn after
        // drawContent so that it sits above the content.
        drawBottomFadingEdge(scrollState, edgeColor, height.dp.toPx())
    }
}

fun Modifier.verticalFadingEdges(scrollState: ScrollState, edgeColor: Color, height: Float = 32f): Modifier {
    return drawWithContent {
        drawContent()
        val fadeHeight = height.dp.toPx()
        // Top opacity grows with the scroll offset: 16 px scrolled under a 64 px band gives 0.25,
        // and from 64 px on it stays at 1. At offset 0 it is 0, and no top band is drawn.
        val alpha = (scrollState.value / fadeHeight).coerceIn(0f, 1f)
        if (alpha > 0f) {
            val brush = Brush.verticalGradient(listOf(edgeColor, Color.Transparent), 0f, fadeHeight)
            // Top-left stays at the origin; the band is as wide as the content and fadeHeight high.
            drawRect(brush, Offset.Zero, Size(size.width, fadeHeight), alpha)
        }
        drawBottomFadingEdge(scrollState, edgeColor, fadeHeight)
    }
}

private fun DrawScope.drawBottomFadingEdge(scrollState: ScrollState, edgeColor: Color, fadeHeight: Float) {
    // Bottom opacity follows the distance still left to scroll. At the end of the scroll, max
    // equals value, so alpha is 0 and nothing is drawn.
    val alpha = ((scrollState.maxValue - scrollState.value) / fadeHeight).coerceIn(0f, 1f)
    if (alpha > 0f) {
        val colors = listOf(Color.Transparent, edgeColor)
        // The gradient runs from transparent at the content height minus fadeHeight to edgeColor
        // at the bottom edge.
        val top = size.height - fadeHeight
        val brush = Brush.verticalGradient(colors, top, size.height)
        drawRect(brush, Offset(0f, top), Size(size.width, fadeHeight), alpha)
    }
}
