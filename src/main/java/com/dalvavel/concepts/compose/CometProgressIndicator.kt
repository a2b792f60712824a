package com.dalvavel.concepts.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

private const val RotationDurationMs = 1200
private const val CometSpanFraction = 0.75f
private const val CometHeadAlpha = 0.7f

/**
 * A 24 dp ring whose gradient stroke (a comet: its head at 0.7 alpha, fading out over three
 * quarters of the turn) turns a full 360 degrees every 1200 ms.
 */
@Composable
fun CometProgressIndicator(color: Color, modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition()
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(RotationDurationMs, easing = LinearEasing), RepeatMode.Restart)
    )
    Canvas(modifier.size(24.dp)) {
        val transparent = color.copy(alpha = 0f)
        val brush = Brush.sweepGradient(
            0f to color.copy(alpha = CometHeadAlpha),
            CometSpanFraction to transparent,
            1f to transparent,
            center = center
        )
        // Shift by a quarter turn so the head starts at the top.
        rotate(rotation - 90f, center) {
            drawCircle(brush, 10.dp.toPx(), center, style = Stroke(1.dp.toPx()))
        }
    }
}
