/*
 * Draws the two store subscription buttons and a preview of them. Each button has two public
 * overloads, one taking AppColors and one taking StoreColors. Both read the same color fields from
 * their palette and forward plain color Ints to a private implementation, so each button's layout
 * is written once. The monthly button uses the caller's background and text colors inside a 1dp
 * outline. The yearly button always fills with the offer color and draws both of its lines in
 * white. In both buttons, the palette's secondary color becomes the disabled background.
 */
package com.dalvavel.concepts.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.StoreColors

/**
 * Preview of the store purchase buttons.
 */
@Composable
@Preview(showBackground = true)
fun ButtonPreviews() {
    // The dark palette gives the preview its colors, and the monthly button is handed that
    // palette's secondary and foreground colors directly.
    val colors = appColorsDark()
    Column {
        // These named arguments match the AppColors overload, whose parameters are price and
        // backgroundColor. The StoreColors overload calls them priceText and background, so
        // renaming either set breaks named calls like this one.
        MonthlyButton(
            onClick = {},
            colors = colors,
            price = "$4.99",
            backgroundColor = colors.secondary,
            textColor = colors.foreground,
        )
        // Separates the stacked buttons so the outline of the monthly button does not touch the
        // yearly button.
        Spacer(Modifier.height(Sizes.contentPaddingSmall))
        // offerText is the AppColors overload's name for the second line; the StoreColors overload
        // calls the same argument subText.
        YearlyButton(
            onClick = {},
            colors = colors,
            priceText = "$29.99",
            offerText = "skhg kjkhsjdfb sdbf",
        )
    }
}

/**
 * Monthly subscription button showing the price on an outlined background.
 *
 * @param onClick Callback invoked when the button is tapped.
 * @param colors Resolved color palette.
 * @param price Price text, e.g. `"$4.99"`.
 * @param backgroundColor Background color of the button.
 * @param textColor Color of the price text.
 * @param modifier Optional modifier.
 */
@Composable
fun MonthlyButton(
    onClick: () -> Unit,
    colors: AppColors,
    price: String,
    backgroundColor: Int,
    textColor: Int,
    modifier: Modifier = Modifier,
) = MonthlyButton(onClick, colors.buttonOutline, colors.secondary, price, backgroundColor, textColor, modifier)

/** The monthly button in the store colours. */
@Composable
fun MonthlyButton(
    onClick: () -> Unit,
    colors: StoreColors,
    priceText: String,
    background: Int,
    textColor: Int,
    modifier: Modifier = Modifier,
) = MonthlyButton(onClick, colors.buttonOutline, colors.secondary, priceText, background, textColor, modifier)

/**
 * Shared body of both public MonthlyButton overloads. Every color arrives as a packed ARGB Int and
 * is wrapped with Color(Int), so the alpha must be included: 0xFF000000.toInt() gives opaque
 * black, while 0x000000 would be fully transparent.
 */
@Composable
private fun MonthlyButton(
    onClick: () -> Unit,
    buttonOutline: Int,
    secondary: Int,
    price: String,
    backgroundColor: Int,
    textColor: Int,
    modifier: Modifier,
) {
    // Modifiers apply in order: first the caller's modifier, then full width, then a height that
    // wraps the price, then a 34dp minimum so a short label still yields a tappable height. Only
    // this button draws a border, and secondary is used only while the button is disabled.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(34.dp, 34.dp),
        elevation = noElevation(),
        border = BorderStroke(1.dp, SolidColor(Color(buttonOutline))),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(backgroundColor),
            disabledBackgroundColor = Color(secondary),
        ),
        contentPadding = PaddingValues(
            horizontal = Sizes.contentPaddingSmall,
            vertical = Sizes.contentPaddingSmall,
        ),
    ) {
        // Button content runs in a RowScope, so align(Alignment.CenterVertically) centers the
        // price vertically. fillMaxWidth with TextAlign.Start keeps the price at the start edge
        // instead of in the centered row arrangement.
        Text(
            text = price,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(Sizes.contentPaddingTiny)
                .align(Alignment.CenterVertically),
            style = TextStyle(
                color = Color(textColor),
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Start,
            ),
        )
    }
}

/**
 * Yearly subscription button in the offer color, showing the price with an offer line beneath it.
 *
 * @param onClick Callback invoked when the button is tapped.
 * @param colors Resolved color palette.
 * @param priceText Full yearly price, e.g. `"$29.99"`.
 * @param offerText Line shown beneath the price.
 * @param modifier Optional modifier.
 */
@Composable
fun YearlyButton(
    onClick: () -> Unit,
    colors: AppColors,
    priceText: String,
    offerText: String,
    modifier: Modifier = Modifier,
) = YearlyButton(onClick, colors.offer, colors.secondary, colors.white, priceText, offerText, modifier)

/** The yearly button in the store colours. */
@Composable
fun YearlyButton(
    onClick: () -> Unit,
    colors: StoreColors,
    priceText: String,
    subText: String,
    modifier: Modifier = Modifier,
) = YearlyButton(onClick, colors.offer, colors.secondary, colors.white, priceText, subText, modifier)

/**
 * Shared body of both public YearlyButton overloads. It has no border, fills with the offer color
 * and writes both lines in white, so callers can change these colors only through the palette.
 */
@Composable
private fun YearlyButton(
    onClick: () -> Unit,
    offer: Int,
    secondary: Int,
    white: Int,
    priceText: String,
    offerText: String,
    modifier: Modifier,
) {
    // Sizing, minimum size and content padding match MonthlyButton, so the two buttons line up
    // when they are stacked as in the preview.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(34.dp, 34.dp),
        elevation = noElevation(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(offer),
            disabledBackgroundColor = Color(secondary),
        ),
        contentPadding = PaddingValues(
            horizontal = Sizes.contentPaddingSmall,
            vertical = Sizes.contentPaddingSmall,
        ),
    ) {
        // Stacks the price above the offer line with a tiny gap. The CenterVertically in spacedBy
        // keeps the pair centered when the 34dp minimum makes the button taller than its text.
        Column(
            modifier = Modifier.padding(Sizes.contentPaddingTiny),
            verticalArrangement = Arrangement.spacedBy(Sizes.contentPaddingTiny, Alignment.CenterVertically),
        ) {
            // fillMaxWidth makes the price, and so the column, span the content width. The
            // column's default start alignment keeps both lines at the start edge.
            Text(
                text = priceText,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                style = TextStyle(
                    color = Color(white),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                ),
            )
            // With no fillMaxWidth, this line takes only its own width and wraps when it is longer
            // than the button. It is lighter and smaller than the price above it.
            Text(
                text = offerText,
                modifier = Modifier.wrapContentHeight(),
                style = TextStyle(
                    color = Color(white),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                ),
            )
        }
    }
}
