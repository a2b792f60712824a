/*
 * Handles each action from the business interstitial. A chosen option opens a link or the share
 * sheet first. The action is then passed back to the view and recorded on the interstitial view
 * model. Finally the view fades out and is removed from the screen root.
 */
package com.dalvavel.concepts

import android.view.View
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.shareUrlIntent
import com.dalvavel.concepts.view.extensions.fadeOut
import kotlinx.coroutines.flow.FlowCollector

internal class ConceptsForBusinessActionCollector(
    private val activity: MainActivity,
    private val conceptsForBusinessView: ConceptsForBusinessView
) : FlowCollector<InterstitialViewModel.ConceptsForBusinessAction> {
    override suspend fun emit(value: InterstitialViewModel.ConceptsForBusinessAction) {
        when (value) {
            InterstitialViewModel.ConceptsForBusinessAction.Dismissed -> {
                // No op
            }
            InterstitialViewModel.ConceptsForBusinessAction.CreateATeamChosen -> {
                activity.viewModel.openLink(ConceptsLinks.Link.CreateATeam, ConceptsLinks.Medium.None)
            }
            // Shares the enterprise teams sales link as text, with the concepts_share string as
            // the chooser tip.
            InterstitialViewModel.ConceptsForBusinessAction.SendToColleagueChosen -> {
                val shareTip = activity.getString(R.string.concepts_share)
                val shareBody = activity.conceptsLinks.getLink(
                    ConceptsLinks.Link.EnterpriseTeamsSales, ConceptsLinks.Medium.None
                )
                activity.startActivity(shareUrlIntent(shareTip, shareBody))
            }
        }
        // This runs after every branch, Dismissed included, so each action ends with the view
        // being torn down.
        conceptsForBusinessView.consumeAction(value)
        activity.interstitialViewModel.recordConceptsForBusinessAction(value)
        // Removal happens in the fadeOut callback rather than straight away.
        conceptsForBusinessView.fadeOut {
            activity.binding.screenRoot.removeView(conceptsForBusinessView as View)
        }
    }
}
