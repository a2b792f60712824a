/*
 * Routes the drawing screen's UI events to the canvas engine and engine events back to the UI. One
 * instance registers itself with the canvas controller's sub-controllers and the canvas elements
 * during construction. Work is delegated to layer, measurement, selection and precision
 * sub-controllers. The isStarted, isShutdown and documentLoaded flags gate what each callback may
 * do. The expected order is construction, then onStart/onStop pairs, then shutdown. The lateinit
 * toolBarState and canvasToolWheelTouchListener must be assigned before the tool-slot and
 * tool-mode callbacks run.
 */
package com.dalvavel.concepts.controller

import android.animation.Animator
import android.graphics.Color
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper

import androidx.core.content.FileProvider

import com.dalvavel.concepts.CanvasFragmentArgs
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.PdfOverlayView
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.ColorPickerTarget
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.ToolDimension
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElementState
import com.dalvavel.concepts.core.ui.QuickClearAction
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.flingWheel
import com.dalvavel.concepts.haptics.StylusHaptics
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuOption
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchListener
import com.dalvavel.concepts.utility.toDimension
import com.dalvavel.concepts.utility.withErrorHandling
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

import java.io.File

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import unnamed.AppLogs

/**
 * Implements every listener interface itself, so the same instance can be passed to each engine
 * controller and canvas element in init, and each callback then fans out to a sub-controller or
 * the canvas controller.
 */
class ConceptsUIController(
    private val fragmentDependencies: FragmentDependencies,
    private val canvasArguments: CanvasFragmentArgs,
    private val appViewModel: AppViewModel,
    internal val overlaysViewModel: OverlaysViewModel,
    internal val pdfImportViewModel: PdfImportViewModel,
    includes: ActivityLayoutIncludes2,
    private val brushDialogHandler: Handler,
    private val revealHandler: Handler,
    private val lifecycleScope: CoroutineScope,
    private val importExport: ImportExport,
    private val bugsnagStateRecorder: BugsnagStateRecorder,
    private val canvasController: CanvasController,
    private val canvasElements: CanvasElements,
    private val haptics: StylusHaptics,
    private val toolWheelAnimation: ToolWheelAnimation,
    private val precisionController: PrecisionUIController,
    private val statusBarFieldBinding: EngineMeasurementsStatusBarBinding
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

    private var brushesGalleryOverlay: BrushesGalleryOverlay? = null
    // Read by toolModeChanged; calling that before this is assigned throws
    // UninitializedPropertyAccessException.
    private lateinit var canvasToolWheelTouchListener: ToolWheelTouchListener
    private var controlsLayout: ControlsLayout? = null
    // Holds Color.WHITE when the canvas background is transparent, otherwise the canvas color, as
    // computed in setControlsBackgroundColor.
    private var currentBackgroundColor = 0
    // When false, onStart keeps the header buttons disabled and orientationChanged skips resizing
    // the sub-controllers.
    private var documentLoaded = false
    private var flingAnimator: Animator? = null
    // The color picker is only activated from the color menu while this is Idle.
    private var interactionMode = InteractionMode.Idle
    // Set by shutdown; presetValueEntered ignores typed values once it is true.
    private var isShutdown = false
    private var isStarted = false
    private var objectsView: ObjectsOverlayView? = null
    // Cleared in shutdown so the callback and whatever it captures are not retained afterwards.
    private var onLoaded: (() -> Unit)? = null
    private var pdfView: PdfOverlayView? = null
    private var storeAvailable = false
    // Read by toolSlotChosen to bound and check slots; it must be assigned before the first slot
    // is chosen.
    private lateinit var toolBarState: CanvasToolBarCoreElementState
    private var toolFadeController: ToolFadeController? = null
    private val layersController: LayersUIController
    // Bound to the main looper; onStop removes all of its pending callbacks and messages.
    private val interactionModeChangedHandler: Handler
    private val measurementController: MeasurementsUIController
    private val selectionController: SelectionUIController

    // Listener registration happens before the sub-controllers are built, and the header buttons
    // stay disabled until onStart finds a loaded document.
    init {
        isShutdown = false
        headerBar.enableButtons(false)
        canvasController.apply {
            startTouchHandler(this@ConceptsUIController)
            inputController.addListener(this@ConceptsUIController)
            inputController.setCanvasInterfaceListener(this@ConceptsUIController)
            inputController.registerInputEventHandler(this@ConceptsUIController)
            selectionController.addListener(this@ConceptsUIController)
            interfaceController.addListener(this@ConceptsUIController)
            addDocumentListener(this@ConceptsUIController)
            rendererController.addListener(this@ConceptsUIController)
        }
        canvasElements.apply {
            addUndoListener(this@ConceptsUIController)
            importImageElement().initialize(importImagesView)
            pdfPickerElement().addListener(this@ConceptsUIController)
            selectionMenuElement().addListener(this@ConceptsUIController)
            textEditElement().addListener(this@ConceptsUIController)
            toolbarCoreElement().addListener(this@ConceptsUIController)
        }
        // The layers and measurement controllers receive this instance, so their callbacks come
        // back through the listener methods below.
        layersController = LayersUIController(lifecycleScope, this, canvasViewModel, includes.layersTouchOverlay)
        measurementController = MeasurementsUIController(
            includes.measurementsStatusBar,
            canvasViewModel,
            DimensionInputs(lifecycleScope, this)
        )
        // The canvas controller is handed over as a lambda, so the selection controller reads it
        // when it needs it rather than at construction.
        selectionController = SelectionUIController(
            includes.controlsLayout,
            includes.dragAndDropHandleView,
            canvasViewModel
        ) { canvasController }
        interactionModeChangedHandler = Handler(Looper.getMainLooper())
    }

    // Returns the binding's own answer unchanged.
    override fun onRequestReset(dimension: StatusBarDimension): Boolean {
        return statusBarFieldBinding.onRequestReset(dimension)
    }

    // The drop request, and with it the callback, is handed to the engine only while canvas
    // requests are not being ignored; errors are handled by withErrorHandling instead of
    // propagating.
    override fun onSelectionDropped(callback: () -> Unit) {
        withErrorHandling {
            if (!shouldIgnoreCanvasRequests()) {
                canvasController.selectionController.dropSelectedItem(callback)
            }
        }
    }

    // A null menu state is read as no active selection, so the brushes gallery is told whether a
    // selection is in progress.
    override fun onSelectionMenuStateChanged() {
        val menuSate = canvasSelectionMenuElement.state()
        selectionController.onSelectionMenuStateChanged(menuSate)
        AppLogs.logger.debug("onSelectionMenuStateChanged: $menuSate")
        brushesGalleryOverlay?.isDuringSelection(menuSate != null)
    }

    // Maps the open brush option to the engine dimension, for example Size to Thickness. With
    // None, no edit is begun, but preset text entry is still cleared.
    override fun onSliderStart(view: SliderView, sliderLocation: Int) {
        val selectedDim = when (toolControlsState.selectedBrushOption.value) {
            BrushOption.Opacity -> ToolDimension.Opacity
            BrushOption.Size -> ToolDimension.Thickness
            BrushOption.Smoothing -> ToolDimension.Smoothness
            BrushOption.None -> null
        }
        selectedDim?.let { canvasToolBarCoreElement.beginEdit(it) }
        toolsView.clearPresetInTextEntryMode()
    }

    // Header buttons are enabled only if the document has already loaded; header interactions are
    // routed to interactionModeChanged until onStop clears the hook.
    fun onStart() {
        isStarted = true
        if (documentLoaded) {
            headerBar.enableButtons(true)
        }
        layersController.onStart()
        precisionController.onStart()
        measurementController.onStart()
        haptics.initialise()
        haptics.enableHaptics(true)
        headerBar.setHeaderBarInteraction {
            interactionModeChanged()
        }
    }

    // Skipped while canvas requests are ignored; otherwise re-initialises layers from the engine's
    // layer controller and then measurements.
    override fun onStateChanged() {
        withErrorHandling {
            if (!canvasViewModel.shouldIgnoreCanvasRequests()) {
                layersController.initialise(canvasController.layerController)
                measurementController.initialise()
            }
        }
    }

    // Removing callbacks with a null token drops every pending post on the three handlers, so
    // nothing queued runs after the screen stops.
    fun onStop(finishing: Boolean) {
        isStarted = false
        headerBar.enableButtons(false)
        haptics.shutdown()
        layersController.onStop(finishing)
        precisionController.onStop()
        measurementController.onStop()
        revealHandler.removeCallbacksAndMessages(null)
        brushDialogHandler.removeCallbacksAndMessages(null)
        interactionModeChangedHandler.removeCallbacksAndMessages(null)
        headerBar.setHeaderBarInteraction(null)

        // The closed event is sent only when the screen is finishing and a drawing actually
        // loaded. The project source is looked up by ordinal from the fragment arguments, so an
        // out-of-range value throws.
        if (finishing) {
            if (canvasViewModel.isDrawingLoaded) {
                viewModel.drawingClosed(
                    FragmentsViewModel.Event.DrawingClosed(ProjectSource.entries[canvasArguments.projectSource], GalleryId(canvasArguments.drawingId), false)
                )
            }
        }
    }

    override fun onSystemDragAndDropInitiated() {
        // ensure an export is written to disk and then
        // provide a URI
        AppLogs.logger.debug("onSystemDragAndDropInitiated")

        // The selection is exported as a png into a path from importExport. Only if that file was
        // written is it decoded, shared through FileProvider and shown on the drag handle.
        val exportController = canvasController.exportController
        val selectionExport = importExport.createExportSelectionPathName("png")
        val selectionFile = File(selectionExport)
        if (exportFileWritten(exportController, selectionFile)) {
            val draggedImage = BitmapFactory.decodeFile(selectionExport)
            val uri = FileProvider.getUriForFile(
                activity, "com.dalvavel.concepts", selectionFile
            )
            selectionController.dragDropHandleView.setImageBitmap(draggedImage)
            // Posted to the main looper so the drag request runs after the current callback
            // returns, with the handle image already set.
            Handler(Looper.getMainLooper()).post {
                selectionController.requestDragAndDrop(draggedImage, uri)
            }
        } else {
            // Without a written export no drag starts; the failure is only logged.
            AppLogs.logger.error(DrawingOperationException("create export for drag and drop"))
        }
    }

    // Only the color picker tool is handled, and only while idle. The picker samples into the
    // background color when the wheel is editing the background, otherwise into the active tool,
    // and then the wheel closes.
    override fun onToolTapped(tool: ColorMenuView.Tool) {
        when (tool) {
            ColorMenuView.Tool.ColorPicker -> {
                if (interactionMode == InteractionMode.Idle) {
                    AppLogs.logger.debug("Picker Chosen")
                    colorWheelView.setSelectedCopicColor(null)
                    canvasController.pickerController.activateColorPicker(
                        if (toolControlsState.selectingBackgroundColor) ColorPickerTarget.BackgroundColor else ColorPickerTarget.ActiveTool
                    )
                    toolControlsState.closeColorWheel()
                }
            }
        }
    }

    // Refreshes the header's undo and redo buttons from the engine's current ability to undo and
    // redo; skipped while canvas requests are ignored.
    override fun onUndoStateChanged() {
        withErrorHandling {
            if (!shouldIgnoreCanvasRequests()) {
                headerBar.setUndoRedoStates(
                    canUndoChange = canvasController.undoController.canUndo(),
                    canRedoChange = canvasController.undoController.canRedo()
                )
            }
        }
    }

    // The PDF view model is updated before the PDF overlay opens, so the overlay shows the new
    // index.
    override fun onUpdated(index: Int) {
        pdfImportViewModel.updated(index)
        overlaysViewModel.open(Overlay.Pdf)
    }

    override fun onValueChanged(text: String) {
        statusBarFieldBinding.onValueChanged(text)
    }

    override fun onValueScrubbed(value: Float) {
        statusBarFieldBinding.onValueScrubbed(value)
    }

    fun openMediaStore() {
        importImagesView.show()
    }

    // Resizing is passed on only after a document is loaded, so size changes during loading are
    // ignored.
    fun orientationChanged(width: Int, height: Int) {
        AppLogs.logger.debug("orientationChanged $width x $height")
        if (documentLoaded) {
            layersController.canvasSizeChanged()
            measurementController.sizeChanged()
            precisionController.sizeChanged()
        }
    }

    override fun precisionMenuChecked(title: PrecisionMenuOption, checked: Boolean) {
        precisionController.precisionMenuChecked(title, checked)
    }

    override fun precisionTitleLongPressed() {
        precisionController.precisionTitleLongPressed()
    }

    override fun precisionTitleSwiped(right: Boolean) {
        precisionController.precisionTitleSwiped(right)
    }

    override fun precisionTitleTapped() {
        precisionController.precisionTitleTapped()
    }

    // A negative slot or no open brush option makes this a no-op apart from setPresetIndex. For
    // example, Size with slot 2 calls activateBookmark(Thickness, 2, null), whereas
    // presetValueEntered passes the typed text.
    override fun presetActivated(slot: Int) {
        setPresetIndex()
        val dimension = when (toolControlsState.selectedBrushOption.value) {
            BrushOption.Opacity -> ToolDimension.Opacity
            BrushOption.Size -> ToolDimension.Thickness
            BrushOption.Smoothing -> ToolDimension.Smoothness
            BrushOption.None -> null
        }
        if (dimension != null && slot >= 0) {
            canvasToolBarCoreElement.activateBookmark(dimension, slot, null)
        }
    }

    override fun presetInTextEntryMode(slot: Int) {
        toolsView.showPresetInTextEntryMode(slot)
    }

    // Ignored after shutdown or for negative slots. The text field and keyboard are closed before
    // the value is applied, and nothing is applied when toDimension yields null.
    override fun presetValueEntered(slot: Int, text: String) {
        if (!isShutdown && slot >= 0) {
            toolsView.clearPresetInTextEntryMode()
            canvasViewModel.closeKeyboard()

            toDimension(toolControlsState.selectedBrushOption.value)?.let { dimension ->
                canvasToolBarCoreElement.activateBookmark(dimension, slot, text)
            }
        }
    }

    // Clearing runs immediately. Declining hides the quick-clear control after 100 ms, in a
    // coroutine tied to lifecycleScope, so it does not run if that scope is cancelled first.
    fun quickClearResult(clear: Boolean, quickClearMode: QuickClearAction) {
        if (clear) {
            AppLogs.logger.debug("Clearing $quickClearMode")
            canvasElements.quickClearElement().perform(quickClearMode)
        } else {
            lifecycleScope.launch {
                delay(100.milliseconds)
                showQuickClear(false)
            }
        }
    }

    override fun recognitionOptionsTapped() {
        precisionController.recognitionOptionsTapped()
    }

    // The state is recorded for bug reporting before the redo changes it.
    override fun redoChosen() {
        bugsnagStateRecorder.undoRedo()
        canvasController.undoController.redo()
    }

    fun setBrushesOverlay(overlay: BrushesGalleryOverlay) {
        brushesGalleryOverlay = overlay
    }

    // The view model always receives the raw color, but the stored controls color differs. For
    // example, a Transparent background with a dark color stores Color.WHITE while the dark color
    // is still passed on. Both values go to updateControlsBackgroundColor.
    fun setControlsBackgroundColor(color: Int, canvasBackground: BackgroundType, darkMode: Boolean) {
        currentBackgroundColor = if (canvasBackground == BackgroundType.Transparent) {
            Color.WHITE
        } else {
            color
        }

        appViewModel.setCanvasColor(color)
        updateControlsBackgroundColor(color, canvasBackground, currentBackgroundColor, darkMode)
    }

    fun setLayersSide(isLeft: Boolean) {
        layersController.setSide(isLeft)
    }

    fun setObjectsOverlay(overlay: ObjectsOverlayView) {
        objectsView = overlay
    }

    fun setPdfOverlay(overlay: PdfOverlayView) {
        pdfView = overlay
    }

    fun setPrecisionSide(isLeft: Boolean) {
        precisionController.setSide(isLeft)
    }

    fun setStoreAvailable(isStoreAvailable: Boolean) {
        storeAvailable = isStoreAvailable
    }

    fun setToolFadeController(controller: ToolFadeController) {
        toolFadeController = controller
    }

    override fun shapeTapped() {
        precisionController.shapeTapped()
    }

    // isShutdown is set first, so late preset input is ignored. Pending posts on the controls
    // layout's handler are removed before the layout itself shuts down.
    fun shutdown() {
        AppLogs.logger.debug("shutdown")
        isShutdown = true
        measurementController.shutdown()
        layersController.shutdown()
        controlsLayout?.handler?.removeCallbacksAndMessages(null)
        toolWheelAnimation.hide(canvasViewModel.toolsScale)
        controlsLayout?.shutdown()
        onLoaded = null
    }

    override fun snapOptionsTapped() {
        precisionController.snapOptionsTapped()
    }

    override fun sortingChanged() {
        layersController.sortingChanged()
    }

    // Keeps the returned animator; each animation step writes the new angle into the color wheel's
    // rotation.
    override fun startColorWheelFling(distance: Float, targetTheta: Float, initialAngle: Float, right: Boolean) {
        flingAnimator = flingWheel(distance, targetTheta, initialAngle, right, { angle -> colorWheelView.rotation = angle })
    }

    // Same as the color wheel fling, but rotates the corner tools view.
    override fun startCornerToolWheelFling(distance: Float, targetTheta: Float, initialAngle: Float, right: Boolean) {
        flingAnimator = flingWheel(distance, targetTheta, initialAngle, right, { angle -> toolsView.rotation = angle })
    }

    override fun startScrubLayer(layerIndex: Int): Boolean {
        return layersController.startScrubLayer(layerIndex)
    }

    // Toolbar dragging begins only while neither the brush options nor the color wheel is open.
    override fun toolBarDragStarted(touchX: Int, touchY: Int) {
        if (!toolControlsState.brushOptionsOpen() && !toolControlsState.isColorWheelOpen) {
            controlsLayout?.toolBarMoveStart(touchX, touchY)
        }
    }

    // The same mode is pushed to the view model, layout, fade controller, wheel touch listener and
    // tools view, so they stay in agreement.
    fun toolModeChanged(toolMode: LayoutData.ToolMode) {
        canvasViewModel.updateToolMode(toolMode)
        controlsLayout?.updateToolMode(toolMode)
        toolFadeController?.updateToolMode(toolMode)
        canvasToolWheelTouchListener.setToolMode(toolMode)
        toolsView.setMode(toolMode, canvasViewModel.xrInterfaceActive)
    }

    override fun toolSlotChosen(slot: Int) {
        AppLogs.logger.debug("toolSlotChosen $slot")

        // choosing a slot closes any open brush option
        toolControlsState.selectedBrushOption.update { BrushOption.None }

        when {
            // One past the last slot opens the brush gallery. With 5 slots, slot 5 opens the
            // gallery, slot 3 activates if it allows activation, and slot 6 does nothing.
            slot == toolBarState.slotStates.size -> {
                showBrushGallery(true, slot)
            }

            // Only slots marked as activatable are selected; others are ignored.
            slot < toolBarState.slotStates.size && toolBarState.slotStates[slot].canBeActivated -> {
                setSelectedToolIndex(slot, true, true)
            }
        }
    }
}
