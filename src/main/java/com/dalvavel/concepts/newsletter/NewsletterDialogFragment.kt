/*
 * Shows a newsletter sign-up dialog and turns its view model's events into actions. newInstance
 * fills the arguments bundle and makes the dialog non-cancelable, and onCreate refuses to run
 * without those arguments, so the fragment must be built through it. Once the view exists, the
 * fragment marks the view model as standalone and collects its event flow: it signs the email up,
 * closes the dialog or opens the privacy policy, then reports each event as consumed.
 */
package com.dalvavel.concepts.newsletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.onStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsletterDialogFragment: Hilt_NewsletterDialogFragment() {

    lateinit var newsletterSignUpViewModel: NewsletterSignUpViewModel
    @Inject lateinit var accountsRepository: AccountRepository
    @Inject lateinit var termsPrivacyListener: TermsPrivacyListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // check throws IllegalStateException when arguments is null, as happens if the fragment is
        // constructed directly.
        check(arguments != null) { "NewsletterDialogFragment must be instantiated using its newInstance() method." }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return NewsletterSignupView(requireContext(), lightTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onStarted {
            newsletterSignUpViewModel.isStandalone(true)
            newsletterSignUpViewModel.eventsFlow.collect { event ->
                when (event) {
                    is NewsletterSignUpViewModel.Event.SignUp -> {
                        accountsRepository.signUpToNewsletter(
                                event.emailAddress,
                                "interstitial"
                        )
                        // Allowing state loss avoids an exception if the event arrives after the
                        // host's state has been saved.
                        dismissAllowingStateLoss()
                    }
                    is NewsletterSignUpViewModel.Event.Dismissed -> {
                        dismissAllowingStateLoss()
                    }
                    is NewsletterSignUpViewModel.Event.OpenPrivacyPolicy -> {
                        termsPrivacyListener.onShowPrivacyPolicy(ConceptsLinks.Medium.EmailEntry)
                    }
                }
                // Runs after every branch, so each event is reported consumed only once its action
                // has run.
                newsletterSignUpViewModel.eventConsumed(event)
            }
        }
    }

    companion object {
        fun newInstance(
                lightTheme: Boolean,
                fragment: NewsletterDialogFragment = NewsletterDialogFragment()
        ): NewsletterDialogFragment = fragment.apply {
            arguments = InterstitialDialogFragment.bundleDependencies(lightTheme)
            // Back presses and outside taps no longer close the dialog; only SignUp or Dismissed
            // events do.
            isCancelable = false
        }
    }
}
