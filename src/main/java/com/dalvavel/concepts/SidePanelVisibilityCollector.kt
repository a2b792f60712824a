/*
 * On each side-panel visibility change, shows the gallery and persists whether the projects panel
 * is open under keyProjectsPanelExpanded.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SidePanelVisibilityCollector(private val fragment: GalleryFragment) :
    FlowCollector<GalleryViewModel.SidePanelVisibility> {
    override suspend fun emit(visibility: GalleryViewModel.SidePanelVisibility) {
        fragment.showGallery()
        fragment.userPrefs.saveBool("keyProjectsPanelExpanded", visibility.sidePanelOpen)
    }
}
