/*
 * Carries out the choice made in the business interstitial view: it opens the create-a-team link,
 * shares the sales link, or does nothing on dismissal. Whatever the choice, the view then consumes
 * the action, the interstitial view model records it, and the view fades out and is removed from
 * the screen root.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.shareUrlIntent
import com.dalvavel.concepts.view.extensions.fadeOut
import kotlinx.coroutines.flow.FlowCollector

internal class ConceptsForBusinessCollector(
    private val activity: MainActivity,
    private val view: ConceptsForBusinessView
) : FlowCollector<InterstitialViewModel.ConceptsForBusinessAction> {
    override suspend fun emit(value: InterstitialViewModel.ConceptsForBusinessAction) {
        when (value) {
            // Dismissal has no action of its own but still falls through to the shared consume,
            // record and removal steps.
            InterstitialViewModel.ConceptsForBusinessAction.Dismissed -> Unit

            InterstitialViewModel.ConceptsForBusinessAction.CreateATeamChosen -> {
                activity.viewModel.openLink(
                    ConceptsLinks.Link.CreateATeam,
                    ConceptsLinks.Medium.None
                )
            }

            InterstitialViewModel.ConceptsForBusinessAction.SendToColleagueChosen -> {
                // The enterprise sales link is handed to a share intent titled with concepts_share
                // instead of being opened here.
                activity.startActivity(
                    shareUrlIntent(
                        activity.getString(R.string.concepts_share),
                        activity.conceptsLinks.getLink(
                            ConceptsLinks.Link.EnterpriseTeamsSales,
                            ConceptsLinks.Medium.None
                        )
                    )
                )
            }
        }

        view.consumeAction(value)
        activity.interstitialViewModel.recordConceptsForBusinessAction(value)

        // Removal waits for the fade callback, so the view stays attached while it fades.
        view.fadeOut {
            activity.binding.screenRoot.removeView(view)
        }
    }

}
