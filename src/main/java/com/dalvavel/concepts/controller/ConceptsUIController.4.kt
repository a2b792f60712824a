/*
 * Builds the drawing-screen controls once a document has finished loading, and wires them to the
 * canvas, the view models and the layers, precision, measurement and selection sub-controllers. It
 * picks the saved controls layout or a default one and feeds it into the tool controls state, the
 * tool-wheel touch listener and the canvas view model. It then creates a ControlsLayout that hosts
 * the panels and the selection overlays. Coroutines launched in lifecycleScope forward the tool
 * state flows to the wheel, toolbar and brush views for as long as that scope lives. The
 * sub-controllers get drawingReady only at the very end, after the layout has been attached to
 * screenRoot and stored.
 */
package com.dalvavel.concepts.controller

import android.app.AlertDialog
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout.LayoutParams
import com.dalvavel.concepts.CanvasFragmentArgs
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.FloatingMenu
import com.dalvavel.concepts.controls.FloatingMenuDefinitions
import com.dalvavel.concepts.controls.LayoutDataPersistence
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.PanelsAnimation
import com.dalvavel.concepts.controls.WorkspaceMigration
import com.dalvavel.concepts.controls.archive.defaultControlsPositions
import com.dalvavel.concepts.controls.menu
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.controls.withDefaultMenuPositions
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.document.toFileId
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.extensions.opaque
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
import com.dalvavel.concepts.toolwheel.touch.DistancesFactory
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchListener
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ax6
import unnamed.fz0

/**
 * Serves as the single listener for the canvas core elements, the tool wheel, the color menu,
 * layers and the measurement status bar; the constructor only stores its collaborators, and the UI
 * is assembled later by configureUIWhenDocumentLoaded.
 */
class ConceptsUIController(
    private val appViewModel: AppViewModel,
    private val controlsViewModel: ControlsViewModel,
    private val canvasArguments: CanvasFragmentArgs,
    private val userPrefs: UserPreferences,
    private val layoutDataPersistence: LayoutDataPersistence,
    private val userRating: UserRating,
    private val canvasController: CanvasController,
    private val lifecycleScope: CoroutineScope,
    private val optionsPositioning: OptionsPositioning,
    private val layersDelegate: LayersDelegate,
    private val layersController: LayersUIController,
    private val precisionController: PrecisionUIController,
    private val measurementController: MeasurementsUIController,
    private val selectionController: SelectionUIController
) : BrushOptionsPresetListener,
    PrecisionMenuView.SettingsListener,
    CanvasToolBarCoreElement.Listener,
    CanvasInputEventHandler,
    ToolWheelTouchHandler.Events,
    ColorMenuView.ColorMenuToolListener,
    ColorChangeListener,
    CanvasUndoListener,
    CanvasSelectionMenuElement.Listener,
    CanvasTextEditElement.Listener,
    CanvasInputListener,
    CanvasRendererListener,
    ColorMenuView.ColorMenuPaletteListener,
    CanvasPDFPickerElement.Listener,
    CanvasDocumentListener,
    CanvasInterfaceListener,
    LayerDragger.MoveListener,
    LayersView.Listener,
    MeasurementsStatusBarView.FieldListener {

    /**
     * Mode to restore when a tool-wheel interaction ends; it is captured on load, because the
     * canvas is forced into InkController while the wheel is in use.
     */
    private var interactionMode: InteractionMode? = null
    /**
     * Created only inside configureUIWhenDocumentLoaded, so any use before the document has loaded
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var canvasToolWheelTouchListener: ToolWheelTouchListener
    /**
     * Tool index to apply once the controls layout exists; null means none is pending.
     */
    private var selectedToolIndex: Int? = null
    private var panelsAnimation: PanelsAnimation? = null
    private var objectsView: ObjectsOverlayView? = null
    /**
     * Callback that runs a single time at the end of loading.
     */
    private var onLoaded: (() -> Unit)? = null
    /**
     * Stays null until loading has built and attached the layout.
     */
    private var controlsLayout: ControlsLayout? = null
    /**
     * When true, loading skips saving a brand-new drawing.
     */
    private var importError = false
    internal var xrActive = false

    /**
     * Must run after the views it reads are laid out, because screenRoot.height and
     * headerBar.bottom are the pixel inputs for every default position.
     */
    private fun configureUIWhenDocumentLoaded() {
        ax6.a.i("ConceptsUIController - ...document loaded")

        val res = activity.resources

        // Default floating-menu positions are derived from the wheel edge margin, the screen
        // height, the header's bottom edge and the height of one layer row.
        val defaultMenuPositions = FloatingMenuDefinitions.all(
            res.getDimensionPixelSize(com.dalvavel.concepts.toolwheel.R.dimen.tool_wheel_edge_margin),
            screenRoot.height,
            headerBar.bottom,
            res.getDimensionPixelSize(com.dalvavel.concepts.layers.R.dimen.layer_item_height)
        )

        // Builds the full default layout: control positions for this screen size, converted to
        // layout data for this height, with the default menu positions filled in.
        val defaultPositions = WorkspaceMigration.toLayoutData(
            defaultControlsPositions(
                screenRoot.isLargeScreen,
                screenRoot.height,
                headerBar.bottom
            ),
            screenRoot.height
        ).withDefaultMenuPositions(defaultMenuPositions)

        // the saved layout wins, the defaults fill in for a missing one
        val controlsPositions = layoutDataPersistence.loadLayoutData(screenRoot.height)
            ?.withDefaultMenuPositions(defaultMenuPositions)
            ?: defaultPositions

        // Both the chosen layout and the defaults are handed over, so the view model holds the
        // untouched defaults alongside the layout that is shown.
        canvasViewModel.setInitialControlsPositions(controlsPositions, defaultPositions)

        // The wheel touch listener needs the geometry of both wheels, so those views must already
        // be measured. Its last size argument is half the selected-color dimension; for example, a
        // 48 px dimension gives 24. This controller is passed in as the event target.
        toolControlsState.also { toolControls ->
            canvasToolWheelTouchListener = ToolWheelTouchListener(
                toolControls,
                colorWheelView.copicWheelGeometry(),
                toolWheelView.toolWheelGeometry(),
                DistancesFactory.createToolWheel(res),
                optionsPositioning,
                res.getDimension(com.dalvavel.concepts.toolwheel.R.dimen.selected_color_size) / 2f,
                this
            )

            val currentToolsMode = controlsPositions.toolMode
            val currentColorPalette = controlsPositions.colorPalette

            // The same tool mode goes to the state, the touch listener and the tools view, so the
            // wheel's appearance and its touch handling agree.
            toolControls.setToolMode(currentToolsMode)
            toolControls.setDefaultColorPalette(currentColorPalette)
            canvasToolWheelTouchListener.setToolMode(currentToolsMode)

            toolsView.setMode(currentToolsMode, canvasViewModel.xrInterfaceActive)
            // Seeds the settings overlay with the mode and palette that were just applied.
            canvasViewModel.setInitialUISettings(
                SettingsOverlayView.UISettings(
                    currentToolsMode,
                    currentColorPalette
                )
            )
        }

        onStateChanged()

        // The flag is cleared before counting, so one setting of the flag counts as exactly one
        // usage.
        if (appViewModel.usageFlag) {
            appViewModel.usageFlag = false
            userRating.incrementUsages()
        }

        canvasViewModel.drawingOpened()
        // A null document state means the drawing has never been written, so it is saved under its
        // id in the background. If saveAs returns false, the error is logged and the user is sent
        // back to the gallery with a message. An import error suppresses this save.
        if (canvasDocumentController.state() == null && !importError) {
            ax6.a.i("saving new drawing")
            lifecycleScope.launch {
                if (!canvasDocumentController.saveAs(canvasViewModel.drawingId.toFileId())) {
                    ax6.a.e(DrawingOperationException("save new drawing"))
                    errorReturnToGallery(R.string.error_failed_to_save_new_drawing)
                }
            }
        }

        interactionMode = canvasController.interactionMode
        // While the wheel is touched, the canvas switches to InkController; when the touch ends,
        // the remembered mode is written back. The mode is recaptured here only if it is null.
        toolsView.toolWheelInteraction { interacting ->
            if (interacting) {
                if (interactionMode == null) {
                    interactionMode = canvasController.interactionMode
                }
                canvasController.interactionMode = InteractionMode.InkController
            } else {
                canvasController.interactionMode = interactionMode!!
            }
        }

        updateUndoRedoState()

        val toolWheelData = controlsPositions.menu(FloatingMenu.ToolWheel)
        // A non-null snappedToCorner means the wheel sits in a corner. The corner itself goes to
        // the tool state, and the resulting true or false value seeds the fold effects.
        val isWheelCornered = toolWheelData.snappedToCorner != null

        toolControlsState.setCornered(toolWheelData.snappedToCorner)
        canvasViewModel.foldControlsEffects.setInitialState(isWheelCornered)

        // Host view for the wheel, toolbar, color wheel, layers and precision panels; it receives
        // headerBar.bottom, as the position calculations above do.
        val controlsView = ControlsLayout(
            activity,
            canvasViewModel,
            controlsViewModel,
            canvasViewModel.foldControlsEffects,
            toolControlsState,
            toolWheelView,
            toolBarView,
            colorWheelView,
            layersView,
            precisionView,
            activity.findViewById(R.id.toolTypeToggleView),
            headerBar.bottom
        )
        // The toolbar, layers and precision panels animate together, and each animation step is
        // reported to the view model.
        val panels = listOf<ViewGroup>(toolBarView, layersView, precisionView)
        panelsAnimation = PanelsAnimation(controlsView, panels, canvasViewModel::onPanelsAnimation)
        // A tool index stored before the layout existed is applied now.
        selectedToolIndex?.also { index ->
            controlsView.setSelectedToolIndex(index, false)
        }

        layersController.setOnTitleSwiped(this::onLayersTitleSwiped)
        precisionController.setOnTitleSwiped(this::onPrecisionTitleSwiped)

        // Touches on the controls view go to the wheel touch listener built above.
        controlsView.setTouchHandler(canvasToolWheelTouchListener)

        toolsView.setEvents(this)

        // Selection overlays are added after the panels, so each later view draws above the
        // earlier ones. The cursors fill the whole layout, while the image credit view has a fixed
        // overlay width.
        controlsView.addSelectionMenus(
            selectionController.pickerMenu,
            selectionController.colorPickerCursor,
            selectionController.dragDropHandleView
        )
        controlsView.addView(selectionController.selectionMenu, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        controlsView.addView(selectionController.itemPickerCursor, LayoutParams(MATCH_PARENT, MATCH_PARENT))

        controlsView.addView(selectionController.lassoPickerCursor, LayoutParams(MATCH_PARENT, MATCH_PARENT))

        controlsView.addView(
            selectionController.imageCreditView,
            LayoutParams(res.getDimensionPixelSize(R.dimen.overlay_width), WRAP_CONTENT)
        )

        // A drag reads the layout's position path for its menu at the moment the drag begins, not
        // when the action is registered.
        layersController.setStartDraggingAction {
            controlsView.getPositionPath(FloatingMenu.Layers)
        }

        precisionController.setStartDraggingAction {
            controlsView.getPositionPath(FloatingMenu.Precision)
        }

        // Each collector runs in lifecycleScope until that scope is cancelled, pushing every new
        // tool state value into the views.
        lifecycleScope.launch {
            toolControlsState.colorWheelFlow.collect { event ->
                colorWheelView.handleColorWheelEvent(event)
            }
        }

        lifecycleScope.launch {
            toolControlsState.colorWheelAngle.collect {
                colorWheelView.setAngle(it)
            }
        }

        // A wheel angle change rotates both the tool wheel and the toolbar.
        lifecycleScope.launch {
            toolControlsState.toolWheelAngle.collect {
                toolWheelView.setAngle(it)
                toolBarView.updateAngle(it, false)
            }
        }

        lifecycleScope.launch {
            toolControlsState.selectedBrushOption.collect {
                brushOptionsView.setPresetInfo(it)
                toolBarView.setPresetInfo(it)
            }
        }

        layersDelegate.setLayersInteraction { visible ->
            canvasViewModel.setLayersVisible(visible)
        }

        // Any precision interaction reads both snap toggles back and stores them in the view
        // model.
        precisionView.setPrecisionInteraction {
            canvasViewModel.setPrecisionOnGrid(precisionView.shouldSnapToGrid())
            canvasViewModel.setPrecisionOnVPs(precisionView.shouldSnapToVanishingPoints())
        }

        measurementsStatusBarView.apply {
            setFieldListener(this@ConceptsUIController)

            // Each properties tap flips the details visibility relative to its current state.
            setPropertiesInteraction {
                canvasViewModel.setMeasurementsDetailsVisible(!measurementsStatusBarView.detailsState.visible)
            }
        }

        // Inserting at importImagesView's index places the controls below that view in drawing
        // order, so the import view stays on top.
        screenRoot.addView(controlsView, screenRoot.indexOfChild(importImagesView), fz0(MATCH_PARENT, MATCH_PARENT))

        // warn once about an outdated GPU driver
        if (canvasController.rendererController.isGPUDriverOutdated() && userPrefs.shouldRunOneOffEvent("KeyWarningOutdateGpu")) {
            // The one-off event is cleared before the dialog is shown, so the warning does not
            // appear again on the next load.
            userPrefs.clearOneOffEvent("KeyWarningOutdateGpu")
            AlertDialog.Builder(activity, com.dalvavel.concepts.common.R.style.dialog_style)
                .setTitle(R.string.dialog_title_warning)
                .setMessage(R.string.warning_outdated_gpu)
                .setPositiveButton(activity.getString(android.R.string.ok)) { _, _ -> }
                .create().show()
        }

        // The callback is cleared right after it runs, so it never fires twice.
        onLoaded?.invoke()
        onLoaded = null

        // The layout is stored only now, after it is attached; the name, the background tint and
        // the sub-controllers are then set up against the finished layout.
        controlsLayout = controlsView
        setDrawingName(canvasArguments.drawingName)
        // The background color is made opaque before it tints the controls, and it is passed along
        // with the background type and the XR flag.
        setControlsBackgroundColor(canvasBackgroundController.color().opaque(), canvasBackgroundController.type(), xrActive)
        selectionController.drawingReady(controlsView, headerBar.bottom, layersView, layersController.layersAdapter, objectsView)
        layersController.drawingReady(controlsView)
        precisionController.drawingReady(controlsView)
        measurementController.drawingReady(controlsView)
    }

}
