/*
 * Holds the value types that GalleryViewModel uses to describe gallery screen state and user
 * actions. ImportPath exposes each file path under one shared property. LongPressedElement gives
 * every long-pressed item a common id, parent and source. MainPaneState derives its thumbnail mode
 * from screen size and zoom.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.ParentFolder
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.gallery.view.ScreenSize
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import unnamed.BaseViewModel

// Nested value types of GalleryViewModel: import paths, deleted-item records,
// long-press element descriptions and the main pane state.
class GalleryViewModel : BaseViewModel(), DrawingOptionsPopupView.DrawingOptionsListener, GalleryElements.Listener {

	/**
	 * filePath repeats the subclass's own path, so callers can read it without matching on the
	 * kind.
	 */
	sealed class ImportPath(val filePath: String) {
		data class Pdf(val pdfPath: String): ImportPath(pdfPath)

		data class Image(val imagePath: String): ImportPath(imagePath)

		data class Object(val objectPath: String): ImportPath(objectPath)
	}

	// region ui state
	sealed class LongPressedElement {
		/**
		 * Each subclass maps elementId to its own folderId or drawingId, so code can treat any
		 * long-pressed element by this one id.
		 */
		abstract val elementId: GalleryId
		abstract val parentId: GalleryId
		abstract val source: ProjectSource

		data class Folder(
			override val source: ProjectSource,
			override val parentId: GalleryId,
			val folderId: GalleryId
		) : LongPressedElement() {
			override val elementId: GalleryId
				get() = folderId
		}

		data class Drawing(
			override val source: ProjectSource,
			override val parentId: GalleryId,
			val drawingId: GalleryId
		) : LongPressedElement() {
			override val elementId: GalleryId
				get() = drawingId
		}

		data class SidePanelFolder(
			override val source: ProjectSource,
			val folderId: GalleryId
		) : LongPressedElement() {
			override val elementId: GalleryId
				get() = folderId
			/**
			 * A side panel folder takes no parent argument, so its parentId is a GalleryId built
			 * from the source alone.
			 */
			override val parentId = GalleryId(source)
		}
	}

	data class MainPaneState(
		val source: ProjectSource?,
		val parentFolder: ParentFolder?,
		val content: GalleryRepository.MainPanelContent,
		val sortingLabelResId: Int,
		val useDateCreated: Boolean,
		val screenSize: ScreenSize,
		val zoomLevel: Int,
	) {
		/**
		 * Computed once when the state is built. For example, width 1080, density 2.7 and
		 * zoomLevel 3 give 1080 / 2.7 / 3 ≈ 133, which is below 150, so thumbnails are minimal.
		 */
		val minimalThumbnails =
			screenSize.width / screenSize.density / zoomLevel < 150f
	}

	/**
	 * Empty keeps source, parent and name rather than an id, while TrashedFolder keeps only the
	 * trashed id.
	 */
	sealed class LastFolderDeleted {
		data class Empty(
			val projectSource: ProjectSource,
			val parentId: GalleryId,
			val folderName: String
		) : LastFolderDeleted()

		data class TrashedFolder(val trashedFolderId: GalleryId) : LastFolderDeleted()
	}

	data class LastDrawingDeleted(val trashedDrawingId: GalleryId)
	// endregion
}
