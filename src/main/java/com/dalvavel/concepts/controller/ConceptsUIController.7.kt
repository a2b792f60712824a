/*
 * Keeps the canvas chrome in step with the drawing engine: it receives events from the canvas core
 * elements, the tool wheel, the color menu and the side panels, and pushes the results to the
 * tools view, controls layout, header and sub-controllers. Choosing a tool slot or brush option
 * reads the shared toolBarState snapshot, records the tool for crash reports and updates the
 * layout, the toolbar element and the tool wheel actions. Brush gallery requests open at once or
 * are re-checked after a delay on brushDialogHandler. A change of canvas background derives
 * tintColors and an optional spatial palette and hands them to every tinted view. toolBarState and
 * tintColors are lateinit, so reading them before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.dalvavel.concepts.controller

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import com.dalvavel.concepts.R
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.brushes.isEraser
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.borderColor
import com.dalvavel.concepts.common.useLightText
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.PdfOverlayView
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.ToolPropertySet
import com.dalvavel.concepts.core.ToolValue
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElementState
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.dialog.QuickClearOverlay
import com.dalvavel.concepts.extensions.toVector
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.utility.toolId
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.tintRippleBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import unnamed.AppLogs

/**
 * Implements many listener interfaces, so this one object is the callback target for the canvas
 * core, tool wheel, color menu, layers, precision and measurement views.
 */
internal class ConceptsUIController(
    internal val overlaysViewModel: OverlaysViewModel,
    private val toolWheelActions: ToolWheelActions,
    private val quickClearOverlay: QuickClearOverlay,
    private val canvasController: CanvasController,
    private val canvasElements: CanvasElements,
    private val bugsnagStateRecorder: BugsnagStateRecorder,
    private val selectionController: SelectionUIController,
    private val measurementController: MeasurementsUIController,
    precisionController: PrecisionUIController,
    layersController: LayersUIController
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

    private fun highlightAddObjectFromSelection(highlight: Boolean) {
        canvasViewModel.highlightAddObjectFromSelection(highlight)
    }

    /**
     * Passes addNew as false, so the gallery edits the slot that the toolbar element currently
     * reports as active.
     */
    private fun showBrushGalleryForActiveSlot(toolId: String?, delay: Long) {
        showBrushGallery(false, canvasToolBarCoreElement.state().activeSlotIndex, toolId, delay)
    }

    /**
     * Read only by the brush gallery log line in the code here.
     */
    private var interactionMode: InteractionMode? = null
    private var brushOption: BrushOption? = null
    private val tintables: MutableSet<Tintable> = mutableSetOf()
    private var canvasBackground: BackgroundType? = null
    private var customColor: Int = 0
    private var foregroundColor: Int = 0
    private var spatialTintColors: TintColors? = null
    /**
     * Null counts as "no tool chosen yet", so the next selection is always treated as a tool
     * change.
     */
    private var selectedToolIndex: Int? = null
    /**
     * Starts at slot 0 and is updated only when a non-eraser tool is selected.
     */
    private var lastNonEraserToolIndex: Int = 0

    private var controlsLayout: ControlsLayout? = null
    private var objectsView: ObjectsOverlayView? = null
    private var pdfView: PdfOverlayView? = null
    /**
     * The no-argument Handler uses the Looper of the thread that builds this controller, so
     * delayed gallery opens run on that thread.
     */
    private val brushDialogHandler = Handler()

    private lateinit var tintColors: TintColors
    private lateinit var toolBarState: CanvasToolBarCoreElementState

    /**
     * Enables the header buttons first, then shows the drawing name.
     */
    private fun setDrawingName(drawingName: String) {
        headerBar.enableButtons(true)
        headerBar.setCanvasTitle(drawingName)
    }

    /**
     * With a spatial brush only the two spatial views change visibility and the content flags are
     * ignored. Otherwise the layout and both sub-controllers are updated, and panel contents are
     * only ever shown here, never hidden.
     */
    private fun setPanelVisibility(isSpatialBrush: Boolean, panelVisibility: CanvasViewModel.PanelVisibility) {
        if (isSpatialBrush) {
            _spatialPrecisionView?.visible(panelVisibility.precisionVisible)
            _spatialLayersView?.visible(panelVisibility.layersVisible)
        } else {
            controlsLayout?.setPanelVisibility(
                panelVisibility.layersVisible,
                panelVisibility.precisionVisible
            )
            layersController.setLayersVisibility(panelVisibility.layersVisible)
            precisionController.setPrecisionVisibility(panelVisibility.precisionVisible)

            if (panelVisibility.layersContentVisible) {
                controlsLayout?.showLayersContents(true)
            }

            if (panelVisibility.precisionContentVisible) {
                controlsLayout?.showPrecisionContents(true)
            }
        }
    }

    private fun setPresetIndex() {
        toolsView.clearPresetInTextEntryMode()
    }

    /**
     * Nullable, so the visibility calls on them do nothing until they are set.
     */
    private var _spatialLayersView: LayersView? = null
    private var _spatialPrecisionView: PrecisionMenuView? = null

    /**
     * Constructor parameters stored as private properties so the methods below can use them.
     */
    private val precisionController: PrecisionUIController = precisionController
    private val layersController: LayersUIController = layersController

    /**
     * Order matters: the option is stored and marked active, the layout may move the wheel for it,
     * and labels are refreshed from toolBarState before the preview center is set. The preview
     * gets the wheel position converted from pixels to points only for a real option with no
     * animation. For example, Thickness with animateBrushSettings false gives a vector, while None
     * or an animated change gives null.
     */
    internal fun setSelectedBrushOption(selected: BrushOption, animateBrushSettings: Boolean) {
        brushOption = selected
        toolsView.setActiveOption(selected)

        controlsLayout?.adjustToolWheelPositionIfRequired(selected)

        updateBrushOptions(
            toolBarState.activeProperties,
            selected,
            SelectedBrushOptionLabeler(canvasToolBarCoreElement)
        )

        canvasToolBarCoreElement.setPreviewCenter(
            if (selected != BrushOption.None && !animateBrushSettings)
                pixelsToPoints(colorWheelPosition).toVector()
            else null
        )
    }

    /**
     * toolIndex must be inside toolBarState.slotStates, or the lookup throws. If the previous
     * index was 2 and toolIndex is 2, selectedToolChanged is false. If the previous index was null
     * or 1, it is true.
     */
    private fun setSelectedToolIndex(toolIndex: Int, fromWheel: Boolean, updateElement: Boolean) {
        val selectedToolChanged = selectedToolIndex == null || selectedToolIndex != toolIndex
        val tool = toolBarState.slotStates[toolIndex].tool
        val isEraser = isEraser(tool.type)

        if (!isEraser) {
            lastNonEraserToolIndex = toolIndex
        }

        bugsnagStateRecorder.activeTool(toolBarState.slotStates[toolIndex])
        controlsLayout?.setSelectedToolIndex(toolIndex, fromWheel)
        // The toolbar element activates the slot only when the caller asks for it.
        if (updateElement) {
            canvasToolBarCoreElement.activateSlot(toolIndex)
        }

        // Wheel taps also report eraser status, the active tool id and a monotonic uptime
        // timestamp, not wall-clock time.
        if (fromWheel) {
            toolWheelActions.toolTapped(
                true,
                selectedToolChanged,
                isEraser,
                toolBarState.activeTool?.toolId(),
                SystemClock.uptimeMillis()
            )
        }
    }

    private fun showBrushGallery(addNew: Boolean, current: Int?, toolId: String? = null, delay: Long = 0) {
        // Adding needs room for a new slot, and editing needs an editable active slot. If addNew
        // is true and no slot can be added, nothing opens, even when the active slot could be
        // edited.
        val canOpen = (addNew && canvasToolBarCoreElement.canAddNewSlot())
                || (!addNew && canvasToolBarCoreElement.canEditActiveSlot())

        // Logged on every call, whether or not the gallery opens.
        AppLogs.info(
            "showBrushGallery canOpen [${canOpen}] mode [${interactionMode}] toolId [${toolId}]"
        )

        if (canOpen) {
            if (delay == 0L) {
                openBrushOverlay(current, toolId)
            } else {
                // Only opens if the brush gallery is still wanted once the delay has passed
                brushDialogHandler.postDelayed(
                    {
                        // Both the tool wheel state and canvasActive are checked again when the
                        // delay ends, so a gallery request that was dropped or a canvas that went
                        // inactive in the meantime leaves nothing open.
                        if (toolWheelActions.state == ToolWheelActions.State.ShowingBrushGallery && canvasActive()) {
                            openBrushOverlay(current, toolId)
                        }
                    },
                    delay
                )
            }
        }
    }

    private fun showQuickClear(toolChanged: Boolean) {
        // The quick-clear state is captured before the eraser selection is reverted, then used to
        // set button availability before the overlay opens.
        val quickClearState = QuickClearOverlay.QuickClearUIState(canvasElements.quickClearElement().state())
        if (toolChanged) revertEraserToolSelection()
        quickClearOverlay.configureButtonAvailability(quickClearState)
        overlaysViewModel.open(Overlay.QuickClear)
    }

    private fun toggleColorWheel() {
        // Only true closes the wheel. Any other value opens it at colorWheelPosition.
        when (toolControlsState.isColorWheelOpen) {
            true -> toolControlsState.closeColorWheel()
            else -> with(colorWheelPosition) { openColorWheel(x, y) }
        }
    }

    /**
     * labelForValue is an extension lambda on ToolValue. Every call here passes true for its
     * uiTesting flag.
     */
    private fun updateBrushOptions(
        _activeProperties: ToolPropertySet?,
        selected: BrushOption,
        labelForValue: ToolValue.(uiTesting: Boolean) -> String?
    ) {
        // Each option is enabled only when the active property set has that property. With a null
        // set, all three are disabled.
        toolsView.setOptionsStates(
            _activeProperties?.thicknessProperty != null,
            _activeProperties?.opacityProperty != null,
            _activeProperties?.smoothnessProperty != null
        )

        // A null at any step of the chain gives an empty label.
        val opacityValue = _activeProperties?.opacityProperty?.currentValue?.value?.labelForValue(true) ?: ""
        val thicknessValue = _activeProperties?.thicknessProperty?.currentValue?.value?.labelForValue(true) ?: ""
        val smoothnessValue = _activeProperties?.smoothnessProperty?.currentValue?.value?.labelForValue(true) ?: ""

        toolsView.setStrokeOpacity(opacityValue)
        toolsView.setStrokeSmoothing(smoothnessValue)
        toolsView.setStrokeWidth(thicknessValue)

        // None, or an option whose property is missing, leaves the presets and slider as they
        // were.
        val activeProperty = when (selected) {
            BrushOption.Thickness -> _activeProperties?.thicknessProperty
            BrushOption.Smoothness -> _activeProperties?.smoothnessProperty
            BrushOption.Opacity -> _activeProperties?.opacityProperty
            BrushOption.None -> null
        }

        if (activeProperty != null) {
            // Preset labels and slider markers come from the same bookmarks list, so they match
            // index by index.
            toolsView.setPresetValues(activeProperty.bookmarks.values.map { it.value.labelForValue(true) })
            toolsView.setSliderMarkers(activeProperty.bookmarks.values.map { it.position })
            toolsView.setSliderPosition(activeProperty.currentValue?.position)
            toolsView.setPresetSelected(activeProperty.bookmarks.activeIndex)
        }
    }

    private fun updateControlsBackgroundColor(
        requestedColor: Int,
        canvasBackground: BackgroundType,
        canvasColor: Int,
        isSpatialBrush: Boolean
    ) {
        val context: Context = activity

        // The background and custom color are stored on every call, even when the colors are
        // unchanged.
        this.canvasBackground = canvasBackground

        val useLightForeground = useLightText(canvasBackground, canvasColor)

        customColor = requestedColor
        // The text color comes from the inverse of useLightForeground. The same flag later picks
        // the drag shadow color, the ripple and the canvas theme notification.
        foregroundColor = context.conceptsText(!useLightForeground)

        val borderColor = borderColor(requestedColor)
        tintColors = TintColors(canvasColor, foregroundColor, borderColor)

        // A spatial brush gets fixed constant colors that do not depend on the canvas color.
        // Otherwise this is null and the canvas-derived colors apply.
        spatialTintColors = if (isSpatialBrush) {
            TintColors(
                0x70000000,
                context.conceptsText(false),
                0xF3000000.toInt()
            )
        } else {
            null
        }

        // colors uses the spatial palette when there is one. Layers and precision receive both
        // palettes, while selection and measurements receive only tintColors.
        val colors = spatialTintColors ?: tintColors
        selectionController.dragShadowBuilder.setShadowPaint(
            context.getColor(
                if (useLightForeground) R.color.drag_shadow_light else R.color.drag_shadow_dark
            )
        )

        layersController.setControlBackground(tintColors, colors)
        // Precision always receives BackgroundType.CustomColor here, whatever the canvas
        // background is.
        precisionController.setControlBackground(tintColors, colors, BackgroundType.CustomColor)
        selectionController.setControlBackground(tintColors)
        measurementController.setControlBackground(tintColors)

        // The overlay color follows tintColors, not the spatial palette, so registered tintables
        // ignore the spatial override.
        val color = context.getColor(
            if (tintColors.lightBackgroundColor) {
                com.dalvavel.concepts.common.R.color.overlayBackgroundLight
            } else {
                com.dalvavel.concepts.common.R.color.overlayBackgroundDark
            }
        )

        // Every registered tintable gets the same overlay color and foreground. With an empty set,
        // nothing is tinted.
        tintables.forEach { it.tintContent(color, foregroundColor) }

        distractionFreeButton.setTintColor(tintColors.foregroundColor)
        distractionFreeButton.tintRippleBackground(!useLightForeground)
        importImagesView.setThemeColors(tintColors.backgroundColor, tintColors.foregroundColor)
        canvasActionsView.setThemeColors(tintColors)
        // The tools view's dark-content flag is the inverse of the light-background flag of the
        // palette in use.
        toolsView.setThemeColors(colors, !colors.lightBackgroundColor)

        notificationsViewModel.notificationEvent(
            NotificationsViewModel.NotificationEvent.CanvasTheme(useLightForeground)
        )

        headerBar.updateBackground(colors)

        // The objects and PDF overlays are tinted only when they are present.
        objectsView?.tintContentCanvas(canvasColor, tintColors.backgroundColor, foregroundColor)
        colorWheelView.setThemeColors(colors, foregroundColor)
        pdfView?.tintContentCanvas(canvasColor, tintColors.backgroundColor, foregroundColor)
    }

    private fun updateUndoRedoState() {
        // The undo state is read once, so the tool controls and the tools view always show the
        // same canUndo and canRedo values.
        val undoState = canvasController.undoController.state
        toolControlsState.setUndoRedoState(undoState.canUndo, undoState.canRedo)
        toolsView.setUndoRedoState(undoState.canUndo, undoState.canRedo)
    }
}
