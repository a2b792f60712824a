/*
 * Opens dialogs as child fragments of the receiving Fragment and connects them to the view models
 * and overlay that produce their events. Each show function creates a dialog, shows it under a
 * fixed tag in childFragmentManager, then starts collecting in that dialog's lifecycleScope, so
 * collecting is cancelled once the dialog is destroyed. Before handling an event, each collector
 * looks the dialog up again by its tag. It handles and consumes the event only if the dialog is
 * found; otherwise the event is left unconsumed. collectAppOverlayActions differs: it suspends in
 * the caller's coroutine and consumes every action it receives.
 */
package com.dalvavel.concepts.composition

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.dialog.AccountSignInDialog
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.reminder.PurchaseReminderDialogFragment
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialDialogFragment
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.store.StoreDialogFragment
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.openAppListing
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.shareUrlIntent
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.whatsnew.WhatsNewDialogFragment
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber

/**
 * Suspends for as long as the actions flow keeps emitting, so the caller must run it in a
 * coroutine whose cancellation ends the collection. Each action is handled first and then passed
 * back to consumeAction.
 */
suspend fun Fragment.collectAppOverlayActions(
    appOverlay: AppOverlayView,
    userSupport: UserSupport,
    conceptsLinks: ConceptsLinks,
    overlaysViewModel: OverlaysViewModel,
    fragmentsViewModel: FragmentsViewModel,
) {
    appOverlay.actions.collect {
        // Logs only the class name of the action, not its fields.
        Timber.d(it::class.java.simpleName)
        when (it) {
            // Close goes through the view model with Overlay.App rather than touching the view
            // directly.
            AppOverlayView.Action.Close ->
                overlaysViewModel.close(Overlay.App)
            AppOverlayView.Action.OpenAppReviewFlow ->
                requireActivity().openAppListing()
            AppOverlayView.Action.ShowSupportConversion ->
                userSupport.showConversation(requireActivity())
            is AppOverlayView.Action.ShowSupportFaq ->
                userSupport.showFaq(requireActivity(), it.articleId)
            AppOverlayView.Action.BusinessSales -> {
                // BusinessSales and SendToColleague resolve the same EnterpriseTeamsSales link
                // with the Help medium. This branch opens it, while SendToColleague hands it to a
                // share intent.
                requireActivity().openLink(
                    conceptsLinks.getLink(
                        ConceptsLinks.Link.EnterpriseTeamsSales,
                        ConceptsLinks.Medium.Help,
                    )
                )
            }
            // ManageTeams is delegated to fragmentsViewModel instead of being opened here with
            // requireActivity.
            AppOverlayView.Action.ManageTeams ->
                fragmentsViewModel.openLink(ConceptsLinks.Link.ManageTeams, ConceptsLinks.Medium.Help)
            AppOverlayView.Action.SendToColleague -> {
                requireActivity().startActivity(
                    shareUrlIntent(
                        getString(R.string.concepts_share),
                        conceptsLinks.getLink(
                            ConceptsLinks.Link.EnterpriseTeamsSales,
                            ConceptsLinks.Medium.Help,
                        )
                    )
                )
            }
        }
        // Runs after every branch of the when, including Close, so each collected action is
        // consumed exactly once here.
        appOverlay.consumeAction(it)
    }
}

fun Fragment.showPurchaseReminder(
    allowDismiss: Boolean,
    model: PurchaseReminderViewModel,
    store: MiniStore,
    isFirstTime: Boolean,
) {
    // The dialog is created with isFirstTime and allowDismiss, and its events are collected from
    // the shared model rather than from the dialog.
    val fragment = PurchaseReminderDialogFragment.newInstance(isFirstTime, allowDismiss)
    fragment.show(childFragmentManager, "PurchaseReminderDialog")
    fragment.lifecycleScope.launchWithStackTrace {
        // Runs in the dialog's scope but uses the host's childFragmentManager and requireActivity.
        // If the dialog is no longer attached under its tag, the event is skipped and not
        // consumed.
        model.miniStoreEvents.collect { event ->
            val activeFragment = childFragmentManager.findFragmentByTag("PurchaseReminderDialog") as PurchaseReminderDialogFragment?
            if (activeFragment != null) {
                store.handleMiniStoreEvent(requireActivity(), event, activeFragment, ConceptsLinks.Medium.NagScreen)
                model.consumeEvent(event)
            }
        }
    }
}

fun Fragment.showReverseTrialEnd(
    model: ReverseTrialEndViewModel,
    store: MiniStore,
    slot: InterstitialViewModel.Slot,
    allowDismiss: Boolean,
) {
    // The End stage receives the caller's allowDismiss as its third argument. The Start variant
    // passes isPro in that position.
    val fragment = ReverseTrialDialogFragment.newInstance(ReverseTrialDialogFragment.Stage.End, slot, allowDismiss)
    fragment.show(childFragmentManager, "ReverseTrialEndDialog")
    fragment.lifecycleScope.launchWithStackTrace {
        model.miniStoreEvents.collect { event ->
            val activeFragment = childFragmentManager.findFragmentByTag("ReverseTrialEndDialog") as ReverseTrialDialogFragment?
            if (activeFragment != null) {
                store.handleMiniStoreEvent(requireActivity(), event, activeFragment, ConceptsLinks.Medium.ReverseTrial)
                model.consumeMiniStoreEvent(event)
            }
        }
    }
}

fun Fragment.showReverseTrialStart(
    model: ReverseTrialStartViewModel,
    store: MiniStore,
    isPro: Boolean,
    slot: InterstitialViewModel.Slot,
    links: ConceptsLinks,
    onDismiss: () -> Unit,
    onNewsletterSubmitted: (email: String, promoId: String?) -> Unit,
) {
    val activity = requireActivity()
    // Supplies the per-event handling to showReverseTrialStartFragment. This lambda only runs
    // while the Start dialog is found by its tag.
    showReverseTrialStartFragment(model, store, slot, isPro) { event, fragment ->
        when (event) {
            // These three events close the dialog without calling onDismiss, unlike the newsletter
            // submitted and skipped cases.
            ReverseTrialStartViewModel.Event.UserAlreadySignedUpToNewsletter,
            ReverseTrialStartViewModel.Event.SignedInPro,
            ReverseTrialStartViewModel.Event.Cancelled ->
                fragment.dismiss()
            is ReverseTrialStartViewModel.Event.NewsletterSubmitted -> {
                // The callback receives the email and the promoId, which may be null, before the
                // dialog is dismissed.
                onNewsletterSubmitted(event.emailAddress, event.promoId)
                fragment.dismiss()
                onDismiss()
            }
            ReverseTrialStartViewModel.Event.NewsletterSkipped -> {
                fragment.dismiss()
                onDismiss()
            }
            // Privacy policy and terms both open links tagged with the ReverseTrial medium,
            // passing true as the second openLink argument.
            ReverseTrialStartViewModel.Event.ShowPrivacyPolicy ->
                activity.openLink(
                    links.getLink(
                        ConceptsLinks.Link.PrivacyPolicy,
                        ConceptsLinks.Medium.ReverseTrial,
                    ),
                    true,
                )
            ReverseTrialStartViewModel.Event.PurchaseNow -> {
                // Opens the store as another child dialog with allowDismiss left at its default of
                // false, so the trial dialog is not dismissed here.
                showStore(source = TransactionSource.ReverseTrial, isFirstTime = isPro)
            }
            ReverseTrialStartViewModel.Event.ShowAccount -> {
                // The account dialog is shown on the host's childFragmentManager under its own
                // tag, beside the still-open trial dialog.
                AccountSignInDialog
                    .newInstance(isPro)
                    .show(childFragmentManager, "ReverseTrialAccount")
            }
            ReverseTrialStartViewModel.Event.ShowTerms ->
                activity.openLink(
                    links.getLink(
                        ConceptsLinks.Link.TermsOfService,
                        ConceptsLinks.Medium.ReverseTrial,
                    ),
                    true,
                )
        }
        model.consumeEvent(event)
    }
}

fun Fragment.showReverseTrialStartFragment(
    model: ReverseTrialStartViewModel,
    store: MiniStore,
    slot: InterstitialViewModel.Slot,
    isPro: Boolean,
    handleEvent: (ReverseTrialStartViewModel.Event, DialogFragment) -> Unit,
) {
    // Shows the Start stage under the tag that both collectors below use to find it again.
    val fragment = ReverseTrialDialogFragment.newInstance(ReverseTrialDialogFragment.Stage.Start, slot, isPro)
    fragment.show(childFragmentManager, "ReverseTrialStartDialog")
    fragment.lifecycleScope.launchWithStackTrace {
        model.miniStoreEvents.collect { event ->
            val activeFragment = childFragmentManager.findFragmentByTag("ReverseTrialStartDialog") as ReverseTrialDialogFragment?
            if (activeFragment != null) {
                store.handleMiniStoreEvent(requireActivity(), event, activeFragment, ConceptsLinks.Medium.ReverseTrial)
                model.consumeMiniStoreEvent(event)
            }
        }
    }
    // A second coroutine, so that mini store events and dialog events are collected at the same
    // time in the dialog's scope.
    fragment.lifecycleScope.launchWithStackTrace {
        // Wait briefly after showing the dialog before handling its events.
        delay(500.milliseconds)

        // Events go to the caller's handleEvent together with the dialog found by its tag, so
        // handlers can dismiss that exact instance.
        model.events.collect { event ->
            val activeFragment = childFragmentManager.findFragmentByTag("ReverseTrialStartDialog") as ReverseTrialDialogFragment?
            if (activeFragment != null) {
                handleEvent(event, activeFragment)
                model.consumeEvent(event)
            }
        }
    }
}

/**
 * allowDismiss defaults to false. No collector is attached here, so the store dialog handles its
 * own events.
 */
fun Fragment.showStore(
    source: TransactionSource,
    allowDismiss: Boolean = false,
    isFirstTime: Boolean,
) {
    StoreDialogFragment.newInstance(source, allowDismiss, isFirstTime).show(childFragmentManager, "NewStore")
}

fun Fragment.showWhatsNew(
    isFirstTime: Boolean,
    model: WhatsNewViewModel,
    store: MiniStore,
) {
    // Follows the same show, collect and consume pattern as the purchase reminder, but uses the
    // WhatsNew medium and consumeEvent.
    val fragment = WhatsNewDialogFragment.newInstance(isFirstTime)
    fragment.show(childFragmentManager, "WhatsNewDialog")
    fragment.lifecycleScope.launchWithStackTrace {
        model.miniStoreEvents.collect { event ->
            val activeFragment = childFragmentManager.findFragmentByTag("WhatsNewDialog") as WhatsNewDialogFragment?
            if (activeFragment != null) {
                store.handleMiniStoreEvent(requireActivity(), event, activeFragment, ConceptsLinks.Medium.WhatsNew)
                model.consumeEvent(event)
            }
        }
    }
}
