/*
 * Chooses the ViewModel factory for owner-scoped view models. If the lazily resolved owner
 * implements HasDefaultViewModelProviderFactory, its own default factory is used. Otherwise the
 * fragment's default factory is used.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class GalleryFragmentOwnerFactoryProvider2(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here resolves the owner on first use if nothing has forced it yet.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
