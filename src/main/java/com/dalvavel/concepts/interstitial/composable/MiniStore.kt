/*
 * Builds two mini-store Compose layouts that offer a purchase inside an interstitial: a
 * subscription choice with monthly and yearly buttons, and a one-off purchase with an optional
 * terms checkbox. Neither composable keeps state of its own. Each reports taps through its lambda
 * parameters, so purchase, dismissal and navigation happen in the caller. Prices and subtexts come
 * from stringLoader keyed by DynamicText, while fixed labels come from string resources. The
 * AppColors subscription overload copies its colours into StoreColors and delegates, whereas the
 * one-off layout reads AppColors directly; both emit a main column followed by the legal links as
 * siblings.
 */
package com.dalvavel.concepts.interstitial.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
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
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.ConceptsTextButton
import com.dalvavel.concepts.compose.MonthlyButton
import com.dalvavel.concepts.compose.YearlyButton
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.store.model.BuyButton
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.store.model.PricingButton
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.StoreColors

/**
 * The same content in the app's colours (what's new, purchase reminder, trial ended): the store
 * colours are the app colours' store subset, as ColorStates.storeColors builds them.
 */
@Composable
fun MiniStoreSubscriptionContent(
	freeTrialDurationDays: Int?,
	colors: AppColors,
	stringLoader: (DynamicText) -> String,
	subMonthlyTapped: () -> Unit,
	subYearlyTapped: () -> Unit,
	noThanksTapped: () -> Unit,
	moreOptionsTapped: () -> Unit,
	termsOfServiceTapped: () -> Unit,
	privacyPolicyTapped: () -> Unit,
	modifier: Modifier = Modifier
) = MiniStoreSubscriptionContent(
	freeTrialDurationDays,
	StoreColors(
		background = colors.background,
		secondary = colors.secondary,
		foreground = colors.foreground,
		subdued = colors.subdued,
		subduedTab = colors.subduedTab,
		placeholder = colors.placeholder,
		buy = colors.buy,
		buyOneOff = colors.buyOneOff,
		offer = colors.offer,
		canvasBackground = colors.canvasBackground,
		buttonOutline = colors.buttonOutline,
		supportiveText = colors.supportiveText
	),
	stringLoader, subMonthlyTapped, subYearlyTapped, noThanksTapped, moreOptionsTapped,
	termsOfServiceTapped, privacyPolicyTapped, modifier
)

/**
 * Renders the subscription offer in store colours. A null freeTrialDurationDays hides the trial
 * header entirely. The caller's modifier is applied to the texts, the plan buttons and the legal
 * row, while the outer column always fills the width.
 */
@Composable
fun MiniStoreSubscriptionContent(
	freeTrialDurationDays: Int?,
	colors: StoreColors,
	stringLoader: (DynamicText) -> String,
	subMonthlyTapped: () -> Unit,
	subYearlyTapped: () -> Unit,
	noThanksTapped: () -> Unit,
	moreOptionsTapped: () -> Unit,
	termsOfServiceTapped: () -> Unit,
	privacyPolicyTapped: () -> Unit,
	modifier: Modifier = Modifier
) {
	// Only the offer and plan choices sit in this column; the small print, legal row and spacers
	// after it are emitted directly into whatever layout calls this composable.
	Column(
		modifier = Modifier.fillMaxWidth().wrapContentHeight(),
		horizontalAlignment = Alignment.Start
	) {
		// The header, the description and their spacers appear only when a trial length is given;
		// a value of 0 still shows them.
		freeTrialDurationDays?.let { days ->
			Spacer(modifier = Modifier.height(20.dp))

			// The duration string is formatted with days first and its result fills the title's
			// placeholder, so days = 7 yields the duration text for 7, which is then inserted into
			// the title.
			Text(
				text = stringResource(
					R.string.free_trial_title,
					stringResource(R.string.free_trial_duration, days)),
				modifier = modifier,
				style = TextStyle(
					color = Color(colors.offer),
					fontSize = 16.sp,
					fontWeight = FontWeight(700)
				))

			Spacer(modifier = Modifier.height(8.dp))

			Text(
				text = stringResource(R.string.free_trial_description),
				modifier = modifier,
				style = TextStyle(
					color = Color(colors.subdued),
					fontSize = 16.sp
				))
		}

		// This gap is always present, so without a trial the monthly button starts 8dp below the
		// top of the column.
		Spacer(modifier = Modifier.height(8.dp))

		// The monthly price text is resolved through stringLoader each time this composes, and
		// background and text colour are passed explicitly from secondary and foreground.
		MonthlyButton(
				onClick = { subMonthlyTapped() },
				colors = colors,
				priceText = stringLoader(DynamicText.SubscriptionMonthly),
				background = colors.secondary,
				textColor = colors.foreground,
				modifier = modifier)

		Spacer(modifier = Modifier.height(16.dp))

		// The yearly button gets both a price and a discount subtext from stringLoader; the let
		// only passes the fixed key to stringLoader.
		YearlyButton(
				onClick = { subYearlyTapped() },
				colors = colors,
				priceText = stringLoader(DynamicText.SubscriptionYearly),
				subText = DynamicText.SubscriptionDiscountSubText.let { stringLoader(it) },
				modifier = modifier)

		Spacer(modifier = Modifier.height(20.dp))

		// FlowRow lets the two text buttons wrap onto a second line when the width cannot fit
		// both; when they fit on one line, SpaceBetween pushes them to opposite edges.
		FlowRow(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.wrapContentHeight()
				.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween) {
			// Tapping this only calls noThanksTapped; the one-off layout's decline button uses the
			// same label.
			ConceptsTextButton(
				onClick = { noThanksTapped() },
				textRes = R.string.no_thanks_use_free,
				textColor = colors.buy,
				modifier = Modifier.padding(16.dp),
				textAlign = TextAlign.Start
			)
			ConceptsTextButton(
				onClick = { moreOptionsTapped() },
				textRes = CommonR.string.more_options,
				textColor = colors.buy,
				modifier = Modifier.padding(16.dp),
				textAlign = TextAlign.Start
			)
		}
	}
	Spacer(modifier = Modifier.height(32.dp))

	// The small print uses the subdued colour at 12sp, smaller than the 16sp offer text above.
	Text(
		text = stringResource(R.string.subscription_smallprint),
		modifier = modifier,
		style = TextStyle(
			color = Color(colors.subdued),
			fontSize = 12.sp
		))

	Spacer(modifier = Modifier.height(20.dp))

	// Terms and privacy links sit side by side from the start edge with a fixed 16dp gap; unlike
	// the FlowRow above, this row does not wrap.
	Row(
		modifier = modifier
			.wrapContentHeight()
			.fillMaxWidth(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {

		ConceptsTextButton(
			onClick = { termsOfServiceTapped() },
			textRes = CommonR.string.terms_of_service,
			textColor = colors.buy,
			fontSize = 12.sp
		)

		Spacer(modifier = Modifier.width(16.dp))

		ConceptsTextButton(
			onClick = { privacyPolicyTapped() },
			textRes = CommonR.string.privacy_policy,
			textColor = colors.buy,
			fontSize = 12.sp
		)
	}

	Spacer(modifier = Modifier.height(32.dp))
}

/**
 * The one-off (Essentials) offer: the price and its subtext from stringLoader, the terms checkbox
 * when the button carries one (the buy button stays disabled until it is ticked), the buy button,
 * "no thanks", and the terms of service / privacy links.
 */
@Composable
fun MiniStoreEssentialsContent(
	button: PricingButton,
	colors: AppColors,
	stringLoader: (DynamicText) -> String,
	buyTapped: () -> Unit,
	termsCheckedTapped: (Boolean) -> Unit,
	termsLinkTapped: () -> Unit,
	noThanksTapped: () -> Unit,
	termsOfServiceTapped: () -> Unit,
	privacyPolicyTapped: () -> Unit,
	modifier: Modifier = Modifier
) {
	// Holds the optional terms row, the buy button and the decline link; the legal row again
	// follows outside it.
	Column(
		modifier = Modifier.fillMaxWidth().wrapContentHeight(),
		horizontalAlignment = Alignment.Start
	) {
		Spacer(modifier = Modifier.height(8.dp))

		// The checkbox row appears only when the pricing button asks for it; otherwise just the
		// spacers remain.
		if (button.hasTermsCheckbox) {
			// The checkbox state is read from the buy button as BuySku, and a null termsAccepted
			// counts as unchecked.
			val checked = (button.buyButton as BuyButton.BuySku).termsAccepted == true
			Row(
				modifier = modifier.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically
			) {
				// The checkbox shows what the button model says and hands each toggle to
				// termsCheckedTapped, so its tick changes only once the caller supplies an updated
				// button.
				Checkbox(
					checked = checked,
					onCheckedChange = { termsCheckedTapped(it) },
					colors = CheckboxDefaults.colors(
						checkedColor = Color(colors.buy),
						uncheckedColor = Color(colors.subdued)
					)
				)
				// This link is labelled with the terms-of-service string but calls
				// termsLinkTapped, which is separate from the termsOfServiceTapped link at the
				// bottom.
				ConceptsTextButton(
					onClick = { termsLinkTapped() },
					textRes = CommonR.string.terms_of_service,
					textColor = colors.buy,
					textAlign = TextAlign.Start
				)
			}
		}

		Spacer(modifier = Modifier.height(16.dp))

		// The button shows the price and its subtext; it stays disabled while terms are shown
		// and not yet accepted.
		Button(
			onClick = { buyTapped() },
			enabled = button.enabled,
			modifier = modifier.fillMaxWidth(),
			shape = RoundedCornerShape(Sizes.cornerRadius),
			colors = ButtonDefaults.buttonColors(
				backgroundColor = Color(button.color ?: colors.buyOneOff),
				contentColor = Color(button.textColor ?: colors.white)
			)
		) {
			// The price line and optional subtext are stacked and centred, both drawn in
			// button.textColor or white when that is null, matching the button's content colour.
			Column(horizontalAlignment = Alignment.CenterHorizontally) {
				Text(
					text = stringLoader(button.priceText),
					style = TextStyle(
						color = Color(button.textColor ?: colors.white),
						fontSize = 16.sp,
						fontWeight = FontWeight(700)
					))
				// When priceSubText is null only the price line is drawn, so the button holds a
				// single line of text.
				button.priceSubText?.let { subText ->
					Text(
						text = stringLoader(subText),
						style = TextStyle(
							color = Color(button.textColor ?: colors.white),
							fontSize = 12.sp
						))
				}
			}
		}

		// Declining sits in the column under the buy button; this layout has no more-options link,
		// unlike the subscription layout.
		ConceptsTextButton(
			onClick = { noThanksTapped() },
			textRes = R.string.no_thanks_use_free,
			textColor = colors.buy,
			modifier = Modifier.padding(16.dp),
			textAlign = TextAlign.Start
		)
	}
	Spacer(modifier = Modifier.height(20.dp))

	// Same legal links and spacing as the subscription layout, also emitted after the column into
	// the caller's layout.
	Row(
		modifier = modifier
			.wrapContentHeight()
			.fillMaxWidth(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		ConceptsTextButton(
			onClick = { termsOfServiceTapped() },
			textRes = CommonR.string.terms_of_service,
			textColor = colors.buy,
			fontSize = 12.sp
		)

		Spacer(modifier = Modifier.width(16.dp))

		ConceptsTextButton(
			onClick = { privacyPolicyTapped() },
			textRes = CommonR.string.privacy_policy,
			textColor = colors.buy,
			fontSize = 12.sp
		)
	}

	// The trailing 32dp spacer ends both layouts with the same bottom padding.
	Spacer(modifier = Modifier.height(32.dp))
}
