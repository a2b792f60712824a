/*
 * Declares the gallery's view model, which receives callbacks as both a GalleryElements.Listener
 * and a DrawingOptionsPopupView.DrawingOptionsListener. It describes what the screen should show
 * through Event subclasses and a HeaderBarState snapshot.
 */
package com.dalvavel.concepts.viewmodel

import androidx.annotation.IdRes
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import unnamed.BaseViewModel

class GalleryViewModel : BaseViewModel(), GalleryElements.Listener, DrawingOptionsPopupView.DrawingOptionsListener {

    /**
     * Event is abstract, not sealed, so a when over events needs an else branch. Each subclass is
     * a data class, so two events with equal fields compare equal.
     */
    abstract class Event {

        /**
         * Both ids are Android resource ids, marking which mode item and which order item should
         * appear checked.
         */
        data class ShowGroupingMenu(
            @IdRes val selectedModeId: Int,
            @IdRes val selectedOrderId: Int,
        ) : Event()

        data class UpdateGroupingMenu(
            @IdRes val selectedModeId: Int,
            @IdRes val selectedOrderId: Int,
        ) : Event()

        /**
         * Only selectedGroupingId is nullable, so a sorting menu can be shown with no grouping
         * item checked.
         */
        data class ShowSortingMenu(
            @IdRes val selectedModeId: Int,
            @IdRes val selectedOrderId: Int,
            @IdRes val selectedGroupingId: Int?,
        ) : Event()

        data class UpdateSortingMenu(
            @IdRes val selectedModeId: Int,
            @IdRes val selectedOrderId: Int,
        ) : Event()

        /**
         * The three folder-option events have identical fields, so only the class type tells them
         * apart.
         */
        data class ShowFolderOptions(
            val projectSource: ProjectSource,
            val folderId: GalleryId,
        ) : Event()

        data class ShowGroupedFolderOptions(
            val projectSource: ProjectSource,
            val folderId: GalleryId
        ) : Event()

        data class ShowSidePanelFolderOptions(
            val projectSource: ProjectSource,
            val folderId: GalleryId,
        ) : Event()

        data class ShowSyncConflictDialog(
            val drawingId: GalleryId,
            val drawingName: String,
        ) : Event()

        data class UnavailableSourceTapped(
            val projectSource: ProjectSource,
        ) : Event()
    }

    /**
     * This holds the header's values without changing them; a change means building a new
     * instance, for example with copy(searchEnabled = false).
     */
    data class HeaderBarState(
        val addButtonEnabled: Boolean,
        val headerEnabled: Boolean,
        val headerTitle: String,
        val searchEnabled: Boolean
    )

}
