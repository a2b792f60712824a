/*
 * The plain forms (receiver as first argument) of the Java *XKt functions of this package, for
 * the Kotlin callers that call them that way. Each one calls the Java method.
 */
package com.dalvavel.concepts.extensions

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import android.icu.text.DateFormat
import java.util.Date

fun dpToPx(dp: Float): Float = ResourcesXKt.dpToPx(dp)
fun dpToPx(dp: Int): Int = ResourcesXKt.dpToPx(dp)
fun dpToPxFloat(dp: Int): Float = ResourcesXKt.dpToPxFloat(dp)
fun pxToDp(px: Int): Int = ResourcesXKt.pxToDp(px)
fun pxfToDpf(px: Float): Float = ResourcesXKt.pxfToDpf(px)
fun asProgress(value: Float, min: Float, max: Float): Float = FloatXKt.asProgress(value, min, max)
fun asProgress(value: Float, range: ClosedFloatingPointRange<Float>): Float = FloatXKt.asProgress(value, range)
fun asValue(progress: Float, min: Float, max: Float): Float = FloatXKt.asValue(progress, min, max)
fun bounded(value: Float, min: Float, max: Float): Float = FloatXKt.bounded(value, min, max)
fun bounded(value: Int, min: Int, max: Int): Int = IntXKt.bounded(value, min, max)
fun round(value: Float, decimals: Int): Float = FloatXKt.round(value, decimals)
fun calculateDiscount(yearly: Double, monthly: Double): Double = IntXKt.calculateDiscount(yearly, monthly)
fun blur(img: Bitmap, context: Context, width: Int, height: Int, scaleFactor: Float): Bitmap =
    BitmapXKt.blur(img, context, width, height, scaleFactor)
fun saveBase64ToFile(file: File, content: String) = Base64XKt.saveBase64ToFile(file, content)
fun daysSince(date: String, dateFormat: DateFormat, now: Date): Int = DateXKt.daysSince(date, dateFormat, now)
fun isLowerVersion(version: String, other: String): Boolean = VersioningKt.isLowerVersion(version, other)
fun trimFileNumberSuffix(name: String): String = StringXKt.trimFileNumberSuffix(name)

/** Plain form of Int.lightColor (ColorX.kt). */
fun lightColor(color: Int): Boolean = color.lightColor()

/** Plain form of Int.alpha(value) (ColorX.kt): the colour with its alpha byte set to [value]. */
fun alpha(color: Int, value: Int): Int = color.alpha(value)
