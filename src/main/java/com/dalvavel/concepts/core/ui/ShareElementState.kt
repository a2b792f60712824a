/*
 * Read-only state for sharing one item: its activity, an optional link and error, and the purchase
 * and sign-in flags.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.SharingItem

/**
 * When link or error is omitted it is null; the other four fields must always be given.
 */
data class ShareElementState(val item: SharingItem,
                             val link: ShareElementLink? = null,
                             val activity: SharingActivity,
                             val error: ShareElementError? = null,
                             val requiresPurchase: Boolean,
                             val requiresSignIn: Boolean)
