/*
 * Renders the store screen, switching between the storefront and the post-purchase screen
 * according to the stage in the given StoreState and animating the change between them. User
 * actions are never handled here: each tap becomes a UIEvent passed to the onUIEvent callback. The
 * preview builds a StoreViewModel from fixed single-value flows, collects its state and renders
 * only the storefront at a fixed width with dark colors.
 */
package com.dalvavel.concepts.store.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.accounts.CouponRepository
import com.dalvavel.concepts.analytics.NoOpAnalytics
import com.dalvavel.concepts.common.compose.IdePreviews
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.IAPSku
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.StoreContentConfiguration
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.store.model.StoreStage
import com.dalvavel.concepts.store.model.StoreState
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.store.model.StoreViewModel
import com.dalvavel.concepts.store.model.UIEvent
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.flowOf

/**
 * Stateless apart from the pager position; all data comes from storeState, and text is resolved
 * through loadStringResource.
 */
@Composable
public fun StoreContent(
    storeState: StoreState,
    appColors: AppColors,
    loadStringResource: (DynamicText) -> String,
    onUIEvent: (UIEvent) -> Unit,
    disableDemoCTA: Boolean = true,
) {
    // The pager state is remembered outside AnimatedContent, so it stays in composition while
    // StoreContent does. The page count is read from the current state through the lambda, so it
    // follows changes to the page list.
    val pagerState = rememberPagerState(initialPage = 0) { storeState.storeFrontState.pages.size }

    // A change of storeState.stage triggers the animated swap; the label only names the animation
    // for tooling.
    AnimatedContent(
        targetState = storeState.stage,
        label = "between store front and purchase success"
    ) { stage ->
        when (stage) {
            StoreStage.StoreFront -> StoreFrontContent(
                storeState.storeFrontState,
                appColors,
                pagerState,
                loadStringResource,
                onUIEvent,
            )

            // Each callback wraps one UIEvent. The manage action carries storeState.nativeStore so
            // the handler knows which store to open.
            StoreStage.SubscriptionPurchased -> StoreSubscriptionPurchased(
                appColors,
                // The "ask us anything" action is only offered when disableDemoCTA is set
                { onUIEvent(UIEvent.AskUsAnything) }.takeIf { disableDemoCTA },
                { onUIEvent(UIEvent.LearnTapped) },
                { onUIEvent(UIEvent.ManageSubscriptionsTapped(storeState.nativeStore)) },
                { onUIEvent(UIEvent.StartSketching) },
                { onUIEvent(UIEvent.StoreClosed) },
            )
        }
    }
}

@IdePreviews
@Composable
internal fun StoreContentPreview() {
    // Every input is a flowOf value, so the state is fixed. It offers one monthly SKU priced 11.99
    // GBP and a weekly free trial, reports the connection as available and uses a coupon lookup
    // that always returns the same result.
    val storeViewModel = StoreViewModel(
        StoreSubscriptionSource.Play,
        flowOf(
            IAPResults.empty().copy(
                listOf(
                    IAPSku(
                        Subscription.SubMonthly,
                        "11.99",
                        "GBP",
                        true,
                    )
                )
            )
        ),
        flowOf(null),
        flowOf(Store.FreeTrialType.Week),
        flowOf(null),
        NoOpAnalytics(),
        StoreContentConfiguration(
            storeName = R.string.store_name_play,
        ),
        flowOf(Connectivity.ConnectionAvailability(true, null)),
        { CouponRepository.CouponResult(true, null) },
    )
    // The preview recomposes from the view model's state flow, just as the real screen would.
    val storeState by storeViewModel.storeState.collectAsState()
    val storeFrontState = storeState.storeFrontState
    // Fixed inputs let dynamic text resolve without live store data.
    val loader = StoreStringLoader(LocalResources.current, storeViewModel.storeName, flowOf(7)) { "1.99" }

    Box(
        Modifier
            .width(500.dp)
    ) {
        // The storefront is called directly, bypassing the stage switch, and UI events are
        // ignored.
        StoreFrontContent(
            storeFrontState,
            appColorsDark(),
            rememberPagerState(initialPage = 3) { storeFrontState.pages.size },
            { dynamicText -> loader.loadString(dynamicText) },
            {},
        )
    }
}
