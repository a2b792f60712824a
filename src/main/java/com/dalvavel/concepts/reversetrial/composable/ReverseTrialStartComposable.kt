/*
 * Shows a reverse-trial start screen as a rounded, full-size horizontal pager with a welcome page
 * and a newsletter page, driven by a view-model state and reporting user actions through uiEvent.
 * Two effects keep the pager position and state.currentPageIndex in step in both directions. A
 * preview builds a real view model to render the screen.
 */
package com.dalvavel.concepts.reversetrial.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.accounts.NewsletterSignUpState
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.flowOf

@Composable
fun ReverseTrialStartComposable(
    state: ReverseTrialStartViewModel.State,
    interstitial: @Composable () -> Unit,
    newsletterEnabled: Boolean,
    colors: AppColors,
    uiEvent: (ReverseTrialStartViewModel.UIEvent) -> Unit
) {
    // The page count comes from state.pageCount through a lambda, so the pager reads the count
    // from the state it was given.
    val pagerState = rememberPagerState { state.pageCount }

    // Report page changes made by the user back to the view model
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page as soon as collection starts, and after that only
        // when the value changes, so the first page is reported once on entry too.
        snapshotFlow { pagerState.currentPage }
            .collect {
                uiEvent(ReverseTrialStartViewModel.UIEvent.PageChanged(it))
            }
    }

    // Follow page changes requested by the view model
    LaunchedEffect(state) {
        // Keying on state restarts this collection whenever a different state object is passed in;
        // scrollToPage jumps without animation.
        snapshotFlow { state.currentPageIndex }
            .collect {
                pagerState.scrollToPage(it)
            }
    }

    Box(
        Modifier.clip(RoundedCornerShape(16.dp)).fillMaxSize()
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.background(Color(colors.background))
        ) { page ->
            when (page) {
                0 -> TrialWelcomePage(
                    state.welcomeState,
                    interstitial,
                    colors,
                    uiEvent
                )

                1 -> TrialNewsletterPage(
                    state.newsletterState,
                    newsletterEnabled,
                    colors,
                    uiEvent
                )
            }
        }
    }
}

@Preview
@Composable
fun ReverseTrialPreview() {
    val newsletterSignUpState = NewsletterSignUpState(false, null)
    val viewModel = ReverseTrialStartViewModel(flowOf(newsletterSignUpState), "id")
    // The Shown event is sent before state is read, and the non-null assertion below throws if
    // state is still null at that point.
    viewModel.uiEvent(
        ReverseTrialStartViewModel.UIEvent.Shown(InterstitialViewModel.Slot.GalleryReady)
    )
    ReverseTrialStartComposable(
        state = viewModel.state!!,
        interstitial = { },
        newsletterEnabled = false,
        colors = appColorsDark(),
        uiEvent = { _: ReverseTrialStartViewModel.UIEvent -> }
    )
}
