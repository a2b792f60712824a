/*
 * Builds a sample bitmap on a white background, with a thick, round-capped X drawn corner to
 * corner in a random color.
 */
package com.dalvavel.concepts.data

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import java.util.Random

fun createBitmap(width: Int = 600, height: Int = 400): Bitmap {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.style = Paint.Style.STROKE
    paint.strokeCap = Paint.Cap.ROUND
    // Stroke width is a tenth of the bitmap width, so the default 600 px width gives 60 px lines.
    paint.strokeWidth = width.toFloat() / 10f
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(0xFFFFFFFF.toInt())
    // The random RGB part has its alpha byte forced to full via the Long OR, so the color is
    // always opaque.
    paint.color = (Random().nextInt(0xFFFFFF).toLong() or 0xFF000000L).toInt()
    canvas.drawLine(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
    canvas.drawLine(0f, bitmap.height.toFloat(), bitmap.width.toFloat(), 0f, paint)
    return bitmap
}
