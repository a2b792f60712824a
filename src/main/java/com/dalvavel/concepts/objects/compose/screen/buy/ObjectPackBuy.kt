/*
 * Draws the buy screen for an object pack as a full-size box holding a background-colored,
 * vertically scrolling column. Once pack state is present, the column stacks a back button, a
 * subscription heading and monthly and yearly subscription buttons. When the pack has both a
 * market id and a price, a one-off purchase section with small print and legal links follows. User
 * actions leave the screen only as UIEvent values sent through onEvent, and subscription price
 * labels come from the caller's priceText function. A preview wires sample state and a store
 * string loader into the screen.
 */
package com.dalvavel.concepts.objects.compose.screen.buy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.ConceptsTextButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.StoreAccountConfig
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.ObjectsBackButton
import com.dalvavel.concepts.objects.domain.model.buy.BuyObjectPackState
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.compose.MiniStoreSubscriptionButtons
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.flowOf

/**
 * subscriptionState and priceText are not read here; they go unchanged to
 * MiniStoreSubscriptionButtons, which decides how to show them.
 */
@Composable
fun ObjectPackBuy(
    objectPackInfo: BuyObjectPackState?,
    subscriptionState: Int?,
    colors: AppColors,
    onEvent: (UIEvent) -> Unit,
    priceText: (DynamicText) -> String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // rememberScrollState keeps the scroll position across recompositions, so the stacked
        // sections can run past the screen height without losing the user's place.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color(colors.background), RectangleShape)
                .verticalScroll(rememberScrollState()),
        ) {
            // While objectPackInfo is null the screen shows only the colored background, with no
            // back button, so navigation back depends on other input until state arrives.
            if (objectPackInfo != null) {
                ObjectsBackButton(colors, { onEvent(UIEvent.NavigateBack) })
                SubscriptionHeading(colors, Modifier.padding(horizontal = Sizes.contentPadding))
                // The two lambdas map the monthly and yearly taps to BuyMonthly and BuyYearly
                // respectively; passing them in the wrong order would swap the purchased plan.
                MiniStoreSubscriptionButtons(
                    subscriptionState,
                    colors,
                    priceText,
                    { onEvent(UIEvent.BuyMonthly) },
                    { onEvent(UIEvent.BuyYearly) },
                    Modifier.padding(horizontal = Sizes.contentPadding),
                )
                // Both null checks let marketId and packPrice be passed below as non-null values.
                // If either is missing the whole one-off section is left out, so a pack with a
                // price but no market id offers only subscriptions.
                if (objectPackInfo.marketId != null && objectPackInfo.packPrice != null) {
                    BuyPackOneOff(
                        colors,
                        onBuyClick = { onEvent(UIEvent.BuyPack(objectPackInfo.marketId)) },
                        price = objectPackInfo.packPrice,
                        onTermsClick = { onEvent(UIEvent.TermsOfServiceTapped) },
                        onPrivacyClick = { onEvent(UIEvent.PrivacyPolicyTapped) },
                    )
                }
            }
        }
    }
}

/**
 * Lays out the one-off purchase section: the formatted price line that starts the purchase, the
 * one-time and subscription small print, then the terms and privacy links, each separated by
 * spacers.
 */
@Composable
private fun BuyPackOneOff(
    colors: AppColors,
    onBuyClick: () -> Unit,
    price: String,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Sizes.contentPadding, end = Sizes.contentPadding),
    ) {
        // The price is inserted into the buy_single_pack string resource. Only this text responds
        // to taps, so the purchase starts from this line and not from the rest of the section.
        Text(
            stringResource(com.dalvavel.concepts.objects.R.string.buy_single_pack, price),
            modifier = Modifier
                .padding(top = Sizes.contentPaddingLarge)
                .clickable(onClick = onBuyClick),
            style = TextStyle(
                color = Color(colors.buy),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
        Spacer(Modifier.height(Sizes.contentPadding))
        Text(
            stringResource(com.dalvavel.concepts.store.R.string.onetimepurchase_smallprint),
            style = TextStyle(
                color = Color(colors.subdued),
                fontSize = 12.sp,
            ),
        )
        Spacer(Modifier.height(Sizes.contentPaddingLarge))
        Text(
            stringResource(com.dalvavel.concepts.store.R.string.subscription_smallprint),
            style = TextStyle(color = Color(colors.subdued), fontSize = 12.sp),
        )
        Spacer(Modifier.height(Sizes.contentPaddingLarge))
        ConceptsTextButton(
            onClick = { onTermsClick() },
            textRes = com.dalvavel.concepts.common.R.string.terms_of_service,
            textColor = colors.buy,
            fontSize = 12.sp,
        )
        Spacer(Modifier.height(Sizes.contentPaddingLarge))
        ConceptsTextButton(
            onClick = { onPrivacyClick() },
            textRes = com.dalvavel.concepts.common.R.string.privacy_policy,
            textColor = colors.buy,
            fontSize = 12.sp,
        )
        Spacer(Modifier.height(Sizes.contentPaddingLarge))
    }
}

@Preview
@Composable
fun ObjectPackDetailPreview() {
    // The sample subscription state feeds both the screen and, through flowOf, the string loader,
    // so the two see the same value.
    val subscriptionState: Int? = 7
    val state = BuyObjectPackState(
        "marketPack2",
        "1.99",
        StoreAccountConfig(com.dalvavel.concepts.store.R.string.store_name_play),
        "1.99",
        "19.99"
    )
    // The loader's price lambda ignores its DynamicPriceValue and always returns "2.99"; its
    // loadString method is handed to the screen as priceText.
    val storeStringLoader = StoreStringLoader(
        LocalResources.current,
        com.dalvavel.concepts.store.R.string.store_name_play,
        flowOf(subscriptionState),
    ) { _: DynamicPriceValue -> "2.99" }
    val colors = appColorsDark()
    // The sample state has both a market id and a pack price, so the preview also renders the
    // one-off section using the state's "1.99" price.
    ObjectPackBuy(
        state,
        subscriptionState = subscriptionState,
        colors,
        onEvent = {},
        priceText = storeStringLoader::loadString,
    )
}
