/*
 * Connects the canvas engine to the Android controls and loads the drawing. loadDrawing opens an
 * existing gallery drawing, either from a URL or from its file id. Otherwise it creates a new
 * drawing from a mapped buffer of an imported file. Any failure sends the user back to the gallery
 * through errorReturnToGallery. Most listener callbacks are forwarded to sub-controllers, the text
 * edit delegate or view models, so the lateinit members must be assigned before engine or view
 * events arrive. Shared state links the calls: onLoaded is stored at load time and fired once when
 * loading finishes, and editingColor keeps one tool bar color edit open across a run of color
 * changes.
 */
package com.dalvavel.concepts.controller

import android.view.View
import com.dalvavel.concepts.CanvasFragmentArgs
import com.dalvavel.concepts.R
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.DrawingLoadError
import com.dalvavel.concepts.core.ErrorOr
import com.dalvavel.concepts.core.Navigation
import com.dalvavel.concepts.core.Navigation.*
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.core.ToolDimension
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.document.FileId
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.document.toFileId
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.utility.errorResId
import com.dalvavel.concepts.utility.toolId
import com.dalvavel.concepts.utility.withErrorHandling
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel

import java.io.File

import unnamed.ax6
import unnamed.cg

// ConceptsUIController loads a drawing (or creates one from an imported file) and reacts to
// canvas, layer, precision, tool wheel and navigation events. Members used here that are
// declared elsewhere in the class:
//   private val activity
//   private val canvasBackgroundController: CanvasBackgroundController
//   private val canvasDocumentController: CanvasDocumentController
//   private val canvasToolBarCoreElement: CanvasToolBarCoreElement
//   val canvasViewModel: CanvasViewModel
//   val toolControlsState: ToolControlsState
//   private val toolsView: ToolsView
//   private val viewModel: FragmentsViewModel
//   private fun handleShowToolAction()
//   private fun openBrushOverlay(index: Int?, toolId: String?)
//   private fun showQuickClear(enabled: Boolean)
//   private fun toggleColorWheel()
//   fun errorReturnToGallery(errorResId: Int)
//   private fun createMappedByteBufferFromFile(path: String?): MappedByteBufferResponse
//   abstract class MappedByteBufferResponse
class ConceptsUIController
/**
 * Each dependency parameter is copied into a private property of the same name just below; the
 * constructor has no other logic.
 */
internal constructor(
    galleryRepository: GalleryRepository,
    appViewModel: AppViewModel,
    controlsViewModel: ControlsViewModel,
    overlaysViewModel: OverlaysViewModel,
    pdfImportViewModel: PdfImportViewModel,
    bugsnagStateRecorder: BugsnagStateRecorder
) : BrushOptionsPresetListener,
    LayersView.Listener,
    PrecisionMenuView.SettingsListener,
    LayerDragger.MoveListener,
    CanvasInputEventHandler,
    MeasurementsStatusBarView.FieldListener,
    ToolWheelTouchHandler.Events,
    ColorMenuView.ColorMenuToolListener,
    ColorChangeListener,
    CanvasDocumentListener,
    CanvasInputListener,
    CanvasInterfaceListener,
    CanvasPDFPickerElement.Listener,
    CanvasRendererListener,
    CanvasSelectionMenuElement.Listener,
    CanvasTextEditElement.Listener,
    CanvasToolBarCoreElement.Listener,
    CanvasUndoListener,
    ColorMenuView.ColorMenuPaletteListener {

  // ----- Dependencies -----

  private val galleryRepository = galleryRepository
  private val appViewModel = appViewModel
  private val controlsViewModel = controlsViewModel
  private val overlaysViewModel = overlaysViewModel
  private val pdfImportViewModel = pdfImportViewModel
  private val bugsnagStateRecorder = bugsnagStateRecorder

  // Text edit callbacks are forwarded to this listener
  private lateinit var textEditDelegate: CanvasTextEditElement.Listener

  // Cleared in onPause, so tool wheel state does not carry across a pause.
  private lateinit var toolWheelActions: ToolWheelActions

  // Nullable, so minMaxControls and onCanvasTouched do nothing while no layout is attached.
  private var controlsLayout: ControlsLayout? = null

  // These sub-controllers are lateinit, so any forwarding method below throws
  // UninitializedPropertyAccessException if it is called before they are assigned.
  private lateinit var precisionController: PrecisionUIController
  private lateinit var layersController: LayersUIController
  private lateinit var importController: ImportController
  private lateinit var statusBarFieldBinding: EngineMeasurementsStatusBarBinding

  // Read only by OpenBrushesSettings to tell whether the brushes overlay is visible; a null
  // overlay counts as closed.
  private var brushesGalleryOverlay: BrushesGalleryOverlay? = null
  // True while a tool bar color edit begun in onColorChanged is still open; a final color change
  // resets it.
  private var editingColor = false

  // ----- Data -----

  private var onLoaded: (() -> Unit)? = null

  // Set whenever creating a new drawing from an import fails, whether at buffer mapping or at
  // engine creation.
  private var importError = false

  // Gates ShowStore: while this is false the store is not opened and a no-internet message is
  // shown instead.
  private var storeAvailable = false

  // Read in loadDrawing for the import paths, so it must be assigned before a drawing that is not
  // yet in the gallery is loaded.
  private lateinit var canvasArguments: CanvasFragmentArgs
  // After loading, an import path equal to this one is left on disk; every other import file is
  // deleted.
  private lateinit var clipboardFilePath: String

  // ----- Load -----

  suspend fun loadDrawing(docGalleryId: GalleryId, docUrl: String?, onLoaded: (() -> Unit)?) {
    // Held until onDocumentFinishedLoading, which invokes it once and then clears it.
    this.onLoaded = onLoaded

    this.appViewModel.setInCanvas(true)

    ax6.a.i("ConceptsUIController - load document $docGalleryId, url: ${docUrl ?: "none"}")
    bugsnagStateRecorder.loadDoc()

    // Only true and false have their own branches; the else branch takes any other result and
    // reports it as an unknown load error.
    when (galleryRepository.isExistingDrawing(docGalleryId)) {
      true -> {
        ax6.a.i("file exists")
        // A URL takes priority over the gallery id. With a docUrl the drawing is opened from it;
        // otherwise it is loaded by the file id built from docGalleryId. Only a Failed result is
        // acted on: its error is mapped to a string resource and the user returns to the gallery.
        val result: ErrorOr<FileId, DrawingLoadError> =
            if (docUrl != null) {
              canvasDocumentController.open(docUrl)
            } else {
              canvasDocumentController.load(docGalleryId.toFileId())
            }
        (result as? ErrorOr.Failed)?.error?.let { error ->
          val errorResId = error.errorResId()
          ax6.a.e(DrawingOperationException("load drawing ($error)"))
          errorReturnToGallery(errorResId)
        }
      }
      false -> {
        // A URL cannot be used for a drawing that is not in the gallery, so this returns before
        // any import work or temp-file cleanup happens.
        if (null != docUrl) {
          errorReturnToGallery(R.string.error_failed_to_load_drawing_from_url)
          return
        }

        ax6.a.i("file does not exist")

        // The other-path import wins when both paths are set. isPhotoImport still checks only the
        // image path, so in that case a file read from the other path is confirmed as an image
        // import. With neither path set, otherFilePath stays null and is passed on as it is.
        val otherFilePath =
            canvasArguments.importFromOtherPath ?: canvasArguments.importFromImagePath
        val isPhotoImport = canvasArguments.importFromImagePath != null
        val isImportFromFile = otherFilePath != null

        // The response is either Success with a buffer for the engine or Failure with an error
        // string id to show.
        when (val byteBufferResponse = createMappedByteBufferFromFile(otherFilePath)) {
          is MappedByteBufferResponse.Success -> {
            // If the engine rejects the buffer, importError is set and the new gallery entry for
            // docGalleryId is deleted before returning to the gallery.
            if (!canvasDocumentController.create(byteBufferResponse.byteBuffer)) {
              ax6.a.e(
                  DrawingOperationException(
                      "create drawing (from file? ${isImportFromFile})")
                  )
              importError = true
              galleryRepository.deleteFailedNewDrawing(docGalleryId)
              errorReturnToGallery(R.string.error_failed_to_import_photo_engine)
            } else if (isPhotoImport) {
              importController.importConfirmed(cg.i(ResourceType.Image))
            }
          }
          is MappedByteBufferResponse.Failure -> {
            // A mapping failure is handled like an engine failure, except that the message comes
            // from the response.
            importError = true
            galleryRepository.deleteFailedNewDrawing(docGalleryId)
            errorReturnToGallery(byteBufferResponse.errorResId)
          }
        }
        // cleaning up the file if was copied from other path or image path
        otherFilePath?.let {
          // Cleanup runs after both success and failure. The temp import file is removed unless it
          // is the clipboard file, and any Throwable from delete is caught so cleanup never breaks
          // out of loadDrawing.
          if (File(it).exists() && !it.equals(clipboardFilePath)) {
            try {
              File(it).delete()
            } catch (e: Throwable) {
              ax6.a.e(e, "Failed to delete import temp file")
            }
          }
        }
      }
      else -> {
        errorReturnToGallery(R.string.error_failed_to_load_drawing_unknown)
      }
    }
  }

  override fun measureTapped() {
    precisionController.measureTapped()
  }

  // Acts only when a layout exists. Minimizing in Minimal mode hides the whole interface,
  // minimizing in Normal mode minimizes the layout, and maximizing from Minimal restores it.
  // Maximizing in Normal mode, or any other combination, does nothing.
  fun minMaxControls(minimize: Boolean, adjustStatusBar: Boolean) {
    controlsLayout?.let {
      if (minimize && toolControlsState.controlsMode == LayoutData.ToolsVisibilityMode.Minimal) {
        controlsViewModel.hideInterface()
      } else if (minimize && toolControlsState.controlsMode == LayoutData.ToolsVisibilityMode.Normal) {
        it.controlsMinimized(adjustStatusBar)
      } else if (!minimize && toolControlsState.controlsMode == LayoutData.ToolsVisibilityMode.Minimal) {
        it.controlsMaximized(adjustStatusBar)
      }
    }
  }

  // ----- Layers -----

  override fun moveEnded() {
    layersController.moveEnded()
  }

  override fun moveStarted(index: Int) {
    layersController.moveStarted(index)
  }

  override fun newLayer() {
    layersController.newLayer()
  }

  // Records the activated index in the PDF import model first, then opens the PDF overlay.
  override fun onActivated(index: Int) {
    pdfImportViewModel.activated(index)
    overlaysViewModel.open(Overlay.Pdf)
  }

  // Inside withErrorHandling, a canvas touch collapses any expanded controls if a layout is
  // attached.
  override fun onCanvasTouched() = withErrorHandling {
    controlsLayout?.collapseIfExpanded()
  }

  // Background color selection skips the tool bar edit entirely. Otherwise the first change opens
  // a Color edit. If beginEdit returns false, the color is dropped and the next change tries
  // again. Example: a drag sending final values false, false, true begins the edit once, sets
  // three colors and ends the edit on the third.
  override fun onColorChanged(color: Int, final: Boolean) {
    when {
      toolControlsState.selectingBackgroundColor -> {
        canvasBackgroundController.setCustomColor(color)
      }
      else -> {
        if (!editingColor) {
          editingColor = canvasToolBarCoreElement.beginEdit(ToolDimension.Color)
        }

        if (editingColor) {
          canvasToolBarCoreElement.setEditColor(color)

          if (final) {
            canvasToolBarCoreElement.endEdit()
            editingColor = false
          }
        }
      }
    }
  }

  override fun onColorWheelDismissed() {
    toolControlsState.closeColorWheel()
  }

  // Closes the PDF overlay, then tells the import model it was dismissed, the reverse order of
  // onActivated.
  override fun onDismissed() {
    overlaysViewModel.close(Overlay.Pdf)
    pdfImportViewModel.dismissed()
  }

  // The callback is cleared before it is invoked, so it runs at most once per loadDrawing, even if
  // loading is reported again or the callback itself triggers another report.
  override fun onDocumentFinishedLoading() = withErrorHandling {
    val callback = onLoaded
    onLoaded = null

    callback?.invoke()
  }

  override fun onDocumentStateChanged() = withErrorHandling {
    toolControlsState.updateFromEngine()
  }

  // Updates the tools view only while draw-and-hold state exists; precision shows as active only
  // when no layer drag is in progress.
  override fun onDragPositionChanged() = withErrorHandling {
    toolControlsState.drawAndHold?.let {
      toolsView.update(
          DrawAndHoldState(
              it,
              layerDragger,
              precisionController.precisionActive && !layerDragger.isDragging
          )
      )
    }
  }

  // Text edit begin and end go straight to textEditDelegate, which must be assigned before the
  // engine starts a text edit.
  override fun onEditBegan(selectedText: String, position: Vector) {
    textEditDelegate.onEditBegan(selectedText, position)
  }

  override fun onEditEnded() {
    textEditDelegate.onEditEnded()
  }

  override fun onEditingEnded() {
    statusBarFieldBinding.onEditingEnded()
  }

  // If a text edit with empty text starts while the activity is in edit mode, onBackSelected backs
  // out of it before the precision controller is told about the mode.
  override fun onInteractionModeChanged() = withErrorHandling {
    val mode = canvasInputController.currentInteractionMode

    if (mode is InteractionMode.TextEdit && mode.currentText.isEmpty() && activity.isEdit()) {
      onBackSelected()
    }

    precisionController.canvasInteractionModeChanged(mode)
  }

  // Each Navigation value maps to one UI action. Values the Android app does not handle are passed
  // to ax6.a.w with the navigation and change nothing else.
  override fun onNavigationTriggered(navigation: Navigation) {
    ax6.a.d("onNavigationTriggered: $navigation")
    when (navigation) {
      ShowImportMenu -> overlaysViewModel.open(Overlay.Import)
      ShowExportMenu -> canvasViewModel.toggleExportOverlay()
      OpenFile -> ax6.a.w("Navigation $navigation not supported on Android")
      NewFile -> {
        appViewModel.exitCanvas()
        viewModel.createNewDrawing()
      }
      SaveFileAs -> ax6.a.w("Navigation $navigation not supported on Android")
      ImportClipboard -> importController.pasteFromClipboard(activity)
      OpenGallery -> appViewModel.exitCanvas()
      // Toggles help: an open app overlay is closed, otherwise the app dialog opens on the Help
      // option.
      OpenHelp -> if (overlaysViewModel.isVisible(Overlay.App)) {
        overlaysViewModel.close(Overlay.App)
      } else {
        viewModel.showAppDialog(AppMenuOption.Help)
      }
      OpenWorkspaceSettings -> {
        canvasViewModel.toggleSettingsOverlay()
      }
      OpenBrushesSettings -> {
        // Toggles on visibility: an open brushes overlay is closed. Otherwise the overlay opens at
        // the current active slot and tool, either of which may be null.
        val isBrushOpen = brushesGalleryOverlay?.visibility == View.VISIBLE
        if (isBrushOpen) {
          overlaysViewModel.close(Overlay.Brushes)
        } else {
          val state = canvasToolBarCoreElement.state()
          val slot = state.activeSlotIndex
          val tool = state.activeTool?.toolId()
          openBrushOverlay(slot, tool)
        }
      }
      ToggleLayers -> layersController.layersTitleTapped()
      TogglePrecision -> precisionController.precisionTitleTapped()
      ToggleColorWheel -> toggleColorWheel()
      ShowQuickClearMenu -> showQuickClear(false)
      ShowPrintMenu -> ax6.a.w("Navigation $navigation not supported on Android")
      ToggleObjects -> overlaysViewModel.toggle(Overlay.Objects)
      ShowToolWheelAtStylus -> ax6.a.w("Navigation $navigation not supported on Android")
      ToggleInterface -> controlsViewModel.toggleInterface()
      ToggleFullscreen -> ax6.a.w("Navigation $navigation not supported on Android")
      ToggleScreenRecording -> ax6.a.w("Navigation $navigation not supported on Android")
      ConfigureActiveTool -> handleShowToolAction()
      ConfigureGridType -> canvasViewModel.openGridType()
      ConfigureDrawingScale -> canvasViewModel.openDrawingScaleSettings()
      ConfigureDrawAndHold -> canvasViewModel.openDrawAndHoldSettings()
      ConfigureGridSettings -> canvasViewModel.openGridSettings()
      ShowStore -> {
        // Without store availability, a no-internet message is shown and the method returns before
        // showStore is reached.
        if (!storeAvailable) {
          canvasViewModel.showErrorMessage(R.string.no_internet)
          return
        }
        viewModel.showStore(TransactionSource.MainStore)
      }
      RotateWheelToActiveTool -> {
        // nothing to do
      }
      ShowObjectsHelp -> {
        // nothing to do
      }
    }
  }

  override fun onPaletteTapped(palette: LayoutData.ColorPalette) {
    toolControlsState.openColorWheel(palette)
  }

  fun onPause() {
    toolWheelActions.clearState()
  }

  // Ignored unless the tool bar element is valid. While the slider is changing, the edit slider
  // and the tools view get the same percent; when it stops, the edit ends. Example: 0.2 and 0.5
  // with changing true, then changing false, set both sliders twice and end the edit once.
  override fun onPercentChanged(view: SliderView, index: Int, percent: Float, changing: Boolean) {
    if (canvasToolBarCoreElement.isValid) {

      when (changing) {
        true -> {
          canvasToolBarCoreElement.setEditSliderPosition(percent)
          toolsView.setSliderPosition(percent)
        }
        false -> canvasToolBarCoreElement.endEdit()
      }
    }
  }

  override fun onPreparingToSaveDocument() {
    canvasViewModel.preparingToSaveDocument()
  }

  override fun onRendererStateChanged() = withErrorHandling {
    canvasUndoController.onRendererStateChanged()
  }

  // Returns whether the status bar binding accepted the edit request for that dimension.
  override fun onRequestEdit(dimension: StatusBarDimension): Boolean {
    return statusBarFieldBinding.onRequestEdit(dimension)
  }
}
