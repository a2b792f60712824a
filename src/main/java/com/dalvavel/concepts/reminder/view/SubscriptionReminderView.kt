/*
 * Hosts the reminder screen as a classic Android view: it inflates an overlay layout into itself
 * and renders a Compose screen inside it. The screen is driven by the injected view model's state
 * flow, styled with store colors picked by the theme flag. Attaching starts a timed analytics
 * event; detaching ends it and then calls the view model's closed(). The init block reads the
 * injected fields, relying on the generated Hilt base class to inject them in its constructor,
 * before this class's initializers run.
 */
package com.dalvavel.concepts.reminder.view

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bugsnag.android.performance.compose.MeasuredComposable
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.interstitial.databinding.InterstitialOverlayBinding
import com.dalvavel.concepts.reminder.model.SubscriptionReminderViewModel
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.view.extensions.ColorStates
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionReminderView(
  context: Context,
  isLightTheme: Boolean,
  private val freeTrialFlow: Flow<Int>,
  private val productPrice: (DynamicPriceValue) -> String
) : Hilt_SubscriptionReminderView(context) {
  @Inject
  lateinit var viewModel: SubscriptionReminderViewModel

  @Inject
  lateinit var colors: ColorStates

  @Inject
  lateinit var analytics: Analytics

  /**
   * Passing true attaches the inflated layout to this view, so no separate addView is needed.
   */
  private val binding: InterstitialOverlayBinding = InterstitialOverlayBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )

  init {
    setBackgroundResource(R.drawable.rounded_clip_overlay)
    // Disposing on detach stops the composition, and with it state collection, at the same moment
    // onDetachedFromWindow ends the timed event.
    binding.composeView.setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnDetachedFromWindow
    )
    val storeColorStates = colors.storeColors(isLightTheme)
    binding.composeView.setContent {
      // State(null) is shown until the view model's flow emits its first value.
      val state =
        viewModel.stateFlow.collectAsState(SubscriptionReminderViewModel.State(null))
      MeasuredComposable(
        "ReminderScreen",
        content = reminderScreenContent(
          colorStates = storeColorStates,
          subscriptionReminderView = this,
          state = state
        )
      )
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    analytics.logTimedEvent(AnalyticsEvent.REMINDERSCREEN_VIEWED)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    analytics.endTimedEvent(AnalyticsEvent.REMINDERSCREEN_VIEWED)
    // closed() is called only after the timed event has ended.
    viewModel.closed()
  }
}
