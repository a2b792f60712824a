/*
 * Holds the gallery screen's UI state and turns user actions into one-off events for the view.
 * Side-panel layout and zoom level live in state flows, while shareDrawing and the listener
 * callbacks push Event objects through a single event flow. windowWidthChanged recomputes panel
 * width and overlay mode on each resize, and zoomLevelChanged and the panel state read and write
 * SharedPrefs keys so settings persist across sessions.
 */
package com.dalvavel.concepts.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.Sorting
import com.dalvavel.concepts.utility.MutableEventFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.AngleRoute
import unnamed.BaseViewModel
import unnamed.FloatRounder
import unnamed.StringFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.io.File
import javax.inject.Inject
import kotlin.math.min

@HiltViewModel
class GalleryViewModel @Inject constructor(
  private val galleryRepo: GalleryRepository,
  private val importExport: ImportExport,
  private val userPrefs: SharedPrefs,
) : BaseViewModel(),
    DrawingOptionsPopupView.DrawingOptionsListener,
    GalleryElements.Listener {

  /**
   * Being lateinit, reading this before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var autoOpenDrawing: AngleRoute
  private val sidePanelWidth: SidePanelWidth
  private val minWidthForNonOverlappingSidePanel: Int
  private var showSearchStateModal = false
  /**
   * Stored by windowWidthChanged on every width change.
   */
  private var inMultiwindowMode = false

  // ============================================================================================
  // Events
  // ============================================================================================

  private val _events = MutableEventFlow<Event>()

  /**
   * Each event gets a fresh id from StringFormat.newId() unless one is passed, so two equal data
   * objects sent in a row still carry different ids; isBreadcrumb defaults to true for every
   * subtype.
   */
  sealed class Event(val id: String = StringFormat.newId(), val isBreadcrumb: Boolean = true) {
    data object DismissPopups : Event()
    data class ConfirmDisconnectDriveGallery(
      val unsyncedCount: Int,
      val backupEnabled: Boolean
    ) : Event()

    data class EditDrawingName(val drawingId: GalleryId) : Event()
    data class EditFolderNameMainPanel(val folderId: GalleryId) : Event()
    data object EditFolderNameMainHeading : Event()
    data class EditFolderNameGrouped(val folderId: GalleryId) : Event()
    data class EditFolderNameSidePanel(val folderId: GalleryId) : Event()
    data object DrawingDeleted : Event()
    data class Error(val msgResId: Int, val extra: String? = null) : Event()
    data class ErrorMsg(val msg: String) : Event()

    data object ErrorLowDiskSpace : Event()
    data object CheckForGalleryInterstitialOnDrawingClose : Event()
    data class AutoOpenDrawing(val autoOpenDrawing: AngleRoute) : Event()
  }

  // ============================================================================================
  // Side panel visibility
  // ============================================================================================

  private val _sidePanelVisibility: MutableStateFlow<SidePanelVisibility>

  // ============================================================================================
  // Zoom level
  // ============================================================================================

  private val _zoomLevel: MutableStateFlow<Int>

  // region Listeners
  override fun shareDrawing(source: ProjectSource, id: GalleryId) {
    // Popups are dismissed at once, before the export work starts in the coroutine.
    _events.add(Event.DismissPopups)

    viewModelScope.launchWithStackTrace {
      // A drawing with no name ends the share silently, with no event emitted.
      val name = galleryRepo.fetchDrawingName(id) ?: return@launchWithStackTrace
      val dstPath = importExport.createExportPathName(name, "concepts")
      val filename = "$name.concepts"

      // Any file left at the export path is removed first, so the copy writes a fresh file.
      File(dstPath).delete()
      galleryRepo.copyFile(source, id, dstPath)
      // The view receives both the full path and a display filename of the form name.concepts.
      _events.add(Event.ShareDrawing(dstPath, filename))
    }
  }

  /**
   * The flag is only stored here and is not pushed into any flow.
   */
  fun showSearchStateModal(showModal: Boolean) {
    showSearchStateModal = showModal
  }

  /**
   * Being a when expression over Sorting.Mode, it must stay exhaustive, so a new mode needs its
   * own string branch.
   */
  fun stringResId(mode: Sorting.Mode) = when (mode) {
    Sorting.Mode.ALPHABETICAL -> R.string.sorting_option_alphabetical
    Sorting.Mode.DATE_MODIFIED -> R.string.sorting_option_date_modified
    Sorting.Mode.DATE_CREATED -> R.string.sorting_option_date_created
  }

  fun toggleSidebarTapped() {
    // The new open flag is the negation of getCurrentSidebarState(), and triggeredManually marks
    // the change as coming from the user.
    _sidePanelVisibility.update {
      it.copy(
          sidePanelOpen = !getCurrentSidebarState().sidePanelOpen,
          triggeredManually = true)
    }
  }

  // region SidePanelWidth
  fun windowWidthChanged(widthPx: Int, inMultiwindowMode: Boolean) {
    // The new width should be the LOWER of...
    //  - 80% width of width of container view
    //  - the maximum of SidePanelWidth
    val toolbarWidth = FloatRounder.roundToInt(widthPx * 0.8f).dpToPx()

    // For example, widthPx 1000 gives 800 after rounding, which goes through dpToPx and is then
    // capped at sidePanelWidth.max.
    val newSidePanelWidth = min(sidePanelWidth.max, toolbarWidth)
    this.inMultiwindowMode = inMultiwindowMode
    // The open flag is reloaded from prefs on each resize, defaulting to closed. The panel
    // overlays the main panel whenever the width is below minWidthForNonOverlappingSidePanel.
    _sidePanelVisibility.update {
      it.copy(
          sidePanelOpen = userPrefs.loadBool("keyProjectsPanelExpanded", false),
          sidePanelWidth = newSidePanelWidth,
          overlayMainPanel = widthPx < minWidthForNonOverlappingSidePanel)
    }
  }

  // endregion

  // region Zoom Level

  fun zoomLevelChanged(newLevel: Int, fromUiEvent: Boolean) {
    // The flow always takes the new level.
    _zoomLevel.update { newLevel }
    // Only UI-originated changes are saved, so levels set in code are not written back to prefs.
    if (fromUiEvent) userPrefs.saveInt("KeyZoomLevel", newLevel)
  }

  // endregion
}
