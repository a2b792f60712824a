/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity.
 * requireActivity throws if the fragment is not attached.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class GalleryFragmentActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
