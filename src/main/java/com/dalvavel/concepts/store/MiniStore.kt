/*
 * Routes each action from the mini store dialog to the matching collaborator. Purchases go to
 * Upgrades, navigation and most links go through the FragmentsViewModel or straight to the
 * activity, and support, terms and privacy go to their own listeners. One when expression checks
 * the event and runs exactly one branch per call, and no state is kept between calls. Some
 * branches dismiss the dialog first, and an event with no branch ends in an illegal-state throw.
 */
package com.dalvavel.concepts.store

import android.content.ActivityNotFoundException

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.support.showPaymentAgreement
import com.dalvavel.concepts.utility.openStoreLink
import com.dalvavel.concepts.utility.shareUrlIntent
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

import timber.log.Timber
import kotlin.jvm.internal.Intrinsics

/**
 * Holds only injected collaborators. showNotification takes an already resolved string rather than
 * a resource id.
 */
class MiniStore(
    private val upgrades: Upgrades,
    private val viewModel: FragmentsViewModel,
    private val showNotification: (String) -> Unit,
    private val conceptsLinks: ConceptsLinks,
    private val userSupport: UserSupport,
    private val termsPrivacyListener: TermsPrivacyListener,
) {
    /**
     * The medium argument is used only by the terms and privacy branches; every other link uses a
     * fixed medium chosen in its branch.
     */
    fun handleMiniStoreEvent(
        activity: FragmentActivity,
        it: MiniStoreEvent,
        dialog: DialogFragment,
        medium: ConceptsLinks.Medium
    ) {
        when {
            it is MiniStoreEvent.Buy -> {
                upgrades.buy(it.sku, it.transactionSource, activity)
            }

            it is MiniStoreEvent.Dismiss -> {
                dialog.dismiss()
            }

            it is MiniStoreEvent.OpenLearnMoreProFeatures -> {
                viewModel.openLink(ConceptsLinks.Link.Manual, ConceptsLinks.Medium.Store2024, false)
            }
            
            it is MiniStoreEvent.OpenLearnMoreProFeature -> {
                viewModel.openLink(it.link, ConceptsLinks.Medium.Store2024, false)
            }

            it is MiniStoreEvent.OpenPrivacyPolicy -> {
                termsPrivacyListener.onShowPrivacyPolicy(medium)
            }

            // The dialog is dismissed before the full store is shown with the event's transaction
            // source.
            it is MiniStoreEvent.OpenStore -> {
                dialog.dismiss()
                viewModel.showStore(it.transactionSource)
            }

            it is MiniStoreEvent.OpenTermsOfService -> {
                termsPrivacyListener.onShowTerms(medium)
            }

            it is MiniStoreEvent.OpenPaymentAgreement -> {
                activity.showPaymentAgreement(R.style.AppTheme)
            }

            // This branch matches by equality instead of a type check, so only an event equal to
            // AskUsAnything reaches it.
            it == MiniStoreEvent.AskUsAnything -> {
                userSupport.showConversation(activity)
            }

            it is MiniStoreEvent.OpenPricing -> {
                viewModel.openLink(
                    ConceptsLinks.Link.StoreInfoButton, ConceptsLinks.Medium.Store2024, true
                )
            }

            it is MiniStoreEvent.OpenManageSubscriptionNativeLink -> {
                // If no activity can handle the store link, the exception is logged as a warning
                // and the dialog stays open.
                try {
                    openStoreLink(activity, it.link)
                } catch (ex: ActivityNotFoundException) {
                    Timber.w(ex)
                }
            }

            it is MiniStoreEvent.OpenManageSubscriptionNotification -> {
                // dismissNow removes the dialog synchronously, before the message is resolved from
                // the event's resource id and shown.
                dialog.dismissNow()
                showNotification(activity.getString(it.msg))
            }

            it is MiniStoreEvent.OpenManageSubscriptionWebLink -> {
                // Unlike the other links here, this one uses Medium.None.
                viewModel.openLink(it.link, ConceptsLinks.Medium.None, true)
            }

            it is MiniStoreEvent.CreateYourTeam -> {
                activity.openLink(
                    conceptsLinks.getLink(
                        ConceptsLinks.Link.CreateATeam,
                        ConceptsLinks.Medium.Store2024
                    )
                )
            }

            it is MiniStoreEvent.SendInfoToColleague -> {
                // Builds a share intent from the concepts_share string and the enterprise teams
                // sales link.
                activity.startActivity(
                    shareUrlIntent(
                        activity.getString(R.string.concepts_share),
                        conceptsLinks.getLink(
                            ConceptsLinks.Link.EnterpriseTeamsSales,
                            ConceptsLinks.Medium.Store2024
                        )
                    )
                )
            }

            else -> {
                Intrinsics.throwIllegalState()
            }
        }
    }
}
