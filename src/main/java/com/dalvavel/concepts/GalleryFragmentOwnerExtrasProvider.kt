/*
 * Picks creation extras for owner-scoped view models. An explicit producer wins. Otherwise the
 * owner's default extras are used if it implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty if it does not.
 */
package com.dalvavel.concepts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class GalleryFragmentOwnerExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // When a producer is given, the owner Lazy is never forced by this call.
        extrasProducer?.let {
            return it()
        }

        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
