package com.dalvavel.concepts.interstitial.business

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.Flow

/**
 * Full-screen overlay holding the Concepts for Business panel, centred. Taps on the panel come
 * out of [eventsFlow] as ConceptsForBusinessActions; MainActivity collects them, acts, and then
 * calls [consumeAction] and removes the view.
 */
class ConceptsForBusinessView(
    context: Context,
    private val appColors: AppColors
) : FrameLayout(context) {

    private val _events = MutableEventFlow<InterstitialViewModel.ConceptsForBusinessAction>()
    val eventsFlow: Flow<InterstitialViewModel.ConceptsForBusinessAction> = _events.flow

    init {
        // Taps outside the panel are taken by the overlay, so nothing underneath reacts.
        isClickable = true
        val composeView = ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                ConceptsForBusinessComposable(appColors) { action -> _events.add(action) }
            }
        }
        addView(composeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun consumeAction(action: InterstitialViewModel.ConceptsForBusinessAction) {
        _events.consumed(action)
    }
}
