/*
 * Draws a pack's price or purchase state, either as a small clickable Material button or as bare
 * content, chosen by BuyButtonState.showAsButton. Both paths go through IconOrText, which asks the
 * pack's purchase button for a PriceDisplay given the VIP flag. It then draws a tinted icon or
 * bold centred text in the state's foreground colour. A preview stacks one purchasable and one
 * purchased pack using the dark app colours.
 */
package com.dalvavel.concepts.objects.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.compose.model.BuyButtonState
import com.dalvavel.concepts.objects.compose.model.PackPurchaseButton
import com.dalvavel.concepts.objects.compose.model.PriceDisplay
import com.dalvavel.concepts.objects.compose.model.ObjectsStateKt.buttonColors
import com.dalvavel.concepts.objects.compose.priceDisplay

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PackPriceButton(
    onItemClick: () -> Unit,
    buyButtonState: BuyButtonState,
    vip: Boolean,
    modifier: Modifier = Modifier,
) = with(buyButtonState) {
    // backgroundColor is unwrapped with !!, so any state shown as a button must carry a non-null
    // background colour or composition throws. The same colour fills both enabled and disabled
    // backgrounds, so disabling the button changes whether it responds to clicks but not its fill.
    if (showAsButton) {
        // Turning off minimum interactive size enforcement keeps the button at the fixed 34 by 34
        // dp set below. Otherwise Material would pad it out to its larger touch target.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false,
            content = {
                Button(
                    onClick = remember(onItemClick) { { onItemClick() } },
                    modifier = modifier
                        .padding(0.dp)
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .size(34.dp, 34.dp),
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(buttonColors.backgroundColor!!),
                        disabledBackgroundColor = Color(buttonColors.backgroundColor!!),
                    ),
                    contentPadding = PaddingValues(
                        vertical = Sizes.contentPaddingSmall,
                        horizontal = Sizes.contentPaddingSmall
                    )
                ) {
                    // The caller's modifier is applied to the button only, not to the content
                    // inside it.
                    IconOrText(
                        state = buyButtonState,
                        vip = vip,
                        modifier = Modifier
                    )
                }
            }
        )
    } else {
        // Without a button the content is drawn directly with no click handling, so onItemClick is
        // never called on this path.
        IconOrText(
            state = buyButtonState,
            vip = vip,
            modifier = modifier
        )
    }
}

@Composable
private fun IconOrText(
    state: BuyButtonState,
    vip: Boolean,
    modifier: Modifier
) {
    // priceDisplay turns the purchase state and vip flag into either an icon resource or a string,
    // and this when covers both PriceDisplay variants. The icon has no content description.
    when(val string = state.packPurchaseButton.priceDisplay(vip)) {
        is PriceDisplay.Icon ->
            Icon(
                painter = painterResource(string.icon),
                contentDescription = null,
                modifier = modifier,
                tint = Color(state.buttonColors.foregroundColor)
            )
        is PriceDisplay.Text ->
            Text(
                text = string.text,
                modifier = modifier.wrapContentWidth(),
                style = TextStyle(
                    color = Color(state.buttonColors.foregroundColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center
                )
            )
    }
}

@Preview
@Composable
fun PreviewPriceButton() = appColorsDark().let {
    Column {
        // First preview entry: a pack still to buy at 1.99, coloured by buttonColors(true, ...)
        // from the dark palette, non-VIP.
        PackPriceButton(
            onItemClick = remember { {} },
            buyButtonState = BuyButtonState(
                PackPurchaseButton.ToPurchase("1.99"),
                false,
                buttonColors(true, it)
            ),
            vip = false
        )
        // Separates the two previews by the same small padding the button uses inside.
        Spacer(Modifier.height(Sizes.contentPaddingSmall))
        // Second preview entry: an already purchased pack, coloured by buttonColors(false, ...),
        // so it shows the other branch of priceDisplay.
        PackPriceButton(
            onItemClick = remember { {} },
            buyButtonState = BuyButtonState(
                PackPurchaseButton.Purchased,
                false,
                buttonColors(false, it)
            ),
            vip = false
        )
    }
}
