/*
 * Applies header-bar state to the fragment's header: title, enabled flags for the header and add
 * buttons, and whether engine search is enabled.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class HeaderBarStateCollector(private val fragment: GalleryFragment) :
    FlowCollector<GalleryViewModel.HeaderBarState> {
    override suspend fun emit(state: GalleryViewModel.HeaderBarState) {
        fragment.headerBar.setGalleryTitle(state.headerTitle)
        fragment.headerBar.enableButtons(state.headerEnabled, state.addButtonEnabled)
        fragment.headerBar.setEngineSearchEnabled(state.searchEnabled)
    }
}
