/*
 * A FrameLayout that hosts a ComposeView showing one of three composables. The choice depends on
 * the mode fixed at construction and, for Ended, on the view model state's showSurvey flag. The
 * composition collects viewModel.stateFlow, so each new state recomposes the screen, and
 * viewModel::uiEvent routes UI actions back to the view model. Attaching starts a timed analytics
 * event for the mode and detaching ends it, so each attach/detach pair brackets one timing.
 */
package com.dalvavel.concepts.analytics.reengagement

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.analytics.R
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.styleOverlay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A view containing the Reengagement UI (using a view composable), in either the Start or the Ended mode.
 */
@AndroidEntryPoint
class ReengagementView(
    context: Context,
    private val mode: ReengagementView.Mode,
    lightTheme: Boolean
) : FrameLayout(context) {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var viewModel: ReengagementViewModel
    @Inject lateinit var colors: ColorStates

    /**
     * Created at construction so that init can configure it and add it as the only child.
     */
    private val composeView = ComposeView(context)

    /**
     * The mode that should be shown
     */
    enum class Mode(val analyticsEvent: AnalyticsEvent) {
        Started(AnalyticsEvent.SCREEN_REENGAGEMENT_START),
        Ended(AnalyticsEvent.SCREEN_REENGAGEMENT_END)
    }

    init {
        setBackgroundResource(R.drawable.rounded_clip_overlay)
        styleOverlay()

        composeView.apply {
            // The composition is torn down on detach, the same moment the timed event ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

            // Colors are computed once here, so a different theme needs a new view.
            val storeColors = colors.storeColors(lightTheme)

            setContent {
                val state = viewModel.stateFlow.collectAsState()

                // Mode is fixed for the life of the view. Only the Ended branch switches at
                // runtime, between the survey and the ended screen, whenever showSurvey changes.
                when (mode) {
                    Mode.Started -> {
                        ReengagementStartComposable(state.value, storeColors, viewModel::uiEvent)
                    }
                    Mode.Ended -> {
                        if (state.value.showSurvey) {
                            ReengagementEndedSurvey(state.value, storeColors, viewModel::uiEvent)
                        } else {
                            ReengagementEndedComposable(state.value, storeColors, viewModel::uiEvent)
                        }
                    }
                }
            }
        }

        // Full width with wrap-content height, so the view's height follows the composable
        // content.
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each branch logs the event of its own mode, for example SCREEN_REENGAGEMENT_START for
        // Started.
        when (mode) {
            Mode.Started -> {
                analytics.logTimedEvent(Mode.Started.analyticsEvent)
            }
            Mode.Ended -> {
                analytics.logTimedEvent(Mode.Ended.analyticsEvent)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes the timed event opened in onAttachedToWindow, looked up through the same mode.
        analytics.endTimedEvent(mode.analyticsEvent)
    }
}
