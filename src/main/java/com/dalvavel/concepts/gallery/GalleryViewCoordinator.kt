/*
 * Routes drag-and-drop gestures from the gallery's main pane and side panel to drop-target
 * highlighting and folder moves. It also hands a dragged drawing off to system drag and drop when
 * it nears the window edges in multi-window mode. setDependencies injects the views, adapter, view
 * model and popup callback and sets the active flag, and every handler runs through whenEnabled. A
 * drag moves through Begin (put the item's bitmap in the overlay), Active (refresh highlights on
 * each move) and Ended (perform the move and end long-press state). External imports resolve their
 * canvas position to a folder drop target, which is passed to the view model.
 */
package com.dalvavel.concepts.gallery

import android.content.ClipData
import android.graphics.Point
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.dalvavel.concepts.R
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView
import com.dalvavel.concepts.dragndrop.DragDropShadow
import com.dalvavel.concepts.dragndrop.view.DragDropHandleView
import com.dalvavel.concepts.gallery.dragdrop.GalleryDropTarget
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.gallery.view.GalleryMainPane
import com.dalvavel.concepts.gallery.view.SidePanelView
import com.dalvavel.concepts.importsupport.MediaImportController
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.view.extensions.inEdges
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles responding to the various view drag and drop interactions
 * combining what is happening in the main pane and side panel to see
 * if there is a folder being dropped on or other targets.
 *
 * Also responsible for deciding whether we need to jump into system drag and drop mode
 * for external drops to other apps.
 */
class GalleryViewCoordinator(
  private val externalDragEdgeMargin: Int
) {

  /**
   * These references are nullable so they can be released, but handlers dereference them with !!,
   * so each must be set whenever a handler runs.
   */
  private var mainPanelView: GalleryMainPane? = null
  private var sidePanelView: SidePanelView? = null
  private var sidePanelAdapter: GallerySidePanelAdapter? = null
  private var galleryViewModel: GalleryViewModel? = null
  private var overlaysContainer: GalleryOverlaysContainerView? = null
  private var galleryRootView: View? = null
  private var dismissPopups: (() -> Unit)? = null
  private var dragShadowBuilder: DragDropShadow? = null
  private var dragDropHandleView: DragDropHandleView? = null
  /**
   * Gate read by whenEnabled; setDependencies sets it to true.
   */
  private var active = false

  /** Set once a drag has been handed off to system drag and drop for moving content to other apps. */
  private var systemDragDropActive = false

  /**
   * Releases every view, adapter and view-model reference by passing nulls through
   * setDependencies.
   */
  fun clearDependencies() {
    setDependencies(null, null, null, null, null, null, null, null, null)
    active = false
  }

  /**
   * Turns the import's canvas position into a drop target. In the side panel, the row under y is
   * looked up and passed to the adapter. Elsewhere, the main pane hit-tests x and y. A null
   * position yields null. Either way, both panes' highlights are cleared afterwards because the
   * drop is over.
   */
  private fun galleryDropTargetForExternalDrag(event: MediaImportController.Event.ImportReadSuccess) =
    event.positionOnCanvas?.let {
      if (inSidebar(it.x)) {
        // A missing row becomes -1, and the adapter is still asked about that index rather than
        // the lookup being skipped.
        val index = sidePanelView!!.findDropTarget(it.y) ?: -1
        sidePanelAdapter!!.getDropTargetAtIndex(index, MoveItemSource.ExternalConceptsFiles)
      } else {
        mainPanelView!!.findDropTarget(it.x, it.y)
      }
    }.also {
      sidePanelAdapter!!.clearDropTarget()
      mainPanelView!!.clearDropTarget()
      Timber.d("galleryDropTargetForExternalDrag ${event.positionOnCanvas} -> $it")
    }

  /**
   * Handles the drop of externally dragged in items from a
   * [MediaImportController.Event.ImportReadSuccess].
   *
   * The drop target has to be a Folder, or none; the view model does the import.
   */
  suspend fun handleImportReadSuccess(
    event: MediaImportController.Event.ImportReadSuccess,
    launchedFromMainActivity: Boolean
  ) {
    // The nullable Folder? check accepts a null target, which is passed on as is; any other target
    // type throws IllegalStateException.
    val dropTarget = galleryDropTargetForExternalDrag(event)
    when (dropTarget) {
      is GalleryDropTarget.Folder? -> {
        galleryViewModel!!.handleImportReadSuccess(dropTarget, event, launchedFromMainActivity)
      }
      else -> error("Should only find Folder drop targets for external imports")
    }
  }

  /**
   * Coordinate what happens on drag state changes for drag sources from the Main pane.
   */
  fun handleMainPanelDragStateChanged(
    state: DragState,
    element: GalleryViewModel.LongPressedElement
  ) = whenEnabled {
    when (state) {
      DragState.Begin -> {
        // Reset so that handleSystemDragStateChanged tracks positions again after an earlier
        // hand-off to system drag.
        systemDragDropActive = false
        // The dragged item's bitmap becomes the floating image in the overlay, and any open popups
        // are dismissed so they don't sit above the drag.
        val bitmap = mainPanelView!!.getItemBitmap(element.elementId)
        val shadowBmp = bitmap
        overlaysContainer!!.dragGalleryItemImage(shadowBmp)
        dismissPopups?.invoke()
      }
      is DragState.Active -> {
        // translate by the main panel's left offset so the drag can be tracked over the side panel
        val translatedState = state.copy(x = mainPanelView!!.left + state.x)
        // Only drawings may be handed off to other apps; folders stay inside the gallery.
        updateDropTargetsDuringMove(
          translatedState,
          MoveItemSource.Concepts(
            element.source,
            element.parentId,
            element.elementId,
            element is GalleryViewModel.LongPressedElement.Folder
          ),
          allowMultiWindow = element is GalleryViewModel.LongPressedElement.Drawing
        )
      }
      is DragState.Ended -> {
        // The drop point gets the same left-offset translation as Active moves. For example, x =
        // 40 in a pane whose left edge is 300 becomes 340, which is then compared against the side
        // panel's right edge.
        val translatedState = state.copy(x = mainPanelView!!.left + state.x)
        updateDropTargetsOnDrop(
          translatedState,
          MoveItemSource.Concepts(
            element.source,
            element.parentId,
            element.elementId,
            element is GalleryViewModel.LongPressedElement.Folder
          ),
          allowMultiWindow = element is GalleryViewModel.LongPressedElement.Drawing,
          repositionedInSidePanel = false
        )
        // Once the drop has been dispatched, the long-press selection is cleared in the view model
        // and in both panes, so the next long press starts fresh.
        galleryViewModel?.clearLongPressedElement()
        mainPanelView!!.endLongPress()
        sidePanelView!!.endLongPress()
      }
      DragState.None -> {
      }
    }
  }

  /**
   * Coordinate what happens on drag state changes for drag sources from the Side panel.
   */
  fun handleSidePanelDragStateChanged(
    state: DragState,
    folder: GalleryViewModel.LongPressedElement.SidePanelFolder
  ) = whenEnabled {
    when (state) {
      DragState.Begin -> {
        // Side panel items are looked up by source and id together, not by id alone.
        val bitmap = sidePanelView!!.getItemBitmap(folder.source, folder.elementId)
        val shadowBmp = bitmap
        overlaysContainer!!.dragGalleryItemImage(shadowBmp)
        dismissPopups?.invoke()
      }
      is DragState.Active -> {
        // Side panel coordinates are used as they are, with no main-pane offset. The parent id is
        // built from the folder's source, the item is always flagged as a folder, and multi-window
        // hand-off is never allowed.
        updateDropTargetsDuringMove(
          state,
          MoveItemSource.Concepts(
            folder.source,
            GalleryId(folder.source),
            folder.elementId,
            true
          ),
          allowMultiWindow = false
        )
      }
      is DragState.Ended -> {
        // repositionedInSidePanel = true stops a CreateFolder target from creating a project out
        // of this folder.
        updateDropTargetsOnDrop(
          state,
          MoveItemSource.Concepts(
            folder.source,
            GalleryId(folder.source),
            folder.elementId,
            true
          ),
          allowMultiWindow = false,
          repositionedInSidePanel = true
        )
        galleryViewModel?.clearLongPressedElement()
        mainPanelView!!.endLongPress()
        sidePanelView!!.endLongPress()
      }
      DragState.None -> {
      }
    }
  }

  /**
   * Tracks a system drag over the gallery, highlighting the drop target under [point].
   */
  fun handleSystemDragStateChanged(point: Point) = whenEnabled {
    // After the drag has been handed to the system, in-app highlighting stops; only positions
    // before the hand-off are tracked.
    if (!systemDragDropActive) {
      if (inSidebar(point.x)) {
        overlaysContainer!!.dragGalleryItemDrag(point.x, point.y)
        val index = sidePanelView!!.findDropTarget(point.y) ?: -1
        // The row under y is kept only if the adapter has a target there for external files;
        // otherwise -1 clears the hover highlight.
        val finalIndex = if (sidePanelAdapter!!.getDropTargetAtIndex(
            index,
            MoveItemSource.ExternalConceptsFiles
          ) != null
        ) {
          index
        } else {
          -1
        }
        Timber.d("handleSystemDragStateChanged $point $finalIndex")
        sidePanelAdapter!!.setDrawingHoveringOverIndex(finalIndex)
        mainPanelView!!.clearDropTarget()
      } else {
        // A folder found under the point is highlighted directly, without the isValidMoveLocation
        // check that in-app moves use.
        mainPanelView!!.findDropTarget(point.x, point.y).let {
          mainPanelView!!.highlightDropTarget(it.folderId)
        }
        overlaysContainer!!.dragGalleryItemDrag(point.x, point.y)
        sidePanelAdapter!!.clearDropTarget()
      }
    }
  }

  /**
   * Handles a drop, moving the dragged item into the folder under the drop point.
   */
  private fun updateDropTargetsOnDrop(
    ended: DragState.Ended,
    source: MoveItemSource.Concepts,
    allowMultiWindow: Boolean,
    repositionedInSidePanel: Boolean
  ) = whenEnabled {
    // The floating overlay image is removed first, whichever branch handles the drop.
    overlaysContainer!!.endGalleryItemDrag()
    val currentViewModel = galleryViewModel
    // A drawing dropped within externalDragEdgeMargin of the root view's edges, while the view
    // model is in multi-window mode, performs no in-app move; only the highlights are cleared.
    if (currentViewModel != null &&
      currentViewModel.inMultiwindowMode &&
      allowMultiWindow &&
      galleryRootView!!.inEdges(
        ended.x,
        ended.y,
        externalDragEdgeMargin
      )
    ) {
      // Dropped near the edges in multi-window mode: the system drag handles it.
      overlaysContainer!!.endGalleryItemDrag()
      mainPanelView!!.clearDropTarget()
      sidePanelAdapter!!.clearDropTarget()
    } else if (inSidebar(ended.x)) {
      // If there is no row under y, the drop is skipped entirely, but both highlights are still
      // cleared below.
      val index = sidePanelView!!.findDropTarget(ended.y)?.toInt()
      (
        index
          ?.let {
            sidePanelAdapter!!.getDropTargetAtIndex(it, source)
          }
        )?.let {
          when (it) {
            is GalleryDropTarget.CreateFolder -> {
              // Cant create a folder out of a folder.
              if (!repositionedInSidePanel && !source.isFolder) {
                // A project is created only for a non-folder item dragged from the main pane.
                // Folders, and drops coming from the side panel, do nothing on a CreateFolder
                // target.
                galleryViewModel!!.createProjectAndMoveDrawing(
                  it.projectSource,
                  projectName = sidePanelView!!.context.getString(com.dalvavel.concepts.gallery.R.string.default_name_project),
                  drawing = source
                )
              }
            }
            is GalleryDropTarget.Folder -> {
              // Folder targets take any source, including folders being repositioned within the
              // side panel.
              galleryViewModel!!.moveToFolder(it.projectSource, it.folderId, source)
            }
          }
        }
      sidePanelAdapter!!.clearDropTarget()
      mainPanelView!!.clearDropTarget()
    } else {
      // Main-pane drops are validated in the view model's scope. The move and the highlight
      // clearing happen only after isValidMoveLocation returns.
      galleryViewModel?.let { vm ->
        mainPanelView!!.findDropTarget(ended.x, ended.y).let { folder ->
          vm.viewModelScope.launch {
            if (galleryViewModel!!.isValidMoveLocation(folder, source.source, source.elementId)) {
              galleryViewModel!!.moveToFolder(folder.projectSource, folder.folderId, source)
            }
            sidePanelAdapter!!.clearDropTarget()
            mainPanelView!!.clearDropTarget()
          }
        }
      }
    }
  }

  /**
   * Updates the drop target highlights while dragging; the overlay renders the dragged item.
   */
  private fun updateDropTargetsDuringMove(
    state: DragState.Active,
    source: MoveItemSource.Concepts,
    allowMultiWindow: Boolean
  ) = whenEnabled {
    // The same edge test as on drop decides whether the drag leaves the app.
    val currentViewModel = galleryViewModel
    if (currentViewModel != null &&
      currentViewModel.inMultiwindowMode &&
      allowMultiWindow &&
      galleryRootView!!.inEdges(
        state.x,
        state.y,
        externalDragEdgeMargin
      )
    ) {
      // Near the edges in multi-window mode the drag is handed off to system drag and drop.
      val alreadyHandedOff = systemDragDropActive
      systemDragDropActive = true
      overlaysContainer!!.endGalleryItemDrag()
      sidePanelAdapter!!.clearDropTarget()
      mainPanelView!!.clearDropTarget()
      if (!alreadyHandedOff) {
        prepareExternalDrag(source)
      }
    } else if (inSidebar(state.x)) {
      overlaysContainer!!.dragGalleryItemDrag(state.x, state.y)
      // An index with no valid target for this source becomes -1, so the adapter shows no hover.
      val dragIndex = sidePanelView!!.findDropTarget(state.y) ?: -1
      val index = if (sidePanelAdapter!!
        .getDropTargetAtIndex(dragIndex, source) != null
      ) {
        dragIndex
      } else
        -1
      sidePanelAdapter!!.setDrawingHoveringOverIndex(index)
      mainPanelView!!.clearDropTarget()
    } else {
      // The highlight is decided in a coroutine after isValidMoveLocation returns, so it can be
      // applied after later moves. The overlay position and side panel clearing below run
      // immediately.
      galleryViewModel?.let { vm ->
        mainPanelView!!.findDropTarget(state.x, state.y).let { folder ->
          vm.viewModelScope.launch {
            if (galleryViewModel!!.isValidMoveLocation(folder, source.source, source.elementId)) {
              mainPanelView!!.highlightDropTarget(folder.folderId)
            } else {
              mainPanelView!!.clearDropTarget()
            }
            sidePanelAdapter!!.clearDropTarget()
          }
        }
      }
      overlaysContainer!!.dragGalleryItemDrag(state.x, state.y)
      sidePanelAdapter!!.clearDropTarget()
    }
  }

  /**
   * Hands the dragged item off to system drag and drop so it can be dropped into other apps.
   */
  private fun prepareExternalDrag(source: MoveItemSource.Concepts) {
    // handOffDrag yields a bitmap and ClipData pair, and a null result abandons the hand-off. The
    // bitmap goes onto the handle view that acts as the drag source. The drag itself starts in a
    // runnable posted to the root view, not inside the coroutine.
    val viewModel = galleryViewModel!!
    viewModel.viewModelScope.launch {
      galleryViewModel!!.handOffDrag(source)?.let {
        dragDropHandleView!!.setImageBitmap(it.first)
        val clipData = it.second
        galleryRootView!!.post {
          startExternalDragAndDrop(clipData)
        }
      }
    }
  }

  private fun startExternalDragAndDrop(it: ClipData) {
    // DRAG_FLAG_GLOBAL lets the drag cross into other apps, and DRAG_FLAG_GLOBAL_URI_READ grants
    // them read access to content URIs in the ClipData. No local state object is passed.
    val started = dragDropHandleView!!.startDragAndDrop(
      it,
      dragShadowBuilder,
      null,
      View.DRAG_FLAG_GLOBAL or View.DRAG_FLAG_GLOBAL_URI_READ
    )
    // startDragAndDrop returns false when the system does not start the drag; the user then sees a
    // short snackbar.
    if (!started) {
      galleryRootView!!.let {
        Snackbar.make(
          it,
          it.resources.getText(R.string.error_failed_to_start_drag_and_drop),
          Snackbar.LENGTH_SHORT
        ).show()
      }
    }
  }

  /**
   * Runs function only while active is true; otherwise the call is silently dropped. The private
   * update methods wrap themselves too, so they re-check the same flag.
   */
  private fun whenEnabled(function: () -> Unit) {
    if (this.active) {
      function()
    }
  }

  /**
   * Replaces all dependencies together and then enables the coordinator, whatever values are
   * passed.
   */
  fun setDependencies(
    galleryRootView: View?,
    sidePanelView: SidePanelView?,
    mainPanelView: GalleryMainPane?,
    overlaysContainer: GalleryOverlaysContainerView?,
    dragDropHandleView: DragDropHandleView?,
    dragShadowBuilder: DragDropShadow?,
    sidePanelAdapter: GallerySidePanelAdapter?,
    galleryViewModel: GalleryViewModel?,
    dismissPopups: (() -> Unit)?
  ) {
    this.galleryRootView = galleryRootView
    this.overlaysContainer = overlaysContainer
    this.dragDropHandleView = dragDropHandleView
    this.dragShadowBuilder = dragShadowBuilder
    this.sidePanelView = sidePanelView
    this.mainPanelView = mainPanelView
    this.sidePanelAdapter = sidePanelAdapter
    this.galleryViewModel = galleryViewModel
    this.dismissPopups = dismissPopups
    this.active = true
  }

  /**
   * x counts as inside the side panel when the panel is visible and x is left of its right edge.
   * For example, x = 250 with right = 320 is inside. x must share the panel's coordinate space,
   * which is why main-pane positions are offset first.
   */
  private fun inSidebar(x: Int) = sidePanelView!!.isVisible && x < sidePanelView!!.right
}
