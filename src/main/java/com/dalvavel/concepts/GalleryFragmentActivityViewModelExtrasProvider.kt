/*
 * Supplies creation extras for activity-scoped view models. A given producer wins outright.
 * Otherwise the host activity's default extras are used, which needs the fragment to be attached.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class GalleryFragmentActivityViewModelExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val thisActivityViewModels: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.let {
            return it()
        }

        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
