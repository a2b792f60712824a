/*
 * The reverse trial start popup's second page: the newsletter opt-in. The email field is prefilled
 * from the state; Sign up sends the address (enabled only for a valid one), Skip moves on without
 * it. When the newsletter is not offered the page shows only the start-sketching button.
 */
package com.dalvavel.concepts.reversetrial.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.DetailsText
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.StoreColors

/**
 * Holds no state of its own beyond the remembered focus requester and scroll state: every value
 * comes from state and newsletterEnabled, and every tap becomes a UIEvent passed to onUIEvent.
 */
@Composable
fun TrialNewsletterPage(
    state: ReverseTrialStartViewModel.TrialNewsletterState,
    newsletterEnabled: Boolean,
    colors: AppColors,
    onUIEvent: (ReverseTrialStartViewModel.UIEvent) -> Unit
) {
    // Modifiers are immutable chains, so this shared padding can be reused, and extended for the
    // title, without changing it for the other children.
    val contentModifier = Modifier.padding(start = Sizes.contentPaddingLarge, end = Sizes.contentPaddingLarge)
    // background comes before verticalScroll in the chain, so it fills the viewport instead of
    // moving with the content. Scrolling keeps the buttons reachable on short screens, and
    // CenterVertically centres everything when it fits.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(colors.background))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // The title is shown in both branches, and only it gets the extra top padding.
        CTATitleText(
            text = stringResource(R.string.reverse_trial_p4_cta_title),
            colors = colors,
            modifier = contentModifier.padding(top = Sizes.contentPaddingLarge),
            lineHeight = 24.sp
        )
        // Gap below the title, kept whichever branch follows.
        Spacer(modifier = Modifier.height(Sizes.contentPadding))
        // newsletterEnabled picks the whole lower half: the opt-in text, field and two buttons, or
        // just the single start button.
        if (newsletterEnabled) {
            DetailsText(stringResource(R.string.reverse_trial_p4_details_text), colors, contentModifier)
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            // The field is given state.newsletterEmailAddress as its value and reports each edit
            // as NewsletterEmailChanged, so the view model's state holds the typed text.
            // editEnabled also comes from state. The FocusRequester is remembered so the same
            // instance survives recomposition.
            EmailField(
                value = state.newsletterEmailAddress,
                placeholderResId = R.string.reverse_trial_p4_email_hint_text,
                imeAction = ImeAction.Done,
                valueChanged = { onUIEvent(ReverseTrialStartViewModel.UIEvent.NewsletterEmailChanged(it)) },
                storeColors = colors.storeColors(),
                editEnabled = state.editEnabled,
                focusRequester = remember { FocusRequester() },
                focusManager = LocalFocusManager.current,
                textColor = colors.foreground,
                modifier = contentModifier,
            )
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            Row(modifier = contentModifier) {
                // Sign up sends the address held in the state of the composition that built this
                // lambda. It stays disabled until state.submitEnabled is true.
                ConceptsButton(
                    onClick = { onUIEvent(ReverseTrialStartViewModel.UIEvent.NewsletterSignUpTapped(state.newsletterEmailAddress)) },
                    text = R.string.reverse_trial_p4_button_signup,
                    fontSize = 16.sp,
                    backgroundColor = colors.buy,
                    textColor = colors.white,
                    isEnabled = state.submitEnabled,
                )
                // Horizontal gap between the two buttons in the row.
                Spacer(modifier = Modifier.width(Sizes.contentPadding))
                // Skip sends no address, and unlike Sign up it is not tied to submitEnabled.
                ConceptsButton(
                    onClick = { onUIEvent(ReverseTrialStartViewModel.UIEvent.NewsletterSkipTapped) },
                    text = R.string.reverse_trial_p4_button_skip,
                    fontSize = 16.sp,
                    backgroundColor = colors.secondary,
                    textColor = colors.foreground,
                )
            }
        } else {
            // Without the newsletter, the only way forward is the StartSketching event.
            Row(modifier = contentModifier) {
                ConceptsButton(
                    onClick = { onUIEvent(ReverseTrialStartViewModel.UIEvent.StartSketching) },
                    text = R.string.reverse_trial_button_next,
                    fontSize = 16.sp,
                    backgroundColor = colors.buy,
                    textColor = colors.white,
                )
            }
        }
        // Bottom space, so the last row does not touch the edge when scrolled to the end.
        Spacer(modifier = Modifier.height(Sizes.contentPaddingLarge))
    }
}

/** The store subset of the app colours, as ColorStates.storeColors builds it. */
private fun AppColors.storeColors() = StoreColors(
    background = background,
    secondary = secondary,
    foreground = foreground,
    subdued = subdued,
    subduedTab = subduedTab,
    placeholder = placeholder,
    buy = buy,
    buyOneOff = buyOneOff,
    offer = offer,
    canvasBackground = canvasBackground,
    buttonOutline = buttonOutline,
    supportiveText = supportiveText,
)
