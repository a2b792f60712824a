package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.SharingItem

/**
 * State of an element for subscribing to a shareable item
 */
sealed class SubscribeElementState {

    /**
     * Typed views of the state: each is null unless this instance is that subclass, so callers can
     * use safe calls instead of a when.
     */
    val available: Available? get() = this as? Available
    val loading: Loading? get() = this as? Loading
    val error: Error? get() = this as? Error

    /**
     * The element is not available yet
     */
    class Loading : SubscribeElementState()

    /**
     * The element is available for subscription
     *
     * @property item The shareable item
     * @property activity The sharing activity for the item
     * @property requiresSignIn A flag indicating whether or not a signed in user is required to subscribe to the element
     */
    data class Available(
        val item: SharingItem,
        val activity: SharingActivity,
        val requiresSignIn: Boolean
    ) : SubscribeElementState()

    /**
     * Subscribing failed; kind says which failure occurred.
     */
    data class Error(val kind: SubscribeElementErrorKind) : SubscribeElementState()
}
