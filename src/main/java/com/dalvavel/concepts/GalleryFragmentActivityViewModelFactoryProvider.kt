/*
 * Supplies the host activity's default ViewModel factory for activity-scoped view models.
 * requireActivity throws if the fragment is detached.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class GalleryFragmentActivityViewModelFactoryProvider(private val thisActivityViewModels: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
