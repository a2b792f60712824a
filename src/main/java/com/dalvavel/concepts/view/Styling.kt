/*
 * Small helpers that pick light or dark resources for overlay styling and apply tint colors to
 * drawables and view groups. Each concepts function maps an isLight flag to one of two resources.
 * ViewGroup.updateBackground sets the control background and then recolors the image buttons and
 * text views returned by children().
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setControlBackground
import com.dalvavel.concepts.view.extensions.setTintColor

/**
 * Tints d in place and returns the same instance, so anything else holding that drawable sees the
 * tint too.
 */
internal fun Drawable.getTintedIcon(tintColor: Int): Drawable {
    return apply {
        setTint(tintColor)
    }
}

internal fun View.updateBackground(colors: TintColors) =
    setControlBackground(colors)

internal fun conceptsBackground(c: Context, isLight: Boolean): Drawable? =
    c.getDrawable(
        if (isLight)
            R.drawable.overlay_rounded_background_light
        else
            R.drawable.overlay_rounded_background_dark
    )

internal fun conceptsSubdued(c: Context, isLight: Boolean): Int =
    c.getColor(
        if (isLight)
            R.color.black_50pc
        else
            R.color.white_50pc
    )

internal fun conceptsText(c: Context, isLight: Boolean): Int =
    c.getColor(
        if (isLight)
            R.color.black
        else
            R.color.white
    )

/** Receiver forms of conceptsText and conceptsSubdued, which most callers use. */
@JvmName("conceptsTextOf")
internal fun Context.conceptsText(isLight: Boolean): Int = conceptsText(this, isLight)

@JvmName("conceptsSubduedOf")
internal fun Context.conceptsSubdued(isLight: Boolean): Int = conceptsSubdued(this, isLight)

internal fun conceptsTextDisabled(c: Context, isLight: Boolean): Int =
    c.getColor(
        if (isLight)
            R.color.off_white
        else
            R.color.dark_gray
    )

/**
 * The non-null assertion throws if the resource yields no drawable.
 */
internal fun Context.getTintedIcon(icon: Int, color: Int): Drawable =
    getDrawable(icon)!!.let { it.getTintedIcon(color) }

/**
 * ImageButton is tested before TextView, and other view types are left unchanged.
 */
internal fun ViewGroup.tintContent(foreground: Int) {
    children().forEach {
        if (it is ImageButton) {
            it.setTintColor(foreground)
        } else if (it is TextView) {
            it.setTextColor(foreground)
        }
    }
}

fun ViewGroup.updateBackground(foreground: Int, colors: TintColors) {
    setControlBackground(colors)
    tintContent(foreground)
}
