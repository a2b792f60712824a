/*
 * Hosts the reminder popup, written in Compose, inside an inflated overlay layout. The `init`
 * block inflates the overlay, clips it to a rounded background and sets the Compose content. That
 * content collects the view model's state and renders `ReminderPopupComposable`, sending UI events
 * back to `viewModel::uiEvent`. Text comes from a string loader built from the trial duration flow
 * and price function passed in. Attaching starts a timed analytics event, and detaching ends it
 * and tells the view model the reminder closed.
 */
package com.dalvavel.concepts.reminder.view

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.interstitial.databinding.InterstitialOverlayBinding
import com.dalvavel.concepts.reminder.compose.ReminderPopupComposable
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.view.extensions.ColorStates
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import com.bugsnag.android.performance.compose.MeasuredComposable

@AndroidEntryPoint
class PurchaseReminderView(
    context: Context,
    lightTheme: Boolean,
    private val type: PurchaseReminderViewModel.Type,
    private val freeTrialFlow: Flow<Int?>,
    private val productPrice: (DynamicPriceValue) -> String,
    fullscreen: Boolean
) : Hilt_PurchaseReminderView(context) {
    @Inject lateinit var colors: ColorStates
    @Inject lateinit var storeSubscriptionSource: StoreSubscriptionSource
    @Inject lateinit var viewModel: PurchaseReminderViewModel
    @Inject lateinit var analytics: Analytics

    private val binding: InterstitialOverlayBinding

    init {
        // With attach set to true, the layout's root is added as a child of this view.
        binding = InterstitialOverlayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        setBackgroundResource(R.drawable.rounded_clip_overlay)

        binding.composeView.apply {
            // The composition is disposed when the view leaves the window or is released from a
            // pool, so collection of the state flow stops with it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            // Colors are resolved once at construction, so a later theme change needs a new view.
            val appColors = colors.appColors(lightTheme)
            setContent {
                // The initial state, built from the subscription source and the chosen type, lets
                // the first frame draw before the flow emits.
                val state = viewModel.stateFlow.collectAsState(
                    initial = PurchaseReminderViewModel.State(
                        storeSubscriptionSource,
                        type
                    )
                )
                MeasuredComposable("ReminderScreen") {
                    ReminderPopupComposable(
                        state.value,
                        appColors,
                        viewModel::uiEvent,
                        StoreStringLoader(
                            this@PurchaseReminderView.resources,
                            com.dalvavel.concepts.store.R.string.store_name_play,
                            freeTrialFlow,
                            productPrice
                        )::loadString
                    )
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the timing that `onDetachedFromWindow` ends, so each attach and detach pair
        // records one viewing.
        analytics.logTimedEvent(AnalyticsEvent.REMINDERSCREEN_VIEWED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        analytics.endTimedEvent(AnalyticsEvent.REMINDERSCREEN_VIEWED)
        // The view model is told the reminder closed only after the timed event has ended.
        viewModel.closed()
    }
}
