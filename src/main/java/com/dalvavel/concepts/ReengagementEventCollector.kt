/*
 * Handles events from the reengagement dialog, which it finds by its fragment tag. Most events
 * dismiss the dialog and then start a follow-up, such as the store, a trial-started toast or a
 * trial extension. Link events open a link and leave the dialog up. Every handled event is then
 * consumed in the reengagement view model.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.reengagement.ReengagementDialogFragment
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ReengagementEventCollector(
    private val activity: MainActivity,
    private val triggerEvent: AppViewModel.Event,
) : FlowCollector<ReengagementViewModel.Event> {
    override suspend fun emit(event: ReengagementViewModel.Event) {
        // If no dialog is found under the tag, the event is neither handled nor consumed.
        val dialogFragment = activity.supportFragmentManager
            .findFragmentByTag(activity.reengagmentDialogTag) as ReengagementDialogFragment?

        if (dialogFragment != null) {
            when (event) {
                ReengagementViewModel.Event.Buy -> {
                    dialogFragment.dismiss()
                    // Buy dismisses first, then opens the store with the trial-started source and
                    // shows the same toast as Start.
                    activity.viewModel.showStore(TransactionSource.TrialStarted)
                    activity.showTrialStartedToast()
                }

                ReengagementViewModel.Event.Dismissed -> {
                    dialogFragment.dismiss()
                }

                ReengagementViewModel.Event.Start -> {
                    dialogFragment.dismiss()
                    activity.showTrialStartedToast()
                }

                is ReengagementViewModel.Event.StartExtension -> {
                    dialogFragment.dismiss()
                    // This branch requires the trigger to be a ShowReengagementDialog event,
                    // because the cast throws otherwise; that event's lightMode setting goes to
                    // the trial extension.
                    activity.interstitialViewModel.trialExtension(
                        (triggerEvent as AppViewModel.Event.ShowReengagementDialog).reengagement.lightMode
                    )
                }

                is ReengagementViewModel.Event.OpenLink -> {
                    // Link events leave the dialog open and tag the link with the reengagement
                    // trial medium.
                    activity.openLink(
                        activity.conceptsLinks.getLink(
                            event.link,
                            ConceptsLinks.Medium.ReengagementTrial,
                        )
                    )
                }
            }
            activity.reengagementViewModel.consumeEvent(event)
        }
    }

}
