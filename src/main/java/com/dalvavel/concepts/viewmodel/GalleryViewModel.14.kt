/*
 * Declares the gallery view model and the sealed set of events it can emit. Each event carries
 * only what the receiver needs to act, such as message resource ids, gallery ids, names, an export
 * path or an import path. The class is also registered as a listener for the drawing options popup
 * and for gallery elements.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import unnamed.BaseViewModel

class GalleryViewModel : BaseViewModel()
        , DrawingOptionsPopupView.DrawingOptionsListener
        , GalleryElements.Listener
{

    // Events emitted by the gallery view model.
    sealed class Event {
        data class Info(val msgResId: Int): Event()
        data class FileDroppedFailed(val errorMsgResId :Int): Event()

        data class OpenActionsMenu(val anchoredToFab :Boolean): Event()

        /**
         * The url defaults to null and the delay to zero, so callers pass them only when an open
         * needs a link or must wait.
         */
        data class OpenDrawing(
            val projectSource: ProjectSource,
            val folderId: GalleryId,
            val drawingId: GalleryId,
            val drawingName: String,
            val importPath: ImportPath?,
            val isNew: Boolean,
            val autoOpened: Boolean,
            val url: String? = null,
            val delay: Duration = 0.milliseconds
        ): Event()

        data class ShowCurrentFolderOptions(val projectSource: ProjectSource, val folderId: GalleryId): Event()
        data class ShowDrawingOptions(
            val projectSource: ProjectSource,
            val folderId: GalleryId,
            val drawingId: GalleryId
        ): Event()

        data class FolderDeleted(val folderId: GalleryId): Event()
        data class ShareDrawing(
            val exportFilePath :String,
            val drawingName :String,
        ):Event()
        /**
         * This event and RestoreOrDeleteTrashFolder carry the display name together with the id,
         * so the receiver can label its prompt without another lookup.
         */
        data class RestoreOrDeleteDrawing(
            val drawingId :GalleryId,
            val drawingName :String,
        ) :Event()
        data class RestoreOrDeleteTrashFolder(
            val folderId :GalleryId,
            val folderName :String,
        ) :Event()
        /**
         * As a data object it has one instance and no payload, and its toString prints its name.
         */
        data object GalleryLoaded: Event()
    }

}
