/*
 * Pushes side-panel data into the fragment: logs a summary, hands the sections and active folder
 * index to the adapter, then applies the panel's visibility.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.SidePanelIndex
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SidePanelDataCollector(private val fragment: GalleryFragment) :
    FlowCollector<GalleryViewModel.SidePanelData> {
    override suspend fun emit(data: GalleryViewModel.SidePanelData) {
        // Reading sections[0] requires at least one section.
        Timber.d("side panel update: active index ${data.activeFolder}, projects ${data.sections[0].folders.size}")
        // A null adapter skips the data update but visibility is still applied; a null active
        // folder gives a null index.
        fragment.sidePanelAdapter?.setData(data.sections, data.activeFolder?.run {
            SidePanelIndex(
                source, topLevelFolderId
            )
        })
        fragment.showHideSidePanel(data.sidePanelVisibility)
    }
}
