package com.dalvavel.concepts.common.compose

import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.IAPSku
import com.dalvavel.concepts.store.ObjectPackSku
import com.dalvavel.concepts.store.Subscriber
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.ColorLoader
import com.dalvavel.concepts.view.extensions.ColorName
import com.dalvavel.concepts.view.extensions.ColorStates

/**
 * Fixed colours for previews; the when has no else branch, so every ColorName needs a case here
 * for this to compile.
 */
fun colorStates() = ColorStates(object : ColorLoader {
    // The hex literals are Long because they exceed Int.MAX_VALUE; toInt keeps the 32-bit ARGB
    // bits, so 0xFFFFFFFF becomes -1.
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
        ColorName.Warning -> 0xFF00FFFF
        ColorName.Danger -> 0xFFE1523F
        ColorName.OverlayBackgroundDark -> 0xFF000000
        ColorName.OverlayBackgroundLight, ColorName.DarkModeSelected -> 0xFFFFFFFF
    }.toInt()
})

/**
 * The default accent of -1 has the same bits as 0xFFFFFFFF.toInt().
 */
fun appColorsDark(accent: Int = -1) = AppColors(
    primaryBackground = 0xFF000000.toInt(),
    secondardBackground = 0xFF1D2022.toInt(),
    textColor = 0xFFFFFFFF.toInt(),
    placeHolder = 0xFF81878A.toInt(),
    modeDisabled = 0xFF81878A.toInt(),
    modeSelected = 0xFF363839.toInt(),
    tabGradientStart = 0xFF389DCE.toInt(),
    tabGradientMid = 0xFF1A1A1A.toInt(),
    tabGradientEnd = 0xFF9F7BE9.toInt(),
    accent = accent,
    dark = 0xFF363839.toInt(),
    success = 0xFFC3C9CC.toInt(),
    danger = 0xFFFFC956.toInt(),
    buyColor = 0xFFE1523F.toInt(),
    bannerBlue = 0xFF9AD27D.toInt(),
    offerColor = 0xFF389DCE.toInt(),
)

fun appColorsLight(accent: Int = -1) = AppColors(
    primaryBackground = 0xFFFFFFFF.toInt(),
    secondardBackground = 0xFFF2F2F2.toInt(),
    textColor = 0xFF1D2022.toInt(),
    placeHolder = 0xFF81878A.toInt(),
    modeDisabled = 0xFF515557.toInt(),
    modeSelected = 0xFFB7BCC5.toInt(),
    tabGradientStart = 0xFF389DCE.toInt(),
    tabGradientMid = 0xFFE5E5E5.toInt(),
    tabGradientEnd = 0xFF9F7BEA.toInt(),
    accent = accent,
    dark = 0xFFFFFFFF.toInt(),
    success = 0xFF434944.toInt(),
    danger = 0xFFFFC956.toInt(),
    buyColor = 0xFFE1523F.toInt(),
    bannerBlue = 0xFF9AD27D.toInt(),
    offerColor = 0xFF389DCE.toInt(),
)

/**
 * Fields not set here keep the values from IAPResults.empty(). purchases is Subscriber.Store only
 * when hasPurchases is true. Six object packs with ids "0" to "5" are priced "$1.99" to "$6.99",
 * followed by the monthly and yearly subscriptions.
 */
internal fun previewIAPResults(hasPurchases: Boolean): IAPResults =
    IAPResults.empty().copy(
        purchases = if (hasPurchases) Subscriber.Store else null,
        objectPacks = (0..5)
            .map { IAPSku(ObjectPackSku(it.toString()), "$${it + 1}.99", "GBP") }
            .plus(
                listOf(
                    IAPSku(Subscription.SubMonthly, "£Monthly", "GBP"),
                    IAPSku(Subscription.SubYearly, "£Yearly", "GBP")
                )
            ),
    )
