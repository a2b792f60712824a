/*
 * Forwards every Boolean from a signed-in flow, unfiltered and duplicates included, to
 * MainActivity's reverse-trial-start view model.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

/** Reports signed-in state changes to the reverse-trial-start flow's view model. */
internal class ReverseTrialSignInCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		activity.reverseTrialStartViewModel.signedIn(value)
	}
}
