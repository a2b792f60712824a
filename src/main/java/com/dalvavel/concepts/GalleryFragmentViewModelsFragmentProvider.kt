/*
 * Returns the fragment it was constructed with, unchanged, on every call.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment

private class GalleryFragmentViewModelsFragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
