/*
 * Bridges the canvas core and the Android views by implementing the core's document, input,
 * renderer, undo and toolbar callbacks alongside the tool wheel, color, layers and precision
 * listeners. When the core reports a change, the handlers read its current state back (toolbar
 * state, save state, interaction mode, drag position) and push it to the tool views, color wheels,
 * brushes gallery, layers and selection controllers. Fields such as previousState, interactionMode
 * and selectedToolIndex keep the last value seen, so handlers can react only to transitions.
 * toolBarState is assigned only in onStateChangedBody, so that handler must run before anything
 * that reads the toolbar's active properties.
 */
package com.dalvavel.concepts.controller;

import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.brushes.BrushPackMetaData
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.brushes.builtInToolType
import com.dalvavel.concepts.brushes.isEraser
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasExportController
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.SaveState
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.ToolType
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElementState
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.extensions.opaque
import com.dalvavel.concepts.extensions.pxToDp
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.toolwheel.view.toUI
import com.dalvavel.concepts.utility.brushOptionAvailable
import com.dalvavel.concepts.utility.toolId
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.view.extensions.isZeroSized
import com.dalvavel.concepts.R

import java.io.File
import java.util.UUID

import kotlinx.coroutines.flow.update
import unnamed.AppLogs

class ConceptsUIController(
    private val bugsnagStateRecorder: BugsnagStateRecorder,
    private val canvasController: CanvasController,
    internal val overlaysViewModel: OverlaysViewModel,
    private val palette: PaletteColors,
    private val precisionController: PrecisionUIController,
    private val layersController: LayersUIController,
    private val toolWheelActions: ToolWheelActions,
) : BrushOptionsPresetListener, LayersView.Listener, PrecisionMenuView.SettingsListener, LayerDragger.MoveListener,
    CanvasInputEventHandler, MeasurementsStatusBarView.FieldListener, ToolWheelTouchHandler.Events,
    ColorMenuView.ColorMenuToolListener, ColorChangeListener, CanvasDocumentListener, CanvasInputListener,
    CanvasInterfaceListener, CanvasPDFPickerElement.Listener, CanvasRendererListener,
    CanvasSelectionMenuElement.Listener, CanvasTextEditElement.Listener, CanvasToolBarCoreElement.Listener,
    CanvasUndoListener, ColorMenuView.ColorMenuPaletteListener {
    private var brushesGalleryOverlay: BrushesGalleryOverlay? = null
    private var controlsLayout: ControlsLayout? = null
    internal var _spatialToolWheelView: SpatialToolWheelView? = null
    /**
     * Built eagerly with a callback that asks canvasViewModel to add an object from the current
     * selection; every selection drag, drop and color wheel event below goes through this
     * instance.
     */
    private val selectionController: SelectionUIController =
        SelectionUIController(canvasController) { canvasViewModel.addObjectFromSelection() }
    /**
     * Active slot index from the previous onStateChangedBody call, used there to tell whether the
     * active slot changed.
     */
    private var selectedToolIndex: Int? = null
    /**
     * Save state from the previous document callback; null until the first one arrives.
     */
    private var previousState: SaveState? = null
    /**
     * Minus one means no non-eraser slot is recorded, and revertEraserToolSelection then does
     * nothing.
     */
    private var lastNonEraserToolIndex: Int = -1
    /**
     * Null until the first handled mode change, and treated like Idle by the drag handler.
     */
    private var interactionMode: InteractionMode? = null
    /**
     * Read by openColorWheel for the foreground color, which throws
     * UninitializedPropertyAccessException if no toolbar state change has happened yet.
     */
    private lateinit var toolBarState: CanvasToolBarCoreElementState
    private var toolFadeController: ToolFadeController? = null
    /**
     * Mode changes are ignored while this is false.
     */
    private var isStarted = false
    private var currentHapticsToolType: ToolType? = null
    private var currentBackgroundColor = 0
    private var customColor = 0
    private var foregroundColor = 0
    /**
     * While true, toolbar updates leave the color wheels' selected color alone so an in-progress
     * pick is not overwritten.
     */
    private var editingColor = false
    /**
     * Renderer state is passed to the layers controller only after this becomes true.
     */
    private var documentLoaded = false

    private fun onDocumentStateChangedBody() {
        val state = canvasDocumentController.state()
        val saveState = state?.saveState
        AppLogs.logger.info("document URL: %s", state?.url ?: "(null)")
        AppLogs.logger.debug("document save state: $saveState")
        // Fires only on the transition into Saved: null then Saved triggers drawingUpdated, but a
        // second Saved in a row does not.
        if (saveState == SaveState.Saved && saveState != previousState) {
            canvasViewModel.drawingUpdated()
        }
        previousState = saveState
    }

    /**
     * Forwards the core's drag position by mode: drawing and dragging a selection move the tool
     * fade controller, and both selection drag and transform update the selection controller,
     * while idle and plain selection ignore it.
     */
    private fun onDragPositionChangedBody() {
        val dragPosition = canvasInputController.dragPosition
        when (interactionMode) {
            null, InteractionMode.Idle -> {}

            InteractionMode.Drawing -> {
                toolFadeController?.onDrawPositionChanged(dragPosition)
            }

            InteractionMode.Selection -> {}

            InteractionMode.DraggingSelection -> {
                selectionController.onDragPositionChanged()
                toolFadeController?.onDrawPositionChanged(dragPosition)
            }

            InteractionMode.TransformingSelection -> {
                selectionController.onDragPositionChanged()
            }
        }
    }

    /**
     * Bound to the main looper so the delayed Idle handling runs on the UI thread, the same thread
     * as the immediate path.
     */
    private val interactionModeChangedHandler: Handler = Handler(Looper.getMainLooper())

    private fun onInteractionModeChangedBody() {
        if (isStarted) {
            // A change from Drawing to Idle is handled after a short delay, so that a mode change
            // following right after it cancels the pending Idle handling.
            interactionModeChangedHandler.removeCallbacksAndMessages(null)
            val newInteractionMode: InteractionMode = canvasController.interactionMode
            AppLogs.logger.debug(
                "onInteractionModeChanged " +
                        "$newInteractionMode (was $interactionMode)"
            )
            // Example: Drawing to Idle posts the Idle handling for 300 ms; if Idle to Drawing
            // arrives 100 ms later, the pending Idle is removed above and only Drawing is handled.
            if (interactionMode == InteractionMode.Drawing &&
                newInteractionMode == InteractionMode.Idle
            ) {
                interactionModeChangedHandler.postDelayed({
                    handleInteractionModeChanged(newInteractionMode)
                }, 300L)
            } else {
                handleInteractionModeChanged(newInteractionMode)
            }
            // Stored at once even when handling is deferred, so the next change is compared
            // against the new mode, not the one last handled.
            interactionMode = newInteractionMode
        }
    }

    private fun onRendererStateChangedBody() {
        if (documentLoaded) {
            layersController.onRendererStateChanged(canvasController.rendererController.state.isRendering)
        }
    }

    private fun onSelectionDroppedBody(block: () -> Unit) {
        selectionController.onSelectionDropped(canvasInputController.dragPosition, block)
    }

    private fun onStartBody() {
        controlActionStarted(Control.Header)
    }

    private fun onStateChangedBody() {
        bugsnagStateRecorder.toolStateChanged(canvasController.selectionController.hasItems())
        toolBarState = canvasToolBarCoreElement.state()
        // Haptics follow the brush's own haptics type when the active tool's id matches a known
        // brush, and otherwise the tool's type.
        val hapticsType = toolBarState.activeTool?.toolId()?.let { findBrush(it) }?.hapticsType
            ?: toolBarState.activeTool?.type
        currentHapticsToolType = hapticsType
        AppLogs.logger.debug("currentHapticsToolType $hapticsType")
        val activeSlotIndex = toolBarState.activeSlotIndex
        val activeProperties = toolBarState.activeProperties
        val brushOption = toolControlsState.selectedBrushOption.value
        val slotStates = toolBarState.slotStates
        // Slot views and the view model are refreshed before the selection logic below, which may
        // still reset the brush option.
        toolsView.updateToolSlots(slotStates.toUI(canvasToolBarCoreElement), activeSlotIndex)
        canvasViewModel.toolsChanged(slotStates.map { it.tool })
        updateBrushOptions(toolBarState.activeProperties, brushOption, canvasToolBarCoreElement::formatToolValue)
        if (activeSlotIndex != null) {
            setSelectedToolIndex(activeSlotIndex, false, false)
            // A brush option that the new tool's properties do not offer is reset to None rather
            // than left pointing at a missing control.
            if (!activeProperties.brushOptionAvailable(brushOption)) {
                toolControlsState.selectedBrushOption.update { BrushOption.None }
            }
            // selectedToolIndex is reassigned only at the end of this method, so this compares the
            // active slot against the one recorded by the previous state change.
            if (activeSlotIndex != selectedToolIndex) {
                val slotState = slotStates[activeSlotIndex]
                toolWheelActions.toolTapped(
                    false, true, slotState.tool.type.isEraser(), slotState.tool.toolId(),
                    SystemClock.uptimeMillis()
                )
            }
        }
        // Null when no slot is active, which the gallery receives as no brush.
        val brushId = activeSlotIndex?.let { slotStates[it].tool.toolId() }?.let { BrushId(it) }
        brushesGalleryOverlay?.brushChangedInToolwheel(brushId)
        selectedToolIndex = activeSlotIndex
        val fixedColor = BrushPackMetaData.fixedToolColor(toolBarState.activeTool?.toolId(), currentBackgroundColor)
        // Color precedence is the tool's own color property, then a fixed color from the brush
        // pack for the current background, then 0.
        val color = toolBarState.activeProperties.colorProperty?.color ?: fixedColor ?: 0
        toolsView.setActiveColor(color)
        if (!editingColor) {
            _spatialToolWheelView?.setSelectedColor(color)
            colorWheelView.setSelectedColor(color)
        }
    }

    private fun onSystemDragAndDropExportBody(exportController: CanvasExportController, file: File): Boolean {
        return exportController.exportSelectionAsPNG(file)
    }

    private fun onSystemDragAndDropReadyBody(bitmap: Bitmap, uri: Uri) {
        // A zero-sized handle view cannot start a drag, so the attempt is logged with the bitmap
        // size and dropped.
        if (selectionController.dragDropHandleView.isZeroSized()) {
            AppLogs.logger.error(
                ViewNotReadyException("Drag handle", "zero sized, bitmap ${bitmap.width}x${bitmap.height}")
            )
            return
        }
        // The MIME type comes from the content resolver for the exported file's uri, and the label
        // is left empty.
        val description = ClipDescription("", arrayOf(activity.contentResolver.getType(uri)))
        val data = ClipData(description, ClipData.Item(uri))
        // The global flags let other apps receive the drop and read the uri; a false return means
        // the system refused the drag, which is reported to the user.
        if (!selectionController.dragDropHandleView.startDragAndDrop(
                data, selectionController.dragShadowBuilder, null,
                View.DRAG_FLAG_GLOBAL or View.DRAG_FLAG_GLOBAL_URI_READ
            )
        ) {
            canvasViewModel.showErrorMessage(R.string.error_failed_to_start_drag_and_drop)
        }
    }

    private fun onUndoStateChangedBody() {
        AppLogs.logger.debug("onUndoStateChanged")
        // The layers popup is closed before the undo and redo controls are refreshed.
        layersController.closePopup()
        updateUndoRedoState()
    }

    private fun openBrushOverlay(slotIndex: Int?, toolId: String?) {
        // The gallery is told whether a selection exists before it is opened and shown.
        brushesGalleryOverlay?.isDuringSelection(canvasController.selectionController.hasItems())
        overlaysViewModel.open(Overlay.Brushes)
        brushesGalleryOverlay?.show(customColor, foregroundColor, toolId?.let { BrushId(it) }, slotIndex)
    }

    /**
     * A null palette closes the wheel; a non-null one first sets the selected color and rotates
     * the wheel, then opens it, and the layers, precision and selection controllers are told which
     * happened.
     */
    internal fun openColorWheel(palette: LayoutData.ColorPalette?) {
        if (palette != null) {
            // When picking a background color, the opaque canvas background is looked up in the
            // palette and that entry's hex value is selected; otherwise the active tool's color is
            // used, or 0 if it has none.
            val color = if (toolControlsState.selectingBackgroundColor) {
                this.palette.find(canvasBackgroundController.color().opaque()).hexValue
            } else {
                toolBarState.activeProperties.colorProperty?.color ?: 0
            }
            AppLogs.logger.debug("openColorWheel $palette")
            colorWheelView.setSelectedColor(color)
            _spatialToolWheelView?.setSelectedColor(color)
            // Rotate the wheel so that the selected cell points towards the screen centre.
            val selectedCellAngle = colorWheelView.selectedCellAngle()
            val angleToCenterOfScreen =
                toolsView.angleToCenterOfScreen(controlsLayout!!.width, controlsLayout!!.height)
            // Example: if the screen centre lies at 90 degrees and the selected cell at 30, the
            // wheel angle becomes 60.
            toolControlsState.colorWheelAngle.update { angleToCenterOfScreen - selectedCellAngle }
        }
        // In the XR interface the spatial tool wheel shows the colors instead of colorWheelView.
        if (canvasViewModel.xrInterfaceActive) {
            _spatialToolWheelView?.openColorWheel(palette)
        } else {
            colorWheelView.show(palette, false)
        }
        val opened = palette != null
        // Layers and precision are notified only outside XR, while the selection controller is
        // always told.
        if (!canvasViewModel.xrInterfaceActive) {
            layersController.colorWheelOpened(opened)
            precisionController.colorWheelOpened(opened)
        }
        selectionController.colorWheelOpened(opened)
    }

    /**
     * Divides by display density and truncates; with density 2.0, (301, 150) becomes (150, 75).
     */
    private fun pixelsToPoints(point: Point): Point {
        val density = activity.resources.displayMetrics.density
        return Point((point.x / density).toInt(), (point.y / density).toInt())
    }

    /**
     * slotIndex is only logged; the core replaces the tool in its own active slot, and
     * UUID.fromString throws IllegalArgumentException for an id not in UUID form.
     */
    private fun replaceToolSlot(slotIndex: Int?, toolId: String) {
        val type = builtInToolType(toolId)
        AppLogs.logger.debug("replaceToolSlot: $slotIndex $type $toolId $interactionMode")
        canvasToolBarCoreElement.replaceTool(ToolIdentifier(type, UUID.fromString(toolId)))
    }

    private fun revertEraserToolSelection() {
        if (lastNonEraserToolIndex != -1) {
            // Re-selects the remembered slot with the second flag set, unlike the toolbar state
            // path, which passes false for both flags.
            setSelectedToolIndex(lastNonEraserToolIndex, false, true)
        }
    }

    // Centre of the screen in dp, shifted diagonally by ten dp per offset step.
    private fun screenCenter(offset: Int? = null): Point {
        // Integer division truncates an odd dp size, so a 801 dp width gives x = 400.
        val center = Point(screenRoot.width.pxToDp() / 2, screenRoot.height.pxToDp() / 2)
        if (offset == null) {
            return center
        }
        // Example: centre (400, 300) with offset 2 gives (420, 320); a negative offset moves up
        // and left.
        return Point(offset * 10 + center.x, offset * 10 + center.y)
    }

}
