/*
 * The Kotlin (receiver) forms of the extension functions that live as static methods in the
 * Java *XKt classes of this package; Kotlin cannot import a Java static method as an extension.
 * Each one calls the Java method. The plain (receiver as first argument) forms are in
 * JavaFunctions.kt.
 */
package com.dalvavel.concepts.extensions

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import java.io.File
import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import java.util.Date

/**
 * Each line passes its receiver as the first argument of the Java static, with the remaining
 * parameters after it. Results, including on edge values, are entirely the Java method's.
 */
fun Float.dpToPx(): Float = ResourcesXKt.dpToPx(this)
/**
 * The overload is chosen by receiver type: an Int receiver returns Int here, while dpToPxFloat is
 * the Int form that returns Float.
 */
fun Int.dpToPx(): Int = ResourcesXKt.dpToPx(this)
fun Int.dpToPxFloat(): Float = ResourcesXKt.dpToPxFloat(this)
fun Int.pxToDp(): Int = ResourcesXKt.pxToDp(this)
fun Point.pxToDp(): Point = ResourcesXKt.pxToDp(this)
fun Float.pxfToDpf(): Float = ResourcesXKt.pxfToDpf(this)
/**
 * This makes the same Java call as pxfToDpf, so the two names give the same result for any Float.
 */
fun Float.pxToDp(): Float = ResourcesXKt.pxfToDpf(this)
fun PointF.toPoint(): Point = ResourcesXKt.toPoint(this)
fun Resources.headerBarBottom(): Int = ResourcesXKt.headerBarBottom(this)
fun Resources.isDarkMode(): Boolean = ResourcesXKt.isDarkMode(this)

/**
 * There are three Float overloads: Float bounds, Int bounds, or a ClosedFloatingPointRange such as
 * 0f..1f. The argument types at the call site choose the Java method.
 */
fun Float.asProgress(min: Float, max: Float): Float = FloatXKt.asProgress(this, min, max)
fun Float.asProgress(min: Int, max: Int): Float = FloatXKt.asProgress(this, min, max)
fun Float.asProgress(range: ClosedFloatingPointRange<Float>): Float = FloatXKt.asProgress(this, range)
/**
 * An Int receiver goes to IntXKt rather than FloatXKt, yet still returns Float.
 */
fun Int.asProgress(min: Int, max: Int): Float = IntXKt.asProgress(this, min, max)
fun Float.asValue(min: Float, max: Float): Float = FloatXKt.asValue(this, min, max)
fun Float.asValue(range: ClosedFloatingPointRange<Float>): Float = FloatXKt.asValue(this, range)
fun Float.bounded(min: Float, max: Float): Float = FloatXKt.bounded(this, min, max)
fun Int.bounded(min: Int, max: Int): Int = IntXKt.bounded(this, min, max)
fun Point.bounded(rect: Rect): Point = PointXKt.bounded(this, rect)
fun Float.round(decimals: Int): Float = FloatXKt.round(this, decimals)
fun Float.truncate(): Float = FloatXKt.truncate(this)
/**
 * Declared infix, so a call reads as value within 0f..1f.
 */
infix fun Float.within(range: ClosedFloatingPointRange<Float>): Boolean = FloatXKt.within(this, range)
/**
 * The block may return null while the result is a non-null Int. What a null does is decided by
 * IntXKt.ifZero.
 */
fun Int.ifZero(block: () -> Int?): Int = IntXKt.ifZero(this, block)
/**
 * The Double receiver becomes the first Java argument, the one JavaFunctions.kt names yearly.
 */
fun Double.calculateDiscount(monthly: Double): Double = IntXKt.calculateDiscount(this, monthly)

/**
 * As an operator it lets Kotlin write point / 2.
 */
operator fun Point.div(divisor: Int): Point = PointXKt.div(this, divisor)
/**
 * No return type is declared, so Kotlin takes it from PointXKt.toVector.
 */
fun Point.toVector() = PointXKt.toVector(this)

fun Paint.FontMetrics.ascentSize(): Float = FontXKt.ascentSize(this)

fun Bitmap.blur(context: Context, width: Int, height: Int, scaleFactor: Float): Bitmap =
    BitmapXKt.blur(this, context, width, height, scaleFactor)
fun File.isImage(): Boolean = BitmapXKt.isImage(this)
fun File.saveBase64ToFile(content: String) = Base64XKt.saveBase64ToFile(this, content)

fun String.daysSince(dateFormat: DateFormat, date: Date): Int = DateXKt.daysSince(this, dateFormat, date)
/**
 * Takes a SimpleDateFormat, while daysSince above accepts any DateFormat.
 */
fun String.overNDaysSince(dateFormat: SimpleDateFormat, date: Date, days: Int): Boolean =
    DateXKt.overNDaysSince(this, dateFormat, date, days)
fun Date.toYYYYMMDD(): String = DateXKt.toYYYYMMDD(this)
/**
 * A Long receiver and a Date receiver share this name, and both go to DateXKt.toYYYYMMDD.
 */
fun Long.toYYYYMMDD(): String = DateXKt.toYYYYMMDD(this)
fun Long.withinDays(days: Int, now: Long): Boolean = DateXKt.withinDays(this, days, now)

fun String.isLowerVersion(other: String): Boolean = VersioningKt.isLowerVersion(this, other)

fun String.asDecimal(): Double? = StringXKt.asDecimal(this)
fun String.endsWithAny(list: List<String>): Boolean = StringXKt.endsWithAny(this, list)
fun String.fileName(): String = StringXKt.fileName(this)
fun String.isUrl(): Boolean = StringXKt.isUrl(this)
fun String.lowercaseFirstLetter(): String = StringXKt.lowercaseFirstLetter(this)
fun String.matchClosest(list: List<String>): String = StringXKt.matchClosest(this, list)
fun String.replaceLast(old: String, new: String): String = StringXKt.replaceLast(this, old, new)
fun String.sha1(): String = StringXKt.sha1(this)
/**
 * toIntSafe returns a nullable Int, while toLongSafe declares a non-null Long.
 */
fun String.toIntSafe(): Int? = StringXKt.toIntSafe(this)
fun String.toLongSafe(): Long = StringXKt.toLongSafe(this)
fun String.trimFileExtension(): String = StringXKt.trimFileExtension(this)
fun String.trimFileNumberSuffix(): String = StringXKt.trimFileNumberSuffix(this)

/**
 * The return type is inferred from the Java method.
 */
fun Uri.getOriginalFilename(contentResolver: ContentResolver, fallback: String) =
    UriXKt.getOriginalFilename(this, contentResolver, fallback)
fun Uri.isContent(): Boolean = UriXKt.isContent(this)
fun Uri.isFile(): Boolean = UriXKt.isFile(this)
fun Uri.isPhotoPickerUri(): Boolean = UriXKt.isPhotoPickerUri(this)

/** The string, or [default] when it is empty. */
fun String.defaultEmpty(default: String): String = ifEmpty { default }

/** Receiver form of isLargeScreen(resources) (ScreenSizeX.kt). */
fun Resources.isLargeScreen(): Boolean = isLargeScreen(this)

/** Receiver form of isLargeScreen(view) (ScreenSizeX.kt). */
fun android.view.View.isLargeScreen(): Boolean = isLargeScreen(this)
