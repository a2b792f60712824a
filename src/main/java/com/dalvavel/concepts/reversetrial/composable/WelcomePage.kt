/*
 * Renders the welcome page of a reverse trial as one scrolling column. It holds a caller-supplied
 * hero carousel, a title with the trial length, a two-step timeline, a start button, an optional
 * sign-in prompt and small print with tappable terms and privacy links. TrialWelcomePage reads
 * only fields of a TrialWelcomeState and reports each tap to the caller as a
 * ReverseTrialStartViewModel.UIEvent through onUIEvent. TrialTimeline stacks two private rows that
 * share one layout: an icon column beside a text column, with the first row's gradient line
 * leading toward the second row's icon. The preview builds a real ReverseTrialStartViewModel,
 * sends it a Shown event and passes the resulting welcome state to the page.
 */
package com.dalvavel.concepts.reversetrial.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.accounts.NewsletterSignUpState
import com.dalvavel.concepts.common.compose.Highlight
import com.dalvavel.concepts.common.compose.HighlightedText
import com.dalvavel.concepts.common.compose.IdePreviews
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.DetailsTextMarkdown
import com.dalvavel.concepts.compose.DetailsTextTwoColor
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.SmallTitleText
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.flowOf

/**
 * Emits both rows with no container of its own, so they land directly in the caller's Column and
 * stack vertically; the same modifier, carrying the horizontal padding, is applied to each row
 * separately.
 */
@Composable
private fun TrialTimeline(
    endDate: String,
    colors: AppColors,
    modifier: Modifier
) {
    TrialTimelineRow1(modifier = modifier, colors = colors)

    TrialTimelineRow2(endDate = endDate, modifier = modifier, colors = colors)
}

@Composable
private fun TrialTimelineRow1(
    modifier: Modifier,
    colors: AppColors
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the icon
    // column's fillMaxHeight stretches to the text column's height and the connector line reaches
    // the bottom of the row. defaultMinSize keeps the row at least EXPLANATION_STEP_HEIGHT tall
    // when the text is short.
    Row(
        modifier = modifier
            .height(intrinsicSize = IntrinsicSize.Min)
            .defaultMinSize(minHeight = EXPLANATION_STEP_HEIGHT)
    ) {
        Column(
            modifier = Modifier
                .width(width = 24.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Filled circle in the offer colour marks the first step; the icon has a null
            // contentDescription, so screen readers get only the title and description text beside
            // it.
            Box(
                modifier = Modifier
                    .size(size = 24.dp)
                    .background(color = Color(colors.offer), shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.feature_unlocked),
                    contentDescription = null,
                    modifier = Modifier.width(width = 16.dp),
                    tint = Color(colors.foreground)
                )
            }
            // Connector line leading down to the next step
            Box(
                modifier = Modifier
                    .width(width = 4.dp)
                    .fillMaxHeight()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(colors.offer),
                                Color(colors.placeholder)
                            )
                        )
                    )
            )
        }
        Spacer(modifier = Modifier.width(width = Sizes.contentPadding))
        // The 20dp bottom padding adds to the text column's intrinsic height, which also lengthens
        // the connector line and leaves a gap before the second step.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(bottom = 20.dp)
        ) {
            SmallTitleText(
                text = stringResource(id = R.string.reverse_trial_p2_timeline_title_1),
                colors = colors
            )
            DetailsTextMarkdown(
                text = stringResource(id = R.string.reverse_trial_p2_timeline_description_1),
                colors = colors
            )
        }
    }
}

@Composable
private fun TrialTimelineRow2(
    endDate: String,
    modifier: Modifier,
    colors: AppColors
) {
    // Last step, so it has no connector line; unlike the first row, its minimum height is set on
    // the text column rather than on the row.
    Row(
        modifier = modifier.height(
            intrinsicSize = IntrinsicSize.Min
        )
    ) {
        Column(
            modifier = Modifier
                .width(width = 24.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The circle uses the placeholder colour, the same colour the first row's gradient
            // ends in, so the line appears to fade into this step.
            Box(
                modifier = Modifier
                    .size(size = 24.dp)
                    .background(color = Color(colors.placeholder), shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_comeback),
                    contentDescription = null,
                    modifier = Modifier.width(width = 14.dp),
                    tint = Color(colors.foreground)
                )
            }
        }
        Spacer(modifier = Modifier.width(width = Sizes.contentPadding))
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .defaultMinSize(minHeight = EXPLANATION_STEP_HEIGHT)
        ) {
            // The end date is shown exactly as it arrives in the state; any date formatting
            // happens wherever the state is built.
            SmallTitleText(
                text = endDate,
                colors = colors
            )
            Spacer(modifier = Modifier.height(height = 3.dp))
            // The sentence comes from two resources drawn in different colours: the first part in
            // subdued, the second in the offer colour.
            DetailsTextTwoColor(
                text1 = stringResource(R.string.reverse_trial_p2_timeline_description_3_start),
                text2 = stringResource(R.string.reverse_trial_p2_timeline_description_3_end),
                color1 = Color(colors.subdued),
                color2 = Color(colors.offer)
            )
        }
    }
}

/**
 * Stateless page: it reads durationDays, trialEndDate and showSignIn from state and turns taps
 * into StartFreeTrialTapped, SignInTapped, TermsOfServiceTapped or PrivacyPolicyTapped events
 * passed to onUIEvent.
 */
@Composable
fun TrialWelcomePage(
    state: ReverseTrialStartViewModel.TrialWelcomeState,
    heroCarousel: @Composable () -> Unit,
    colors: AppColors,
    onUIEvent: (ReverseTrialStartViewModel.UIEvent) -> Unit
) {
    // verticalScroll lets the page scroll when its content is taller than the screen; the
    // background is applied before the scroll modifier, so it covers the full size rather than
    // scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(colors.background))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        heroCarousel()
        // Built once and shared by the title, timeline, button row, sign-in row and small print,
        // so they all line up on the same edges. The hero carousel comes before it without padding
        // and can span the full width.
        val contentModifier = Modifier
            .padding(
                start = Sizes.contentPaddingLarge,
                end = Sizes.contentPaddingLarge
            )
        // durationDays is the format argument of the title resource; for example, with
        // durationDays = 7 the string's placeholder receives 7.
        CTATitleText(
            text = stringResource(id = R.string.reverse_trial_p2_cta_title, state.durationDays),
            colors = colors,
            modifier = contentModifier.padding(top = Sizes.contentPaddingLarge),
            lineHeight = 24.sp
        )
        Spacer(modifier = Modifier.height(height = Sizes.contentPadding))
        TrialTimeline(endDate = state.trialEndDate, colors = colors, modifier = contentModifier)
        Row(modifier = contentModifier) {
            // The button takes a string resource id rather than resolved text.
            ConceptsButton(
                onClick = { onUIEvent(ReverseTrialStartViewModel.UIEvent.StartFreeTrialTapped) },
                text = R.string.reverse_trial_button_start,
                fontSize = 16.sp,
                backgroundColor = colors.buy,
                textColor = colors.white
            )
        }
        Spacer(modifier = Modifier.height(height = Sizes.contentPaddingSmall))
        // When showSignIn is false the whole prompt row is skipped, but the spacer above it is
        // still laid out.
        if (state.showSignIn) {
            Row(modifier = contentModifier) {
                Text(
                    text = stringResource(R.string.reverse_trial_sign_in_full),
                    fontSize = 16.sp,
                    style = TextStyle(color = Color(colors.subdued))
                )
                Spacer(modifier = Modifier.width(width = 6.dp))
                Text(
                    text = stringResource(R.string.reverse_trial_sign_in),
                    modifier = Modifier.clickable { onUIEvent(ReverseTrialStartViewModel.UIEvent.SignInTapped) },
                    fontSize = 16.sp,
                    style = TextStyle(color = Color(colors.buy))
                )
            }
        }
        Spacer(modifier = Modifier.height(height = 15.dp))
        // Terms and privacy texts are resolved once as format arguments into the small print and
        // again as highlight texts; because both come from the same resources in the same
        // composition, each highlight's text matches the words inserted into the sentence.
        HighlightedText(
            text = stringResource(
                id = R.string.reverse_trial_smallprint, formatArgs = arrayOf(
                    stringResource(R.string.reverse_trial_terms_of_service),
                    stringResource(R.string.reverse_trial_privacy_policy)
                )
            ),
            highlights = listOf(
                Highlight(
                    stringResource(R.string.reverse_trial_terms_of_service),
                    { onUIEvent(ReverseTrialStartViewModel.UIEvent.TermsOfServiceTapped) }
                ),
                Highlight(
                    stringResource(R.string.reverse_trial_privacy_policy),
                    { onUIEvent(ReverseTrialStartViewModel.UIEvent.PrivacyPolicyTapped) }
                )
            ),
            highlightColor = Color(colors.buy),
            color = Color(colors.subdued),
            fontSize = 12.sp,
            modifier = contentModifier
        )
        Spacer(modifier = Modifier.height(height = Sizes.contentPaddingLarge))
    }
}

/**
 * Minimum height of a timeline step, shared by the first row and the second row's text column.
 */
private val EXPLANATION_STEP_HEIGHT = 65.dp

@IdePreviews
@Composable
fun TrialWelcomePagePreview() {
    // Real view model with a fixed one-value flow, so the preview shows the same state the page
    // would get at runtime from these inputs.
    val vm = ReverseTrialStartViewModel(
        flowOf(NewsletterSignUpState(false, null)),
        "id"
    )
    // The Shown event is sent before the flow is collected, and the page then gets welcomeState
    // from whatever stateFlow holds.
    vm.uiEvent(ReverseTrialStartViewModel.UIEvent.Shown(InterstitialViewModel.Slot.OpenDrawing))
    val state by vm.stateFlow.collectAsState()

    // onUIEvent does nothing, so taps have no effect in the preview; a red text block takes the
    // place of the hero carousel.
    TrialWelcomePage(
        state = state!!.welcomeState,
        heroCarousel = { Text("Hero Carousel", fontSize = 50.sp, modifier = Modifier.background(Color.Red)) },
        colors = appColorsDark(),
        onUIEvent = {}
    )
}
