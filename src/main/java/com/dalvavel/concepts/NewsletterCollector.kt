/*
 * Passes every emitted newsletter flag unchanged, duplicates included, to MainActivity's
 * interstitial view model.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

/** Reports the already-signed-up-to-newsletter flag to the interstitials view model. */
internal class NewsletterCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		activity.interstitialViewModel.setAlreadySignedUpToNewsletter(value)
	}
}
