/*
 * Helpers that style overlay view groups and tint their parts to match a background and a
 * foreground color. tintOverlay takes one lightness flag from the foreground. It applies that
 * flag, inverted for the scrim drawables, to the scrims, close button and tabs, then passes the
 * raw colors on to each Tintable.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageButton
import com.google.android.material.tabs.TabLayout
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.drawable.OverlayBackground
import com.dalvavel.concepts.drawable.OverlayForeground
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setTintColor

/**
 * Clickable but never focusable, so the group absorbs taps that miss its children without taking
 * keyboard focus.
 */
fun ViewGroup.backgroundConsumesTouches(): Unit {
    isClickable = true
    isFocusable = false
    isFocusableInTouchMode = false
}

fun ViewGroup.styleDialogOverlay(): Unit {
    clipChildren = true
    clipToOutline = true
}

/**
 * Adds the overlay elevation on top of the clipping set by styleDialogOverlay.
 */
fun ViewGroup.styleOverlay() =
    styleDialogOverlay().also {
        elevation = resources.getDimension(R.dimen.overlay_elevation)
    }

fun tintOverlay(
    context: Context,
    background: Int,
    foreground: Int,
    scrims: ViewGroup?,
    closeBtn: ImageButton?,
    tabs: TabLayout?,
    colorStates: ColorStates? = null,
    tintables: List<Tintable> = listOf(),
    backgroundHighlight: Boolean = false,
): Unit {
    lightColor(foreground).let { light ->
        scrims?.background = OverlayBackground(context, !light)
        scrims?.foreground = OverlayForeground(context, !light, backgroundHighlight)
        closeBtn?.setTintColor(foreground)
        closeBtn?.tintRippleBackgroundBorderless(light)

        tabs?.let {
            // Tab text colors change only when colorStates is given, while the indicator color is
            // always set.
            colorStates?.let { cs -> it.setTabTextColors(cs.tabColors(light)) }
            it.setSelectedTabIndicatorColor(foreground)
        }

        tintables.forEach { it.tintContent(background, foreground) }
    }
}
