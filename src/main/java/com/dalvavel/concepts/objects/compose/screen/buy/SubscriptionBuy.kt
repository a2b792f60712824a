/*
 * Renders a scrollable subscription purchase screen that hands every user tap to the caller as a
 * UIEvent instead of acting on it itself. The column stacks a back button, a heading, monthly and
 * yearly buy buttons and a footer with terms and privacy links. The buy buttons receive the
 * caller's contentName and loadContentString unchanged. A preview wires the screen to a
 * StoreStringLoader built from fixed values.
 */
package com.dalvavel.concepts.objects.compose.screen.buy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import com.dalvavel.concepts.common.compose.IdePreviews
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.ObjectsBackButton
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.compose.MiniStoreSubscriptionButtons
import com.dalvavel.concepts.store.compose.MiniStoreSubscriptionFooter
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.flowOf

/**
 * Holds no state besides the scroll position: data arrives as parameters and every action leaves
 * through sendUIEvent, so the caller decides what back, buy and link taps do.
 */
@Composable
internal fun SubscriptionBuy(
    contentName: Int?,
    colors: AppColors,
    sendUIEvent: (UIEvent) -> Unit,
    loadContentString: (DynamicText) -> String?,
    modifier: Modifier = Modifier
) {
    // Horizontal inset shared by the heading, the buttons and the footer
    val contentModifier = Modifier.padding(horizontal = Sizes.contentPadding)
    Box(modifier = modifier.fillMaxSize()) {
        // The scroll state is remembered, so it survives recomposition but resets once this
        // composable leaves the composition.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ObjectsBackButton(colors) { sendUIEvent(UIEvent.NavigateBack) }
            SubscriptionHeading(colors = colors, modifier = contentModifier)
            // The two lambdas are positional, BuyMonthly first and then BuyYearly, so swapping
            // them would swap the events the buttons send.
            MiniStoreSubscriptionButtons(
                contentName,
                colors,
                loadContentString,
                { sendUIEvent(UIEvent.BuyMonthly) },
                { sendUIEvent(UIEvent.BuyYearly) },
                contentModifier
            )
            Spacer(Modifier.height(Sizes.contentPaddingLarge))
            // The terms and privacy callbacks are also positional and come after the two null
            // arguments.
            MiniStoreSubscriptionFooter(
                colors,
                null,
                null,
                { sendUIEvent(UIEvent.TermsOfServiceTapped) },
                { sendUIEvent(UIEvent.PrivacyPolicyTapped) },
                contentModifier
            )
        }
    }
}

@IdePreviews
@Composable
fun SubscriptionBuyPreview() {
    // The same value goes to the screen and, wrapped in a single-emission flow, to the loader.
    val contentName: Int? = 7
    val loader = StoreStringLoader(
        LocalResources.current,
        R.string.store_name_play,
        flowOf(contentName),
        { "2.99" }
    )

    // sendUIEvent is a no-op here, so taps in the preview do nothing.
    SubscriptionBuy(
        contentName = contentName,
        colors = appColorsDark(),
        sendUIEvent = {},
        loadContentString = loader::loadString
    )
}
