/*
 * Turns an outside stream of newsletter sign-up state, plus the email address the user types, into
 * view State objects, and turns UI events into either a change to the typed address or a one-off
 * Event for the host to act on. The typed address lives in _emailAddress, and stateFlow combines
 * it with the newsletter state whenever either one changes. Events are added to a MutableEventFlow
 * exposed as eventsFlow, and the host passes each handled Event back through eventConsumed.
 */
package com.dalvavel.concepts.newsletter

import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.accounts.NewsletterSignUpState
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.StringValidation
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * ViewModel that drives the newsletter sign up views. The views are described by the [State]
 * objects exposed through [stateFlow], while one-off events are exposed through [eventsFlow].
 */
public class NewsletterSignUpViewModel(
    newsletterState: Flow<NewsletterSignUpState>,
) : ViewModel() {

    /**
     * The id default is evaluated once per instance, so the data objects Dismissed and
     * OpenPrivacyPolicy each keep one fixed id, while each SignUp gets a fresh one.
     */
    public sealed class Event(public val id: String = UUID.randomUUID().toString()) {
        public data object Dismissed : Event()

        public data class SignUp(val emailAddress: String) : Event()

        public data object OpenPrivacyPolicy : Event()
    }

    public data class State(
        public val emailEditable: Boolean,
        public val email: String = "",

        public val emailValid: Boolean = false,

        public val signedUpToNewsletter: Boolean = false,
    )

    public sealed class UIEvent {
        public data class NewsletterSignUpTapped(public val email: String) : UIEvent()

        public data object NewsletterSkipTapped : UIEvent()

        public data class NewsletterEmailChanged(public val email: String) : UIEvent()

        public data object PrivacyPolicyTapped : UIEvent()

        public data object Closed : UIEvent()
    }

    private var isStandalone: Boolean = false
    public fun isStandalone(standalone: Boolean) {
        this.isStandalone = standalone
    }

    private val _emailAddress: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * distinctUntilChanged drops a pair equal to the previous one, so identical (email, state)
     * combinations do not rebuild State.
     */
    public val stateFlow: Flow<State> =
        combine(_emailAddress, newsletterState, ::Pair).distinctUntilChanged().map { credentials ->
            val (email, newsletterState) = credentials
            // The email can only be edited when the account has none of its own
            val emailEditable = newsletterState.email.isNullOrBlank()
            val displayableEmail =
                if (emailEditable) {
                    email
                } else {
                    // A false emailEditable means this email is non-null.
                    newsletterState.email
                }
            // Validity is checked on the displayed address, so for a locked account email it
            // reflects that address and not the typed one.
            State(
                emailEditable = emailEditable,
                email = displayableEmail,
                emailValid = StringValidation.INSTANCE.validEmail(displayableEmail),
                signedUpToNewsletter = newsletterState.signedUp,
            )
        }

    private val _events: MutableEventFlow<Event> = MutableEventFlow()
    public val eventsFlow: Flow<Event> = _events.flow

    public fun uiEvent(uiEvent: UIEvent) {
        when (uiEvent) {
            is UIEvent.NewsletterSignUpTapped -> {
                // The address comes from the tap event itself, not from _emailAddress.
                _events.add(Event.SignUp(uiEvent.email))
            }
            UIEvent.NewsletterSkipTapped -> {
                _events.add(Event.Dismissed)
            }
            is UIEvent.NewsletterEmailChanged -> {
                _emailAddress.update { uiEvent.email }
            }
            UIEvent.PrivacyPolicyTapped -> {
                _events.add(Event.OpenPrivacyPolicy)
            }
            UIEvent.Closed -> {
                // Closing clears the typed text so the next State starts empty, and emits no
                // Event.
                _emailAddress.update { "" }
            }
        }
    }

    public fun eventConsumed(event: Event) {
        _events.consumed(event)
    }
}
