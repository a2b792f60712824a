/*
 * Shows the in-app review prompt and turns each button tap into an analytics event and a change to
 * the stored rating state. promptToReview always builds the review dialog first. When userRating
 * still asks for it, a "enjoying the app?" dialog is shown instead, and its yes button opens that
 * prebuilt review dialog. Every dialog is non-cancelable, so the user can only leave through a
 * button handler. Each handler updates userRating so the prompt is disabled for good, or disabled
 * with the current time.
 */
package com.dalvavel.concepts.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AnalyticsEvent;
import com.dalvavel.concepts.store.GooglePlayProductsKt;
import com.dalvavel.concepts.support.UserSupport;

import java.util.Date;

public final class UserRatingPrompts {

	public static final int $stable = 8;

	private final Activity activity;
	private final UserRating userRating;
	private final UserSupport userSupport;
	private final Analytics analytics;
	private final boolean darkMode;

	public UserRatingPrompts(
		Activity activity,
		UserRating userRating,
		UserSupport userSupport,
		Analytics analytics,
		boolean darkMode
	) {
		// userSupport is deliberately not null-checked: it may be absent, and onNotEnjoyingClicked
		// tests it before use.
		if (activity == null) {
			throw new NullPointerException("activity");
		}
		if (userRating == null) {
			throw new NullPointerException("userRating");
		}
		if (analytics == null) {
			throw new NullPointerException("analytics");
		}
		this.activity = activity;
		this.userRating = userRating;
		this.userSupport = userSupport;
		this.analytics = analytics;
		this.darkMode = darkMode;
	}
	public final void promptToReview() {
		// This event is logged on every call, even when the enjoying question appears first and
		// the review dialog may never be shown.
		analytics.logEvent(AnalyticsEvent.APP_REVIEW_PROMPT_SHOWN);

		@StyleRes int themeRes;
		if (darkMode) {
			themeRes = R.style.dialog_style_dark;
		} else {
			themeRes = R.style.dialog_style_light;
		}

		// The review dialog is created before the branch so the enjoying handler can capture it
		// and show it later. setCancelable(false) blocks dismissal by back press or an outside
		// tap, so a button handler always records the outcome.
		AlertDialog reviewDialog = new AlertDialog.Builder(activity, themeRes)
			.setCancelable(false)
			.setMessage(activity.getString(com.dalvavel.concepts.R.string.review_prompt_message,
				activity.getString(com.dalvavel.concepts.R.string.store_name)))
			.setPositiveButton(com.dalvavel.concepts.R.string.review_prompt_positive, this::onReviewTapped)
			.setNeutralButton(com.dalvavel.concepts.R.string.review_prompt_negative, this::onNoThanksTapped)
			.setNegativeButton(com.dalvavel.concepts.R.string.review_prompt_neutral, this::onLaterTapped)
			.create();

		if (userRating.shouldPromptIfEnjoyingApp()) {
			// The flag is cleared before the question is shown, so it is asked at most once,
			// whatever the user taps.
			userRating.disablePromptIfEnjoyingApp();
			AlertDialog feedbackDialog = new AlertDialog.Builder(activity, R.style.dialog_style)
				.setCancelable(false)
				.setMessage(com.dalvavel.concepts.R.string.enjoying_prompt_message)
				.setPositiveButton(com.dalvavel.concepts.R.string.enjoying_prompt_yes, (dialog, which) -> onEnjoyingClicked(reviewDialog, dialog, which))
				.setNegativeButton(com.dalvavel.concepts.R.string.enjoying_prompt_no, this::onNotEnjoyingClicked)
				.create();
			feedbackDialog.show();
		} else {
			reviewDialog.show();
		}
	}

	/**
	 * dialog is the prebuilt review dialog captured by the lambda. which and t are the enjoying
	 * dialog and button index, and are ignored.
	 */
	private void onEnjoyingClicked(AlertDialog dialog, DialogInterface which, int t) {
		analytics.logEvent(AnalyticsEvent.FEEDBACK_ENJOYING);
		dialog.show();
	}

	private void onNotEnjoyingClicked(DialogInterface which, int t) {
		analytics.logEvent(AnalyticsEvent.FEEDBACK_NOT_ENJOYING);
		// This uses the same disablePrompt(true) call as the review and no-thanks paths, so the
		// review dialog is not shown after a negative answer.
		userRating.disablePrompt(true);
		if (userSupport != null) {
			userSupport.showConversation(activity);
		}
	}

	private void onReviewTapped(DialogInterface which, int t) {
		analytics.logEvent(AnalyticsEvent.APP_REVIEW_TAPPED);
		userRating.disablePrompt(true);
		GooglePlayProductsKt.openReviewFlow(activity);
	}

	private void onLaterTapped(DialogInterface which, int t) {
		// The current time is passed in, so userRating can measure the temporary pause from the
		// moment of this tap.
		userRating.disablePromptTemporarily(new Date());
	}

	private void onNoThanksTapped(DialogInterface which, int t) {
		userRating.disablePrompt(true);
	}
}
