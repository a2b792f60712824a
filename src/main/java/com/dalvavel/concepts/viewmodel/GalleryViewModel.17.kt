/*
 * Defines the gallery screen's view model and the immutable state types it works with: the
 * selected folder with its sorting and grouping, side panel content and visibility, and a startup
 * import event. The view model receives side panel visibility as a ValueFlow and acts as listener
 * for both drawing options popups and gallery elements.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.SidePanelSection
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.importsupport.MediaImportController
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.FolderGrouping
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.Sorting
import unnamed.BaseViewModel
import unnamed.ValueFlow

class GalleryViewModel(
    private val sidePanelVisibility: ValueFlow<SidePanelVisibility>,
) : BaseViewModel(), DrawingOptionsPopupView.DrawingOptionsListener, GalleryElements.Listener {

    data class SelectedFolder(
        val folder: FolderData,
        val galleryFolder: GalleryFolder,
        val sorting: Sorting,
        val group: FolderGrouping,
    ) {
        /**
         * Read from galleryFolder once at construction; being declared in the body, it is left out
         * of equals, hashCode and copy.
         */
        val children = galleryFolder.children
    }

    data class SidePanelData(
        val sections: List<SidePanelSection>,
        val activeFolder: FolderData?,
        val sidePanelVisibility: SidePanelVisibility,
        val animateSidePanel: Boolean = true,
    ) {
        /**
         * Copied from sidePanelVisibility when constructed, so both values stay in step with it
         * but take no part in equality.
         */
        val sidePanelOpen = sidePanelVisibility.sidePanelOpen
        val sidePanelMaxWidth = sidePanelVisibility.sidePanelMaxWidth
    }

    data class SidePanelVisibility(
        val sidePanelOpen: Boolean,
        val sidePanelMaxWidth: Int,
        val showOverlapping: Boolean,
        val sectionCollapsed: Map<ProjectSource, Boolean>,
        val animateSidePanelChange: Boolean = false,
    ) {
        companion object {
            // Side panel open, no width limit yet, no collapsed sections
            fun default(): SidePanelVisibility = SidePanelVisibility(true, 0, false, emptyMap(), false)
        }
    }

    sealed class StartupEvent {
        /**
         * Carries a successful import read together with an autoOpen flag as one event.
         */
        data class Import(
            val importReadSuccess: MediaImportController.Event.ImportReadSuccess,
            val autoOpen: Boolean,
        ) : StartupEvent()
    }
}
