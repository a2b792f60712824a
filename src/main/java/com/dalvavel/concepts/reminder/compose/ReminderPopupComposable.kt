/*
 * Renders a purchase reminder popup whose content is chosen from PurchaseReminderViewModel.State.
 * ReminderPopupComposable routes on state.type and showPurchaseConfirmed to a purchase
 * confirmation screen or to one of two offer cards, SubscriptionReminderComposable or
 * EssentialsReminderComposable. Both offer cards share one layout: a rounded, scrollable,
 * fixed-width column with a banner, three texts and a store block, with a close button drawn over
 * its top-end corner. No UI state is kept here; each tap becomes a UIEvent passed to onEvent, and
 * the store block's dynamic strings come from loadString.
 */
package com.dalvavel.concepts.reminder.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.interstitial.composable.MiniStoreEssentialsContent
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.interstitial.composable.MiniStoreSubscriptionContent
import com.dalvavel.concepts.store.compose.StoreEssentialsPurchased
import com.dalvavel.concepts.store.compose.StoreSubscriptionPurchased
import com.dalvavel.concepts.store.model.BuyButton
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.store.model.PricingButton
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.flowOf

/**
 * Picks one of four screens from state and passes every user action up through onEvent as a
 * PurchaseReminderViewModel.UIEvent.
 */
@Composable
internal fun ReminderPopupComposable(
    state: PurchaseReminderViewModel.State,
    colors: AppColors,
    onEvent: (PurchaseReminderViewModel.UIEvent) -> Unit,
    loadString: (DynamicText) -> String
) {
    // Branches are tested top to bottom, so the two confirmation checks must stay above the plain
    // Essentials check, or a confirmed Essentials purchase would still show the offer. Any state
    // not matched above falls to the subscription offer, for example Subscriptions with
    // showPurchaseConfirmed false.
    when {
        state.type == PurchaseReminderViewModel.Type.Subscriptions && state.showPurchaseConfirmed -> {
            // The five callbacks are positional, so their order must match the parameters of
            // StoreSubscriptionPurchased. The manage-subscriptions event carries nativeStore from
            // the state captured in this composition.
            StoreSubscriptionPurchased(
                colors,
                { onEvent(PurchaseReminderViewModel.UIEvent.AskUsAnything) },
                { onEvent(PurchaseReminderViewModel.UIEvent.LearnProFeaturesTapped) },
                { onEvent(PurchaseReminderViewModel.UIEvent.ManageSubscriptionsTapped(state.nativeStore)) },
                { onEvent(PurchaseReminderViewModel.UIEvent.StartSketchingTapped) },
                { onEvent(PurchaseReminderViewModel.UIEvent.CloseButtonTapped) }
            )
        }
        state.type == PurchaseReminderViewModel.Type.Essentials && state.showPurchaseConfirmed -> {
            // The Essentials confirmation wires only the start-sketching and close events.
            StoreEssentialsPurchased(
                colors,
                { onEvent(PurchaseReminderViewModel.UIEvent.StartSketchingTapped) },
                { onEvent(PurchaseReminderViewModel.UIEvent.CloseButtonTapped) }
            )
        }
        state.type == PurchaseReminderViewModel.Type.Essentials -> {
            // termsChecked is the only field of state the Essentials offer reads.
            EssentialsReminderComposable(
                colors = colors,
                onEvent = onEvent,
                termsChecked = state.termsChecked,
                loadString = loadString
            )
        }
        else -> {
            // The subscription offer takes the whole state; of it, only freeTrialDays is read.
            SubscriptionReminderComposable(state, colors, onEvent, loadString)
        }
    }
}

/**
 * Lays out a Subscriptions reminder and an Essentials reminder side by side with dark colors and
 * no-op event handlers.
 */
@Composable
internal fun ReminderPreview() {
    // termsChecked is not passed, so both cards use the State default for it.
    val state = PurchaseReminderViewModel.State(
        nativeStore = StoreSubscriptionSource.Play,
        type = PurchaseReminderViewModel.Type.Subscriptions,
        showPurchaseConfirmed = false,
        freeTrialDays = 7
    )
    val appColors = appColorsDark()
    // The loader is fed fixed values: the Play store name resource, a one-value flow of 7 and a
    // price lambda returning "1.99". Its loadString method then serves as the loadString callback.
    val loader = StoreStringLoader(
        LocalResources.current,
        com.dalvavel.concepts.store.R.string.store_name_play,
        flowOf(7),
        { "1.99" }
    )
    // The Row places the two 600 dp cards next to each other.
    Row {
        ReminderPopupComposable(state, appColors, { }, loader::loadString)
        EssentialsReminderComposable(appColors, { }, state.termsChecked, loader::loadString)
    }
}

// region common
@Composable
internal fun SubscriptionReminderComposable(
    state: PurchaseReminderViewModel.State,
    colors: AppColors,
    onEvent: (PurchaseReminderViewModel.UIEvent) -> Unit,
    loadString: (DynamicText) -> String
) {
    // The 16 dp clip rounds everything inside. TopEnd alignment places the CloseButton, drawn
    // after the Column, over the card's top-right corner.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopEnd
    ) {
        // The width is fixed at 600 dp. verticalScroll lets the content scroll when it is taller
        // than the space it gets.
        Column(
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Horizontal padding shared by the texts and the store content.
            val textModifier = Modifier.padding(start = Sizes.contentPaddingLarge, end = Sizes.contentPaddingLarge)
            // The background is painted inside the clipped Box, so its corners follow the outer 16
            // dp rounding.
            Box(
                modifier = Modifier.background(Color(colors.background), RectangleShape),
                contentAlignment = Alignment.TopEnd
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The light banner is chosen when lightColor() reports the background as
                    // light, otherwise the dark one. The image has no content description.
                    Image(
                        painter = painterResource(
                            if (colors.background.lightColor()) R.drawable.reengagement_banner_light
                            else R.drawable.reengagement_banner_dark
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 25.dp)
                            .width(300.dp)
                            .wrapContentHeight()
                    )
                    // The banner, title and subtitle are separated by a large gap, then 5 dp, then
                    // the standard content padding.
                    Spacer(Modifier.height(Sizes.contentPaddingLarge))
                    // The small title uses the offer color at 16 sp bold, above the 33 sp headline
                    // in the foreground color.
                    Text(
                        stringResource(R.string.reminder_title),
                        textModifier,
                        style = TextStyle(color = Color(colors.offer), fontSize = 16.sp, fontWeight = FontWeight(700))
                    )
                    Spacer(Modifier.height(5.dp))
                    Text(
                        stringResource(R.string.reminder_name_title),
                        textModifier,
                        style = TextStyle(color = Color(colors.foreground), fontSize = 33.sp, fontWeight = FontWeight(700))
                    )
                    Spacer(Modifier.height(Sizes.contentPadding))
                    Text(
                        stringResource(R.string.reminder_name_description),
                        textModifier,
                        style = TextStyle(color = Color(colors.subdued), fontSize = 16.sp)
                    )
                    // These callbacks are positional and must follow the parameter order of
                    // MiniStoreSubscriptionContent. Passing textModifier gives the store block the
                    // same horizontal padding as the texts above it.
                    MiniStoreSubscriptionContent(
                        state.freeTrialDays,
                        colors,
                        loadString,
                        { onEvent(PurchaseReminderViewModel.UIEvent.SubMonthlyTapped) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.SubYearlyTapped) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.NoThanksTapped) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.MoreOptionsTapped) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.TermsOfServiceTapped) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.PrivacyPolicyTapped) },
                        textModifier
                    )
                }
            }
        }
        // The close button is drawn last, so it sits on top of the scrolling column and is not
        // scrolled with it.
        CloseButton(colors.foreground, onClick = { onEvent(PurchaseReminderViewModel.UIEvent.CloseButtonTapped) })
    }
}

/**
 * Builds the same card as SubscriptionReminderComposable, with Essentials texts and a single
 * pricing button. The nullable termsChecked is not read here; it is passed through into that
 * button's termsAccepted.
 */
@Composable
internal fun EssentialsReminderComposable(
    colors: AppColors,
    onEvent: (PurchaseReminderViewModel.UIEvent) -> Unit,
    termsChecked: Boolean?,
    loadString: (DynamicText) -> String
) {
    Box(
        modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopEnd
    ) {
        Column(
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Horizontal padding shared by the texts and the store content.
            val textModifier = Modifier.padding(start = Sizes.contentPaddingLarge, end = Sizes.contentPaddingLarge)
            // This repeats the subscription card's structure: a background box, then a centered
            // column holding the banner and texts.
            Box(
                modifier = Modifier.background(Color(colors.background), RectangleShape),
                contentAlignment = Alignment.TopEnd
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The banner choice follows the same light or dark rule as the subscription
                    // card.
                    Image(
                        painter = painterResource(
                            if (colors.background.lightColor()) R.drawable.reengagement_banner_light
                            else R.drawable.reengagement_banner_dark
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 25.dp)
                            .width(300.dp)
                            .wrapContentHeight()
                    )
                    Spacer(Modifier.height(Sizes.contentPaddingLarge))
                    // The Essentials title, headline and description use the same styles as the
                    // subscription card, with their own string resources.
                    Text(
                        stringResource(R.string.reminder_essentials_title),
                        textModifier,
                        style = TextStyle(color = Color(colors.offer), fontSize = 16.sp, fontWeight = FontWeight(700))
                    )
                    Spacer(Modifier.height(5.dp))
                    Text(
                        stringResource(R.string.reminder_essentials_name_title),
                        textModifier,
                        style = TextStyle(color = Color(colors.foreground), fontSize = 33.sp, fontWeight = FontWeight(700))
                    )
                    Spacer(Modifier.height(Sizes.contentPadding))
                    Text(
                        stringResource(R.string.reminder_essentials_name_description),
                        textModifier,
                        style = TextStyle(color = Color(colors.subdued), fontSize = 16.sp)
                    )
                    // A small gap before the pricing block; the subscription card has none at this
                    // point.
                    Spacer(Modifier.height(Sizes.contentPaddingSmall))
                    // The button is rebuilt on every composition from the Essentials buy SKU, with
                    // termsAccepted replaced by termsChecked, so the terms state comes from the
                    // caller and is not stored here. The two trailing integers are passed to
                    // PricingButton unchanged.
                    val button = PricingButton(
                        DynamicText.Essentials,
                        DynamicText.EssentialsSubText,
                        BuyButton.BuySku.buyButtonEssentials.copy(termsAccepted = termsChecked),
                        -1,
                        -13066802
                    )
                    // The checkbox callback reports the new value through TermsCheckedTapped.
                    // termsAccepted changes only when the caller passes a new termsChecked on a
                    // later composition. As above, these callbacks are positional.
                    MiniStoreEssentialsContent(
                        button,
                        colors,
                        loadString,
                        { onEvent(PurchaseReminderViewModel.UIEvent.EssentialsTapped) },
                        { checked -> onEvent(PurchaseReminderViewModel.UIEvent.TermsCheckedTapped(checked)) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.TermsLinkTapped) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.NoThanksTapped) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.TermsOfServiceTapped) },
                        { onEvent(PurchaseReminderViewModel.UIEvent.PrivacyPolicyTapped) },
                        textModifier
                    )
                }
            }
        }
        // The close button works as in the subscription card: it is drawn last, over the top-end
        // corner, and sends CloseButtonTapped.
        CloseButton(colors.foreground, onClick = { onEvent(PurchaseReminderViewModel.UIEvent.CloseButtonTapped) })
    }
}
// endregion
