package com.dalvavel.concepts.view.extensions

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.alpha

/**
 * The theme colours of the overlays, dialogs and Compose screens, read by role through the
 * [ColorLoader]. `light` picks the light theme's colours, otherwise the dark theme's.
 */
class ColorStates(private val loader: ColorLoader) {

    @ColorInt
    fun overlayBackgroundColor(light: Boolean): Int =
        loader.loadColor(if (light) ColorName.OverlayBackgroundLight else ColorName.OverlayBackgroundDark)

    @ColorInt
    fun overlayForegroundColor(light: Boolean): Int =
        loader.loadColor(if (light) ColorName.LightModeSelected else ColorName.DarkModeSelected)

    /** The overlay's background (first) and foreground (second) colours. */
    fun colorPair(light: Boolean): Pair<Int, Int> =
        Pair(overlayBackgroundColor(light), overlayForegroundColor(light))

    @ColorInt
    fun secondaryBackgroundColor(light: Boolean): Int =
        loader.loadColor(if (light) ColorName.SecondardBackgroundLight else ColorName.SecondardBackgroundDark)

    /** The text colour of the theme: the selected colour, or the unselected one when subdued. */
    @ColorInt
    fun textColor(light: Boolean, subdued: Boolean): Int = when {
        subdued -> loader.loadColor(if (light) ColorName.LightModeUnselected else ColorName.DarkModeUnselected)
        else -> overlayForegroundColor(light)
    }

    /** Text colours by state: disabled, selected, and the plain (unselected) colour. */
    fun textColors(light: Boolean): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        ),
        intArrayOf(
            loader.loadColor(if (light) ColorName.LightModeDisabled else ColorName.DarkModeDisabled),
            overlayForegroundColor(light),
            textColor(light, true)
        )
    )

    /** Tab titles: the theme's text colour when selected, the tab's unselected colour otherwise. */
    fun tabColors(light: Boolean): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        ),
        intArrayOf(
            overlayForegroundColor(light),
            loader.loadColor(if (light) ColorName.LightModeTabUnselected else ColorName.DarkModeTabUnselected)
        )
    )

    /** Thumb of a switch: the input highlight when checked, white otherwise, faded when disabled. */
    fun switchThumbColors(): ColorStateList {
        val checked = loader.loadColor(ColorName.InputHighlight)
        val unchecked = loader.loadColor(ColorName.DarkModeSelected)
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                checked.alpha(127),
                unchecked.alpha(127),
                checked,
                unchecked
            )
        )
    }

    /** Text of an export option: the theme's text colour, the disabled colour when disabled. */
    fun exportOptionTextColor(light: Boolean): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(
            exportOptionDisabledColor(light),
            overlayForegroundColor(light)
        )
    )

    @ColorInt
    fun exportOptionDisabledColor(light: Boolean): Int =
        loader.loadColor(if (light) ColorName.LightModeDisabled else ColorName.DarkModeDisabled)

    /** The foreground drawn over a settings option's circle. */
    @DrawableRes
    fun settingsCircleForeground(light: Boolean): Int =
        if (light) R.drawable.settings_option_foreground_light else R.drawable.settings_option_foreground_dark

    /**
     * The colours of the Compose screens; `isSelected` picks the light theme. The canvas background
     * defaults to the overlay background.
     */
    fun appColors(isSelected: Boolean, canvasBackground: Int = overlayBackgroundColor(isSelected)): AppColors {
        val light = isSelected
        return AppColors(
            background = overlayBackgroundColor(light),
            secondary = secondaryBackgroundColor(light),
            foreground = overlayForegroundColor(light),
            subdued = textColor(light, true),
            subduedTab = loader.loadColor(if (light) ColorName.LightModeTabUnselected else ColorName.DarkModeTabUnselected),
            placeholder = loader.loadColor(if (light) ColorName.LightModePlaceholder else ColorName.DarkModePlaceholder),
            buy = loader.loadColor(ColorName.Buy),
            buyOneOff = loader.loadColor(if (light) ColorName.BuyOneOffLight else ColorName.BuyOneOffDark),
            offer = loader.loadColor(ColorName.Offer),
            canvasBackground = canvasBackground,
            warning = loader.loadColor(ColorName.Warning),
            danger = loader.loadColor(ColorName.Danger),
            success = loader.loadColor(ColorName.Success),
            inputHighlight = loader.loadColor(ColorName.InputHighlight),
            borderFocus = loader.loadColor(ColorName.BorderFocus),
            buttonOutline = loader.loadColor(if (light) ColorName.LightModeDisabled else ColorName.DarkModeDisabled),
            supportiveText = textColor(light, true)
        )
    }

    /** The store screens' colours of the theme. */
    fun storeColors(light: Boolean): StoreColors = appColors(light).let {
        StoreColors(
            background = it.background,
            secondary = it.secondary,
            foreground = it.foreground,
            subdued = it.subdued,
            subduedTab = it.subduedTab,
            placeholder = it.placeholder,
            buy = it.buy,
            buyOneOff = it.buyOneOff,
            offer = it.offer,
            canvasBackground = it.canvasBackground,
            buttonOutline = it.buttonOutline,
            supportiveText = it.supportiveText
        )
    }
}
