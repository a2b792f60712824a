/*
 * Helpers for packed ARGB colour values: setting and reading the alpha byte, darkening, light and
 * black tests, and turning colours into float channels.
 */
package com.dalvavel.concepts.extensions

import android.graphics.Color
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The mask clears the top byte, so adding the shifted value sets alpha; the value should be
 * 0..255.
 */
fun Long.alpha(value: Long) = (this and 0xffffff) + (value shl 24)

fun Long.alphaValue() = (this shr 24) / 255f

/* Alpha for color with Ints */

fun Int.opaque(): Int = (this or 0xFF000000.toInt())

infix fun Int.alpha(value: Int) = (this and 0xffffff) + (value shl 24)

/**
 * True gives fully opaque (0xff), false about half alpha (0x7f).
 */
fun Int.alpha(value: Boolean) = this.alpha(if (value) 0xff else 0x7f)

fun Int.alphaValue() = Color.alpha(this) / 255f

fun Float.asIntAlpha() = (this * 255).roundToInt()

/**
 * The array needs at least three slots; each channel is scaled to 0..1.
 */
fun Int.colorToRGB(float: FloatArray) {
    float[0] = Color.red(this) / 255f
    float[1] = Color.green(this) / 255f
    float[2] = Color.blue(this) / 255f
}

fun Int.darkenBy(percent: Float): Int {
    // A fully transparent colour becomes black whose alpha grows with percent, e.g. 0.2 gives
    // alpha 51.
    return if (Color.alpha(this) == 0) {
        val value = (0xFF * percent).roundToInt()
        Color.argb(value, 0x00, 0x00, 0x00)
    } else {
        // Otherwise each RGB channel is scaled by 1 - percent and the result is opaque, e.g. red
        // 200 at 0.25 becomes 150.
        val remain = 1f - percent
        Color.argb(
            0xFF,
            (Color.red(this) * remain).roundToInt(),
            (Color.green(this) * remain).roundToInt(),
            (Color.blue(this) * remain).roundToInt()
        )
    }
}

fun Int.lightColor(): Boolean {
    // The colour is treated as light if its alpha is below 90 (out of 255)
    // OR if its luminance is above 0.3.
    val luminance = 0.3f
    return Color.alpha(this) < 90 || Color.luminance(this) > luminance
}

fun Int.isBlack(): Boolean {
    return Color.luminance(this) < 0.05f
}

fun htmlColorToInt(color: String) = color.removePrefix("#").toLong(0x10).toInt().opaque()

/**
 * Check if the hues of two colors differ by less than [threshold].
 */
fun Int.autoContrastAgainst(other: Int, threshold: Float = 0.1f)
    = abs(ColorX.INSTANCE.hue(this) - ColorX.INSTANCE.hue(other)) < threshold
