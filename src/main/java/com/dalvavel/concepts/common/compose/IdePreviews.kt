/*
 * Supplies fixed colors and purchase data for IDE previews, with nothing loaded at runtime.
 * colorStates answers every ColorName from a fixed table. appColorsDark and appColorsLight build
 * full palettes in which only the canvas background comes from the caller. previewIAPResults
 * derives its results from the empty ones.
 */
package com.dalvavel.concepts.common.compose

import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.ColorLoader
import com.dalvavel.concepts.view.extensions.ColorName
import com.dalvavel.concepts.view.extensions.ColorStates

/**
 * Hex literals above 0x7FFFFFFF are Long in Kotlin, so the whole when yields a Long. The single
 * toInt at the end keeps the low 32 bits as a signed ARGB Int.
 */
fun colorStates() = ColorStates(object : ColorLoader {
    // The when has no else branch, so it must name every ColorName to compile, and any new color
    // name needs a branch here. Names that share a value share a branch.
    override fun loadColor(colorName: ColorName): Int = when (colorName) {
        ColorName.SecondardBackgroundDark -> 0xFF1A1A1A
        ColorName.SecondardBackgroundLight -> 0xFFF2F2F2
        ColorName.DarkModePlaceholder, ColorName.DarkModeDisabled, ColorName.LightModeTabUnselected -> 0xFF515557
        ColorName.DarkModeUnselected, ColorName.LightModeUnselected -> 0xFF81878A
        ColorName.LightModeSelected -> 0xFF1D2022
        ColorName.LightModeDisabled, ColorName.DarkModeTabUnselected -> 0xFFA1A1A1
        ColorName.LightModePlaceholder -> 0xFFB7BCC5
        ColorName.Buy, ColorName.InputHighlight -> 0xFF389DCE
        ColorName.BuyOneOffLight, ColorName.BuyOneOffDark -> 0xFF496D6F
        ColorName.Offer -> 0xFF9F7BE9
        ColorName.Success -> 0xFF9AD27D
        ColorName.Warning -> 0xFFFFC956
        ColorName.Danger -> 0xFFE1523F
        ColorName.BorderFocus -> 0xFF389DCE
        ColorName.OverlayBackgroundDark -> 0xFF000000
        ColorName.OverlayBackgroundLight, ColorName.DarkModeSelected -> 0xFFFFFFFF
    }.toInt()
})

/**
 * Each literal needs its own toInt for the same Long-to-Int reason. accent is copied into
 * canvasBackground unchanged, and every other field is a constant.
 */
fun appColorsDark(accent: Int = -1) = AppColors(
    background = 0xFF000000.toInt(),
    secondary = 0xFF1D2022.toInt(),
    foreground = 0xFFFFFFFF.toInt(),
    placeholder = 0xFF81878A.toInt(),
    subdued = 0xFF81878A.toInt(),
    buttonOutline = 0xFF363839.toInt(),
    buy = 0xFF389DCE.toInt(),
    subduedTab = 0xFF1A1A1A.toInt(),
    offer = 0xFF9F7BE9.toInt(),
    buyOneOff = 0xFF496D6F.toInt(),
    canvasBackground = accent,
    supportiveText = 0xFF363839.toInt(),
    borderFocus = 0xFFC3C9CC.toInt(),
    warning = 0xFFFFC956.toInt(),
    danger = 0xFFE1523F.toInt(),
    success = 0xFF9AD27D.toInt(),
    inputHighlight = 0xFF389DCE.toInt(),
)

/**
 * This has the same fields and accent handling as appColorsDark. buy, buyOneOff, placeholder,
 * warning, danger, success and inputHighlight match the dark palette.
 */
fun appColorsLight(accent: Int = -1) = AppColors(
    background = 0xFFFFFFFF.toInt(),
    secondary = 0xFFF2F2F2.toInt(),
    foreground = 0xFF1D2022.toInt(),
    placeholder = 0xFF81878A.toInt(),
    subdued = 0xFF515557.toInt(),
    buttonOutline = 0xFFB7BCC5.toInt(),
    buy = 0xFF389DCE.toInt(),
    subduedTab = 0xFFE5E5E5.toInt(),
    offer = 0xFF9F7BEA.toInt(),
    buyOneOff = 0xFF496D6F.toInt(),
    canvasBackground = accent,
    supportiveText = 0xFFFFFFFF.toInt(),
    borderFocus = 0xFF434944.toInt(),
    warning = 0xFFFFC956.toInt(),
    danger = 0xFFE1523F.toInt(),
    success = 0xFF9AD27D.toInt(),
    inputHighlight = 0xFF389DCE.toInt(),
)

/**
 * Fields not set here keep the values from IAPResults.empty(). With hasPurchases the preview user
 * is a paying subscriber.
 */
internal fun previewIAPResults(hasPurchases: Boolean): IAPResults =
    IAPResults.empty().copy(
        subscriber = if (hasPurchases) com.dalvavel.concepts.store.Subscriber.Store else null,
        paidSubscriber = hasPurchases,
    )
