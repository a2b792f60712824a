/*
 * Builds the Compose UI for a "what's new" popup that announces a feature and then either offers
 * subscription plans or shows two plain action buttons. WhatsNewPopupComposable is the entry
 * point: it chooses between a purchase-confirmation screen and WhatsNewComposable from two State
 * flags. WhatsNewComposable stacks a caller-supplied header slot above a fixed-width scrolling
 * column of feature texts and the chosen action section, with a close button drawn over it. Every
 * tap leaves only as a WhatsNewViewModel.UIEvent through the single onEvent callback. The only
 * state these functions remember is the scroll position.
 */
package com.dalvavel.concepts.whatsnew.compose

import android.annotation.SuppressLint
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsLight
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.DetailsText
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.TitleText
import com.dalvavel.concepts.interstitial.R as InterstitialR
import com.dalvavel.concepts.store.R as StoreR
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.interstitial.composable.MiniStoreSubscriptionContent
import com.dalvavel.concepts.store.compose.StoreSubscriptionPurchased
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import kotlinx.coroutines.flow.flowOf

/**
 * Action row used when state.showSubscriptionButtons is false. The caller's modifier applies to
 * the whole Row, so the horizontal insets it carries frame both buttons together.
 */
@Composable
private fun ProUserContent(
    onEvent: (WhatsNewViewModel.UIEvent) -> Unit,
    colors: AppColors,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = Sizes.contentPaddingLarge)
    ) {
        ConceptsButton(
            onClick = {
                onEvent(WhatsNewViewModel.UIEvent.WhatsNewButtonPrimaryTapped)
            },
            text = InterstitialR.string.button_start_sketching,
            backgroundColor = colors.buy,
            textColor = colors.white
        )
        Spacer(modifier = Modifier.width(Sizes.contentPadding))
        // The arguments are positional, in the same order as the named call above. The trailing
        // false goes to a parameter that the first call omits.
        ConceptsButton(
            {
                onEvent(WhatsNewViewModel.UIEvent.WhatsNewButtonSecondaryTapped)
            },
            InterstitialR.string.button_learnmore,
            colors.secondary,
            colors.supportiveText,
            false
        )
    }
}

/**
 * image is a drawable resource id. The outer Box always fills the width and paints the background
 * colour, whatever modifier is passed. The caller's modifier reaches only the Image, which gets
 * top padding and centring added to it. A null contentDescription marks the image as decorative
 * for accessibility.
 */
@Composable
internal fun WhatsNewBannerImage(image: Int, colors: AppColors, modifier: Modifier) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.background))
    ) {
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = modifier
                .padding(top = Sizes.contentPaddingLarge)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun WhatsNewComposable(
    state: WhatsNewViewModel.State,
    content: @Composable () -> Unit,
    colors: AppColors,
    onEvent: (WhatsNewViewModel.UIEvent) -> Unit,
    stringLoader: (DynamicText) -> String
) {
    // The clip rounds the corners of the header slot and the background together. CloseButton
    // comes after the Column in this Box, so it is drawn on top of the scrolling content.
    Box(modifier = Modifier.clip(RoundedCornerShape(16.dp))) {
        // The fixed 600.dp width is set here. verticalScroll lets content taller than the window
        // scroll, and spacedBy(0.dp) keeps the header flush against the text section below it.
        Column(
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header slot renders above the background Box, outside its padding. For example,
            // the preview passes a WhatsNewBannerImage here.
            content()
            // One shared modifier gives every text block and the bottom action section the same
            // start and end insets.
            val contentModifier = Modifier
                .padding(start = Sizes.contentPaddingLarge, end = Sizes.contentPaddingLarge)
            Box(modifier = Modifier.background(Color(colors.background))) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(Sizes.contentPaddingLarge))
                    val resId = InterstitialR.string.new_feature_title
                    TitleText(text = stringResource(resId), colors = colors, modifier = contentModifier)
                    Spacer(modifier = Modifier.height(5.dp))
                    CTATitleText(
                        text = stringResource(InterstitialR.string.new_feature_name_title),
                        colors = colors,
                        modifier = contentModifier
                    )
                    Spacer(modifier = Modifier.height(Sizes.contentPadding))
                    DetailsText(
                        text = stringResource(InterstitialR.string.new_feature_name_description),
                        colors = colors,
                        modifier = contentModifier
                    )
                    Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
                    if (state.showSubscriptionButtons) {
                        // When subscriptions are offered, this spacer adds to the one above it,
                        // making a gap of two contentPaddingSmall before the unlock heading.
                        Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
                        Text(
                            text = stringResource(InterstitialR.string.unlock_now_title),
                            modifier = contentModifier,
                            style = TextStyle(
                                color = Color(colors.foreground),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700)
                            )
                        )
                        Spacer(modifier = Modifier.height(Sizes.contentPadding))
                        Text(
                            text = stringResource(InterstitialR.string.unlock_now_description),
                            modifier = contentModifier,
                            style = TextStyle(color = Color(colors.subdued), fontSize = 16.sp)
                        )
                        // The six callbacks are positional, so their order decides which tap sends
                        // which UIEvent. Reordering them would misroute the monthly, yearly,
                        // dismiss, options and legal-link events.
                        MiniStoreSubscriptionContent(
                            state.freeTrialDays,
                            colors,
                            stringLoader,
                            { onEvent(WhatsNewViewModel.UIEvent.SubMonthlyTapped) },
                            { onEvent(WhatsNewViewModel.UIEvent.SubYearlyTapped) },
                            { onEvent(WhatsNewViewModel.UIEvent.NoThanksTapped) },
                            { onEvent(WhatsNewViewModel.UIEvent.MoreOptionsTapped) },
                            { onEvent(WhatsNewViewModel.UIEvent.TermsOfServiceTapped) },
                            { onEvent(WhatsNewViewModel.UIEvent.PrivacyPolicyTapped) },
                            contentModifier
                        )
                    } else {
                        ProUserContent(onEvent, colors, contentModifier)
                    }
                }
            }
        }
        // Tapping the close button sends CloseButtonTapped and leaves dismissal to whoever handles
        // onEvent.
        CloseButton(color = colors.foreground) {
            onEvent(WhatsNewViewModel.UIEvent.CloseButtonTapped)
        }
    }
}

/**
 * When showSubscriptionConfirmed is true, it takes precedence over everything else, and content
 * and stringLoader go unused. Otherwise every argument is passed through unchanged.
 */
@Composable
fun WhatsNewPopupComposable(
    state: WhatsNewViewModel.State,
    content: @Composable () -> Unit,
    colors: AppColors,
    onEvent: (WhatsNewViewModel.UIEvent) -> Unit,
    stringLoader: (DynamicText) -> String
) {
    if (state.showSubscriptionConfirmed) {
        // The fourth callback sends WhatsNewButtonPrimaryTapped, the same event as the pro user's
        // primary button, so the handler cannot tell the two apart.
        StoreSubscriptionPurchased(
            colors,
            { onEvent(WhatsNewViewModel.UIEvent.AskUsAnything) },
            { onEvent(WhatsNewViewModel.UIEvent.LearnProFeaturesTapped) },
            { onEvent(WhatsNewViewModel.UIEvent.ManageSubscriptionsTapped) },
            { onEvent(WhatsNewViewModel.UIEvent.WhatsNewButtonPrimaryTapped) },
            { onEvent(WhatsNewViewModel.UIEvent.CloseButtonTapped) }
        )
    } else {
        WhatsNewComposable(state, content, colors, onEvent, stringLoader)
    }
}

/**
 * Preview entry point. It reads string resources through LocalContext, which is the lint check
 * being suppressed.
 */
@SuppressLint("LocalContextResourcesRead")
@Composable
internal fun WhatsNewPreview() {
    val state = WhatsNewViewModel.State(
        true,
        StoreSubscriptionSource.Play,
        true,
        7
    )

    val colors = appColorsLight()
    val context = LocalContext.current
    val resources = context.resources
    // The loader gets a one-value flow and a price function that returns "1.99" for any
    // DynamicPriceValue. Every dynamic price text in the preview therefore shows that fixed
    // amount.
    val stringLoader = StoreStringLoader(
        resources,
        StoreR.string.store_name_play,
        flowOf(7),
    ) { _: DynamicPriceValue ->
        "1.99"
    }

    // A no-op onEvent makes every tap inert in the preview. The stringLoader lambda adapts the
    // loader's loadString method to the plain function type the composables expect.
    WhatsNewPopupComposable(
        state = state,
        content = {
            WhatsNewBannerImage(InterstitialR.drawable.concepts_for_business_light, colors, Modifier)
        },
        colors = colors,
        onEvent = {},
        stringLoader = { id -> stringLoader.loadString(id) }
    )
}
