/*
 * Connects the host activity's views and view models to the canvas engine. It receives the
 * engine's document, input, renderer, selection and tool-bar callbacks through its listener
 * interfaces and turns them into updates on views, view models and helper controllers. Constructor
 * arguments supply the long-lived services and engine handles. Views and view models are held in
 * nullable backing fields behind non-null getters, which throw until those fields are assigned. A
 * change of interaction mode fans out to the header bar, haptics, tool fading, the color wheel and
 * the selection, layers, precision and measurement popups. Loading a document runs one-time UI
 * setup, then reveals the canvas through a delayed post on the main looper.
 */
package com.dalvavel.concepts.controller

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.ImageButton
import com.dalvavel.concepts.CanvasFragmentArgs
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.brushes.isEraser
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.model.Brush
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.core.CanvasBackgroundController
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputController
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.ToolType
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElementState
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.extensions.MappedByteBufferResult
import com.dalvavel.concepts.extensions.createMappedByteBuffer
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.haptics.StylusHaptics
import com.dalvavel.concepts.importsupport.ImportImagesView
import com.dalvavel.concepts.importsupport.R
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.toolwheel.ToolControlsState
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.toolwheel.view.ToolBarView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.utility.toolId
import com.dalvavel.concepts.utility.toolIdentifier
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.flow.update
import unnamed.AppLogs
import unnamed.HostActivity

/**
 * Every constructor argument is copied into a same-named private or internal property, so each
 * collaborator is fixed for the controller's lifetime.
 */
class ConceptsUIController(
    bugsnagStateRecorder: BugsnagStateRecorder,
    haptics: StylusHaptics,
    overlaysViewModel: OverlaysViewModel,
    pdfImportViewModel: PdfImportViewModel,
    userPrefs: UserPreferences,
    controlsViewModel: ControlsViewModel,
    canvasArguments: CanvasFragmentArgs,
    canvasController: CanvasController,
    canvasElements: CanvasElements,
    startupBehavior: Startup,
    toolWheelActions: ToolWheelActions,
    brushPacks: List<BrushPack>
) :

    BrushOptionsPresetListener,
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

    //region Controllers of Managers, Services,

    private val bugsnagStateRecorder = bugsnagStateRecorder
    private val haptics = haptics
    internal val overlaysViewModel = overlaysViewModel
    internal val pdfImportViewModel = pdfImportViewModel
    internal val userPrefs = userPrefs

    //endregion

    //region Activity UI

    private var _activity: HostActivity? = null

    /**
     * The underscored fields start null and are exposed through the `!!` getters below, so those
     * getters must not be read before the fields are assigned.
     */
    private var _screenRoot: ViewGroup? = null

    private var _headerBar: HeaderBar? = null
    private var _canvasActionsView: ActionsView? = null
    private var _importImagesView: ImportImagesView? = null
    private var _blankingView: BlankingView? = null

    private var _canvasViewModel: CanvasViewModel? = null
    private var _viewModel: FragmentsViewModel? = null
    private var _notificationsViewModel: NotificationsViewModel? = null

    private val controlsViewModel = controlsViewModel

    private val canvasArguments = canvasArguments

    /**
     * Reading `canvasViewModel` while `_canvasViewModel` is null throws NullPointerException, and
     * so does each `!!` getter in this region.
     */
    internal val canvasViewModel: CanvasViewModel get() = _canvasViewModel!!
    private val viewModel: FragmentsViewModel get() = _viewModel!!

    private val blankingView: BlankingView get() = _blankingView!!

    internal val headerBar: HeaderBar get() { return _headerBar!! }
    private var _distractionFreeButton: ImageButton? = null
    private val distractionFreeButton: ImageButton get() = _distractionFreeButton!!

    private var _toolWheelView: ToolWheelView? = null
    private var _colorWheelView: ColorWheelView? = null
    private var _toolBarView: ToolBarView? = null
    private var _layersView: LayersView? = null
    private var _precisionView: PrecisionMenuView? = null
    private var _toolsView: ToolsView? = null

    internal val toolWheelView: ToolWheelView get() = _toolWheelView!!
    private val layersView: LayersView get() = _layersView!!
    private val precisionView: PrecisionMenuView get() = _precisionView!!
    private val toolsView: ToolsView get() = _toolsView!!

    private val importImagesView: ImportImagesView get() = _importImagesView!!
    private val canvasActionsView: ActionsView get() = _canvasActionsView!!

    private val notificationsViewModel: NotificationsViewModel get() = _notificationsViewModel!!

    internal val colorWheelView: ColorWheelView get() = _colorWheelView!!
    private val toolBarView: ToolBarView get() = _toolBarView!!

    /**
     * `lazy` reads `headerBar.measurementsStatusBar` once, on first access, and keeps that
     * instance even if `headerBar` is later replaced.
     */
    private val measurementsStatusBarView: MeasurementsStatusBarView by lazy { headerBar.measurementsStatusBar }

    private val screenRoot: ViewGroup get() = _screenRoot!!

    //endregion

    //region Canvas and Engine

    private val canvasController = canvasController
    private val canvasElements = canvasElements

    /**
     * These getters go back to `canvasController` on every read instead of caching, so they always
     * return its current sub-controller.
     */
    private val canvasDocumentController: CanvasDocumentController get() = canvasController.documentController
    private val canvasInputController: CanvasInputController get() = canvasController.inputController
    private val canvasBackgroundController: CanvasBackgroundController get() = canvasController.backgroundController

    /**
     * Each access calls into `canvasElements` again, so the element returned is whatever the
     * engine exposes at that moment.
     */
    private val canvasSelectionMenuElement: CanvasSelectionMenuElement get() = canvasElements.selectionMenuElement()
    private val canvasSettingsGridElement: CanvasSettingsGridElement get() = canvasElements.settingsElement().gridElement()
    private val canvasToolBarCoreElement: CanvasToolBarCoreElement get() = canvasElements.toolBarElement().coreElement()

    //endregion

    //region Controllers

    private var controlsLayout: ControlsLayout? = null
    /**
     * The precision controller gets this controller as a back reference while the constructor is
     * still running.
     */
    private val precisionController = PrecisionUIController(this)
    private val layersController = LayersUIController()
    private val startupBehavior = startupBehavior

    private val toolWheelActions = toolWheelActions
    private var toolFadeController: ToolFadeController? = null

    /**
     * The closure uses `_viewModel?.`, so tapping the info link does nothing if the fragments view
     * model has not been set.
     */
    private val measurementController = MeasurementsUIController {
        _viewModel?.openInfoButtonLink(ConceptsLinks.Link.ManualMeasure, ConceptsLinks.Medium.MeasurementPopup)
    }

    //endregion

    //region State

    internal val toolControlsState: ToolControlsState get() = controlsViewModel.toolControlsState
    private val brushPacks = brushPacks

    /**
     * Guards the one-time `configureUIWhenDocumentLoaded` call in `finishDocumentLoading`, so
     * later loads skip that setup.
     */
    private var documentLoaded = false
    /**
     * While this is null, entering Drawing mode starts no momentary haptics, though leaving it
     * still calls `endMomentary`.
     */
    private var currentHapticsToolType: ToolType? = null
    /**
     * Read by `handleShowToolAction` and by the selection controller's closure, so either one
     * throws UninitializedPropertyAccessException if it runs before this is assigned.
     */
    private lateinit var toolBarState: CanvasToolBarCoreElementState
    /**
     * Bound to the main looper, so the delayed reveal in `finishDocumentLoading` runs on the UI
     * thread.
     */
    private val revealHandler = Handler(Looper.getMainLooper())

    //endregion

    //region Helper methods

    private val activity: HostActivity get() = _activity!!

    /**
     * Flattens the packs lazily in list order and stops at the first brush whose id string
     * matches, so an id that appears twice resolves to the earlier pack; the result is null when
     * nothing matches.
     */
    private fun findBrush(id: String): Brush? {
        return brushPacks.asSequence().flatMap { p -> p.brushes.asSequence() }.find { b -> b.id.stringValue == id }
    }

    /**
     * Besides returning the anchor point, this moves `colorWheelView` to it as a side effect;
     * `uiSettings!!` throws if the UI settings are not loaded yet.
     */
    private fun getColorWheelPosition(): Point {
        val position = when (canvasViewModel.uiSettings!!.toolMode) {
            LayoutData.ToolMode.ToolWheel -> toolWheelView.centerPosition()
            LayoutData.ToolMode.ToolBar -> toolBarView.selectedColorPosition()
        }
        // The third argument is true only in tool-bar mode, and the fourth passes on whether the
        // tool wheel sits in a corner.
        colorWheelView.setPosition(position.x, position.y, canvasViewModel.uiSettings?.toolMode == LayoutData.ToolMode.ToolBar,
            toolControlsState.toolWheelCornered())
        return position
    }

    // endregion

    // region Canvas

    private fun handleInteractionModeChanged(mode: InteractionMode) {
        AppLogs.logger.d("handleInteractionModeChanged $mode")

        // Controls are enabled only in Idle, so any drawing or other interaction disables them
        // until the mode returns to Idle.
        controlsLayout?.enableControls(mode == InteractionMode.Idle)
        headerBar.otherControlInteractionStarted()

        overlaysViewModel.canvasInteraction()

        // Drawing hides the system UI and starts momentary haptics for the current tool type;
        // every other mode, Idle included, ends momentary haptics.
        when (mode) {
            InteractionMode.Drawing -> {
                canvasViewModel.hideSystemUI()
                currentHapticsToolType?.let { toolType ->
                    haptics.startMomentary(toolType, true)
                }
            }
            InteractionMode.Idle -> haptics.endMomentary()
            else -> haptics.endMomentary()
        }

        // Tool fade alphas are reset on every change to a mode other than Drawing, so a fade
        // applied while drawing does not persist afterwards.
        if (mode != InteractionMode.Drawing) {
            toolFadeController?.clearAlphas()
        }

        // Any interaction other than Idle closes an open color wheel.
        if (mode != InteractionMode.Idle) {
            closeColorWheelIfOpen()
        }

        selectionController.onInteractionModeChanged(mode)

        headerBar.enableButtons(mode == InteractionMode.Idle) // disable header buttons while we're not in idle
        pdfImportViewModel.interactionModeChanged(mode == InteractionMode.Idle)

        // The layers, precision and measurement popups close on every mode change, including the
        // return to Idle, and the selected brush option is then reset to None.
        layersController.closePopup()
        precisionController.closePopups()
        measurementController.closePopups()

        toolControlsState.selectedBrushOption.update { BrushOption.None }
    }

    //endregion

    private fun handleShowToolAction() {
        // Does nothing while `selectedToolIndex` is null; otherwise the index must fall inside
        // `toolBarState.slotStates`. For example, index 2 reports the tool in slot 2, with its
        // eraser flag, its id and the current uptime in milliseconds as the tap time.
        selectedToolIndex?.let { toolIndex ->
            val slotState = toolBarState.slotStates[toolIndex]
            toolWheelActions.toolTapped(true, false, isEraser(slotState.tool.type), toolId(slotState.tool), SystemClock.uptimeMillis())
        }
    }

    // Index of the selected tool slot, used by handleShowToolAction.
    private var selectedToolIndex: Int? = null

    // region Bugsnag tracing

    private fun canvasTouched() { bugsnagStateRecorder.canvasTouched() }

    // endregion

    // region Selection Controller

    private val selectionController = SelectionUIController(
        selectionMenuElement = canvasSelectionMenuElement,
        showToolArBuilderClosure = { handleShowToolAction() },
        setToolSelectedClosure = { index ->
            toolBarState.selectedSlotIndex = index
        },
        updateLayersDataClosure = {
            val layersElement = requireNotNull(canvasElements.layersElement())
            val layersData: LayersData = LayerDataBuilder.buildHostLayersData(
                layersElement = layersElement,
                selectionElement = canvasSelectionMenuElement)

            layersController.layersData = layersData
        }
    )

    // endregion

    private fun createMappedByteBufferFromFile(filePath: String?): MappedByteBufferResponse {
        // A null path is treated as success with a null buffer, which tells the caller there is
        // nothing to map, as distinct from an error.
        filePath ?: return MappedByteBufferResponse.Success(null)

        val file = File(filePath)
        // A missing file gets the same could-not-be-read message as an IOException during mapping.
        if (!file.exists()) {
            return MappedByteBufferResponse.Failure(R.string.error_file_couldnt_be_read)
        }

        try {
            // `use` closes the stream when the block exits, including the early return from inside
            // `when`. Empty and too-large results map to their own error strings, and only a
            // successful mapping carries a buffer.
            FileInputStream(file).use { inputStream ->
                return when (val mappedByteBufferResult = inputStream.createMappedByteBuffer()) {
                    is MappedByteBufferResult.FileEmpty -> MappedByteBufferResponse.Failure(R.string.error_file_is_empty)
                    is MappedByteBufferResult.FileTooLarge -> MappedByteBufferResponse.Failure(R.string.error_file_is_too_large)
                    is MappedByteBufferResult.Success -> MappedByteBufferResponse.Success(mappedByteBufferResult.buffer)
                }
            }
        } catch (e: IOException) {
            // Only IOException is logged and turned into a failure response; any other exception
            // propagates to the caller.
            AppLogs.logger.e(e, "createdMappedByteBufferFromFile")
            return MappedByteBufferResponse.Failure(R.string.error_file_couldnt_be_read)
        }
    }

    private fun finishDocumentLoading() {
        AppLogs.logger.i("onDocumentFinishedLoading")

        // The preference defaults to true when it has never been stored, so the XR interface is
        // enabled unless it has been explicitly turned off.
        if (userPrefs.loadBool("KeyXRFullspace", true)) {
            canvasViewModel.enableXRInterface()
        }

        bugsnagStateRecorder.docLoaded()

        // The flag is set only after configuration returns, so if `configureUIWhenDocumentLoaded`
        // throws, the flag stays false and the next load tries the setup again.
        if (!documentLoaded) {
            configureUIWhenDocumentLoaded()
            documentLoaded = true
        }
        // The active eraser is re-read from the stylus settings on every load, not only the first,
        // so the view model follows the current document's eraser action.
        canvasViewModel.activeEraserChanged(
            toolIdentifier(canvasElements.settingsElement().stylusElement().state().eraserAction.kind))
        // Re-enables the header buttons right away, before the delayed reveal below runs.
        headerBar.enableButtons(true)

        // After a 33 ms delay on the main looper, the blanking view is hidden, the controls view
        // model is told the document is loaded, and the project source and drawing id are saved as
        // the last drawing.
        revealHandler.postDelayed({
            blankingView.hide(true)

            controlsViewModel.documentLoaded()

            startupBehavior.saveLastDrawing(
                canvasArguments.projectSource,
                canvasArguments.drawingId)
        }, 33)
    }
}
