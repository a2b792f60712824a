/*
 * The mini store's subscription parts in the app colours, as the objects library's buy screens
 * place them: the optional free-trial heading with the monthly and yearly buttons, and the footer
 * with the optional "no thanks" / "more options" buttons, the small print and the terms and
 * privacy links. Taps only go out through the callbacks.
 */
package com.dalvavel.concepts.store.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.compose.ConceptsTextButton
import com.dalvavel.concepts.compose.MonthlyButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.YearlyButton
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * The free-trial heading (only with a trial duration), then the monthly button (secondary
 * background, foreground text) and the yearly button with its discount line.
 */
@Composable
fun MiniStoreSubscriptionButtons(
    freeTrialDuration: Int?,
    colors: AppColors,
    getTextFor: (DynamicText) -> String?,
    onMonthlyClick: () -> Unit,
    onYearlyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column takes a fresh Modifier and the caller's modifier goes to each child
    // instead, so a padding passed in pads every text and button rather than the block as a whole.
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(), horizontalAlignment = Alignment.Start) {
        // A null duration drops both heading texts and their spacers, so the column opens with the
        // spacer above the monthly button; a duration of 0 still shows the heading.
        if (freeTrialDuration != null) {
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            // The duration is formatted first and the result is passed as the argument of the
            // title; for example, 7 fills free_trial_duration, and that text fills
            // free_trial_title.
            Text(
                text = stringResource(R.string.free_trial_title, stringResource(R.string.free_trial_duration, freeTrialDuration)),
                modifier = modifier,
                style = TextStyle(color = Color(colors.offer), fontSize = 16.sp, fontWeight = FontWeight(700))
            )
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            Text(
                text = stringResource(R.string.free_trial_description),
                modifier = modifier,
                style = TextStyle(color = Color(colors.subdued), fontSize = 16.sp)
            )
        }
        // This spacer is always emitted, so the monthly button sits one contentPadding below
        // either the trial description or the top of the column.
        Spacer(modifier = Modifier.height(Sizes.contentPadding))
        // getTextFor returns null when it has no text for a key, and orEmpty turns that into an
        // empty price, so the button still shows and stays tappable.
        MonthlyButton(
            onClick = { onMonthlyClick() },
            colors = colors,
            price = getTextFor(DynamicText.SubscriptionMonthly).orEmpty(),
            backgroundColor = colors.secondary,
            textColor = colors.foreground,
            modifier = modifier
        )
        Spacer(modifier = Modifier.height(Sizes.contentPadding))
        // Only the monthly button is given colours; the yearly button is left to its own colour
        // defaults and adds the resolved discount line as its offer text.
        YearlyButton(
            onClick = { onYearlyClick() },
            colors = colors,
            priceText = getTextFor(DynamicText.SubscriptionYearly).orEmpty(),
            offerText = getTextFor(DynamicText.SubscriptionDiscountSubText).orEmpty(),
            modifier = modifier
        )
    }
}

/**
 * "No thanks" and "more options" (each only when its callback is given), the subscription small
 * print, and the terms of service and privacy policy links.
 */
@Composable
fun MiniStoreSubscriptionFooter(
    colors: AppColors,
    onNoThanksClick: (() -> Unit)?,
    onMoreOptionsClick: (() -> Unit)?,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike the button column, this one applies the caller's modifier to the column itself.
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight(), horizontalAlignment = Alignment.Start) {
        // With both callbacks null, the row and its spacer are skipped, and the footer opens with
        // the small print.
        if (onNoThanksClick != null || onMoreOptionsClick != null) {
            // SpaceBetween puts "no thanks" at the start and "more options" at the end when both
            // are shown; a lone button sits at the start.
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(), horizontalArrangement = Arrangement.SpaceBetween) {
                if (onNoThanksClick != null) {
                    ConceptsTextButton(
                        onClick = { onNoThanksClick() },
                        textRes = R.string.no_thanks_use_free,
                        textColor = colors.buy,
                        textAlign = TextAlign.Start
                    )
                }
                if (onMoreOptionsClick != null) {
                    ConceptsTextButton(
                        onClick = { onMoreOptionsClick() },
                        textRes = CommonR.string.more_options,
                        textColor = colors.buy,
                        textAlign = TextAlign.Start
                    )
                }
            }
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
        }
        // The small print, the terms link and the privacy link are always shown, whatever the
        // callbacks.
        Text(
            text = stringResource(R.string.subscription_smallprint),
            style = TextStyle(color = Color(colors.subdued), fontSize = 12.sp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.Top) {
            ConceptsTextButton(
                onClick = { onTermsClick() },
                textRes = CommonR.string.terms_of_service,
                textColor = colors.buy,
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.width(16.dp))
            ConceptsTextButton(
                onClick = { onPrivacyClick() },
                textRes = CommonR.string.privacy_policy,
                textColor = colors.buy,
                fontSize = 12.sp
            )
        }
        // Bottom space below the links, so the last row keeps clear of whatever follows the
        // footer.
        Spacer(modifier = Modifier.height(Sizes.contentPaddingXLarge))
    }
}
