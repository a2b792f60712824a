/*
 * Forwards mini-store events to the activity's mini-store handler, together with the reengagement
 * dialog and the reengagement trial medium, then consumes them in the reengagement view model.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment
import com.dalvavel.concepts.support.ConceptsLinks
import kotlinx.coroutines.flow.FlowCollector

internal class MiniStoreEventCollector(
    private val activity: MainActivity
) : FlowCollector<MiniStoreEvent> {
    override suspend fun emit(value: MiniStoreEvent) {
        // If no dialog is found under the reengagement tag, the event is dropped: it is neither
        // handled nor consumed.
        val dialogFragment = activity.supportFragmentManager
            .findFragmentByTag(activity.reengagmentDialogTag) as ReengagementDialogFragment?
        if (dialogFragment != null) {
            activity.miniStore.handleMiniStoreEvent(
                activity,
                value,
                dialogFragment,
                ConceptsLinks.Medium.ReengagementTrial
            )
            activity.reengagementViewModel.consumeEvent(value)
        }
    }

}
