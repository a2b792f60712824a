/*
 * Shows a reengagement dialog that cannot be cancelled, for a trial start, trial end or trial
 * extension event. The companion factory flattens the event into argument entries: enum ordinals,
 * an optional trial number and a preformatted end date. onCreate reads these back and configures
 * the injected ReengagementViewModel before any view exists. onCreateView builds a
 * ReengagementView around that configured view model. onResume then collects non-subscription
 * purchases and newsletter sign-up events, and closes the dialog when the user dismisses it or
 * signs up.
 */
package com.dalvavel.concepts.reengagement

import android.icu.text.DateFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.InterstitialViewModel.Event.ShowReengagement
import com.dalvavel.concepts.interstitial.InterstitialViewModel.Slot
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel
import com.dalvavel.concepts.reengagement.ReengagementStateModel.TrialVariant
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.openLink

import javax.inject.Inject

class ReengagementDialogFragment : Hilt_ReengagementDialogFragment() {
    companion object {
        /**
         * Argument keys are shared by newInstance and onCreate. Enum values are stored under them
         * as ordinals, so reordering the Slot, Mode or TrialVariant entries changes what a saved
         * bundle decodes to.
         */
        private const val KEY_SLOT = "slot"
        private const val KEY_TRIAL_NUMBER = "fbfb0voi23nelv"
        private const val KEY_STARTOREND = "mode"
        private const val KEY_TRIALVARIANT = "trialVariant"
        private const val KEY_ENDDATE = "endDate"

        /**
         * Builds the dialog from an event. A fragment can be passed in to be filled in place of a
         * new one.
         */
        fun newInstance(
            event: InterstitialViewModel.Event.ShowReengagement,
            fragment: ReengagementDialogFragment = ReengagementDialogFragment(),
        ): ReengagementDialogFragment {
            val args = InterstitialDialogFragment.bundleDependencies(lightMode = event.lightMode).apply {
                // Example: ShowReengagementEnd with isExtension true maps to (Ended, null,
                // Extension). Only the start event carries an end date.
                val (startOrEnd, endDate, variant) = when (event) {
                    is ShowReengagement.ShowReengagementStart -> Triple(ReengagementAnalytics.Mode.Started, event.trialEndDate, TrialVariant.Standard)
                    is ShowReengagement.ShowReengagementEnd -> Triple(ReengagementAnalytics.Mode.Ended, null, if (event.isExtension) TrialVariant.Extension else TrialVariant.Standard)
                    is ShowReengagement.ShowReengagementExtension -> Triple(ReengagementAnalytics.Mode.Started, null, TrialVariant.Extension)
                }
                // Extension events carry no trial number, so no entry is written and onCreate
                // falls back to 1.
                val trialNumberUrgency = when (event) {
                    is ShowReengagement.ShowReengagementStart -> event.trialNumber
                    is ShowReengagement.ShowReengagementEnd -> event.trialNumber
                    is ShowReengagement.ShowReengagementExtension -> null
                }
                putInt(KEY_STARTOREND, startOrEnd.ordinal)
                putInt(KEY_SLOT, event.slot.ordinal)
                putInt(KEY_TRIALVARIANT, variant.ordinal)
                trialNumberUrgency?.let {
                    putInt(KEY_TRIAL_NUMBER, it)
                }
                // The date is formatted here as a long-style string in the default locale, so the
                // view model receives text rather than a date object.
                endDate?.let { putString(KEY_ENDDATE, DateFormat.getDateInstance(DateFormat.LONG).format(it)) }
            }.also {
                fragment.arguments = it
                // Back presses and outside taps do not close it. In this class it closes only on
                // the newsletter Dismissed or SignUp events handled in onResume.
                fragment.isCancelable = false
            }
            return fragment
        }
    }

    private lateinit var slot: Slot
    /**
     * Stays 1 when the arguments hold no trial number, which is the case for extension events.
     */
    private var trialNumber: Int = 1
    private lateinit var mode: ReengagementAnalytics.Mode
    private lateinit var trialVariant: TrialVariant

    @Inject
    lateinit var reengagementViewModel: ReengagementViewModel

    @Inject
    lateinit var colorStates: ColorStates

    @Inject
    lateinit var upgrades: Upgrades

    @Inject
    lateinit var accountsRepository: AccountRepository

    @Inject
    lateinit var newsletterSignUpViewModel: NewsletterSignUpViewModel

    @Inject
    lateinit var conceptsLinks: ConceptsLinks

    @Inject
    lateinit var store: Store

    /**
     * Set in onCreate from the referrer of the already configured view model, so it is only valid
     * after configure has run.
     */
    private lateinit var newsletterReferrer: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.apply {
            // With no arguments, checkNotNull throws IllegalStateException with this message. In
            // this class, arguments are only set by newInstance.
            if (this == null) {
                checkNotNull(this) { "ReengagementDialogFragment must be instantiated using its newInstance() method." }
            } else {
                getInt(KEY_SLOT).let { slot = Slot.entries[it] }
                trialNumber = getInt(KEY_TRIAL_NUMBER, 1)
                getInt(KEY_STARTOREND).let { mode = ReengagementAnalytics.Mode.entries[it] }
                getInt(KEY_TRIALVARIANT).let { trialVariant = TrialVariant.entries[it] }
                // The end date is passed only when the factory stored one, and it is set ahead of
                // configure.
                if (containsKey(KEY_ENDDATE)) reengagementViewModel.setEndDate(getString(KEY_ENDDATE) ?: "")
                reengagementViewModel.configure(mode, trialVariant, slot, trialNumber)
                newsletterReferrer = "promotion/${reengagementViewModel.referrer()}"
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view gets prices through the upgrades pricer reference and its state from the same
        // view model configured in onCreate.
        return ReengagementView(
            context = requireContext(),
            darkMode = lightTheme,
            productPrice = upgrades::productPricer,
            viewModel = reengagementViewModel,
            states = colorStates,
        )
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.onResumed {
            // Purchases reach the view model with subscriptions filtered out, leaving only
            // one-time products.
            upgrades.knownPurchasesFlow().collect { skus ->
                reengagementViewModel.setOTPs(skus.filterNot { it is Subscription })
            }
        }
        // This is a separate block because collect suspends while its flow is active, so in one
        // block the newsletter collection would not start.
        viewLifecycleOwner.onResumed {
            newsletterSignUpViewModel.isStandalone(false)
            newsletterSignUpViewModel.eventsFlow.collect { event ->
                when (event) {
                    is NewsletterSignUpViewModel.Event.Dismissed -> dismissAllowingStateLoss()
                    is NewsletterSignUpViewModel.Event.OpenPrivacyPolicy -> requireContext().openLink(
                        link = conceptsLinks.getLink(ConceptsLinks.Link.PrivacyPolicy, ConceptsLinks.Medium.EmailEntry),
                    )
                    is NewsletterSignUpViewModel.Event.SignUp -> {
                        // Sign-ups carry the promotion referrer built in onCreate.
                        accountsRepository.signUpToNewsletter(
                            email = event.emailAddress,
                            referrer = newsletterReferrer,
                        )
                        dismissAllowingStateLoss()
                    }
                }
                // Every event is marked consumed after handling, including after the dialog has
                // been dismissed.
                newsletterSignUpViewModel.eventConsumed(event)
            }
        }
    }
}
