/*
 * Receives callbacks from the core canvas and from many UI widgets, and routes them to the canvas
 * toolbar element, the background controller, the view models and four helper controllers for
 * precision, layers, measurements and selection. Views and view models are held in nullable
 * fields. cleanupViewReferences drops all of them and tells each helper controller to drop its
 * own, so nothing outlives the screen. A chosen color goes one of two ways: to the custom
 * background color, or into a bracketed toolbar color edit. Companion functions take the
 * controller as an argument to keep grid state, picker state, info links and analytics in step.
 */
package com.dalvavel.concepts.controller

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.dalvavel.concepts.brushes.builtInToolType
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.PdfOverlayView
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.StylusManager
import com.dalvavel.concepts.core.ToolDimension
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.importsupport.ImportImagesView
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.toolwheel.view.ToolBarView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.TapToDismissContainerView
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import java.util.UUID
import timber.log.Timber
import unnamed.ep

/**
 * One object implements every listener so that core-canvas events and widget events all reach the
 * same shared state and sub-controllers.
 */
class ConceptsUIController : BrushOptionsPresetListener, LayersView.Listener,
    PrecisionMenuView.SettingsListener, LayerDragger.MoveListener, CanvasInputEventHandler,
    MeasurementsStatusBarView.FieldListener, ToolWheelTouchHandler.Events, ColorMenuView.ColorMenuToolListener,
    ColorChangeListener, CanvasDocumentListener, CanvasInputListener, CanvasInterfaceListener,
    CanvasPDFPickerElement.Listener, CanvasRendererListener, CanvasSelectionMenuElement.Listener,
    CanvasTextEditElement.Listener, CanvasToolBarCoreElement.Listener, CanvasUndoListener,
    ColorMenuView.ColorMenuPaletteListener {

    /**
     * Stays null until a background is known, and while it is null syncGridEnabledState skips the
     * control color refresh.
     */
    private var canvasBackground: BackgroundType? = null
    /**
     * This value and customColor are passed unchanged to updateControlsBackgroundColor when the
     * grid state flips.
     */
    private var currentBackgroundColor: Int = 0
    private var customColor: Int = 0
    private var gridEnabled: Boolean = false
    /**
     * airActionEvent compares this with Idle, and addToolSlot logs it.
     */
    private var interactionMode: InteractionMode
    /**
     * canvasActive is true only when isStarted is true and this is false.
     */
    internal var isShutdown: Boolean = false
    private var isStarted: Boolean = false
    private var objectsView: ObjectsOverlayView? = null
    private var pdfView: PdfOverlayView? = null
    private var toolFadeController: ToolFadeController? = null
    /**
     * Passed as the last argument of updateControlsBackgroundColor so control colors can differ in
     * that mode.
     */
    internal var xrActive: Boolean = false
    /**
     * This and every other underscore-prefixed reference below are set to null in
     * cleanupViewReferences.
     */
    private var _activity: ep? = null
    private var _screenRoot: ViewGroup? = null
    private val controlsViewModel: ControlsViewModel
    private var _popupContainer: TapToDismissContainerView? = null
    private var _headerBar: HeaderBar? = null
    private var _canvasActionsView: ActionsView? = null
    private var _importImagesView: ImportImagesView? = null
    private var _blankingView: BlankingView? = null
    private val stylusManager: StylusManager
    private var _canvasViewModel: CanvasViewModel? = null
    private var _viewModel: FragmentsViewModel? = null
    private var _notificationsViewModel: NotificationsViewModel? = null
    private var _distractionFreeButton: ImageButton? = null
    private var _toolWheelView: ToolWheelView? = null
    internal var _spatialToolWheelView: SpatialToolWheelView? = null
    private var _colorWheelView: ColorWheelView? = null
    private var _toolBarView: ToolBarView? = null
    private var _layersView: LayersView? = null
    private var _spatialLayersView: LayersView? = null
    private var _precisionView: PrecisionMenuView? = null
    private var _spatialPrecisionView: PrecisionMenuView? = null
    /**
     * These vals survive cleanup; cleanupViewReferences only clears the view references they hold.
     */
    private val toolWheelAnimation: ToolWheelAnimation
    private var _toolsView: ToolsView? = null
    private val precisionController: PrecisionUIController
    private val layersController: LayersUIController
    private val measurementController: MeasurementsUIController
    private val selectionController: SelectionUIController

    /**
     * toolIdentifier must parse as a UUID, because UUID.fromString throws IllegalArgumentException
     * otherwise. slotId is only logged, and the tool is added to the toolbar with the built-in
     * type found for the same string.
     */
    private fun addToolSlot(slotId: Int?, toolIdentifier: String) {
        val toolType = builtInToolType(toolIdentifier)
        Timber.d("addToolSlot: $slotId $toolType $toolIdentifier $interactionMode")
        canvasToolBarCoreElement.addTool(ToolIdentifier(toolType, UUID.fromString(toolIdentifier)))
    }

    /**
     * Maps a stylus air action to a keyboard shortcut and hands that shortcut to the stylus
     * manager.
     */
    internal fun airActionEvent(action: AirActionShortcuts.Action) {
        // only trigger while the canvas is idle
        if (interactionMode != InteractionMode.Idle) {
            return
        }

        // The map lookup returns null for actions without a shortcut, and those actions are
        // ignored.
        val keyboardShortcut = AirActionShortcuts.stylusKeyboardActions[action]
        when (keyboardShortcut) {
            null -> {
            } // do nothing
            else -> stylusManager.triggerAction(keyboardShortcut)
        }
    }

    /**
     * Used as a gate: the controller counts as live only between start and shutdown.
     */
    private fun canvasActive(): Boolean {
        return isStarted && !isShutdown
    }

    /**
     * The helper controllers release their references first, then this controller drops its own
     * views, activity and view models.
     */
    private fun cleanupViewReferences() {
        layersController.cleanupViewReferences()
        measurementController.cleanupViewReferences()
        selectionController.clearViewReferences()
        precisionController.clearViewReferences()
        toolWheelAnimation.clearViewReferences()

        // Clean up ToolFadeController
        toolFadeController = null

        objectsView = null
        pdfView = null

        _layersView = null
        _precisionView = null
        _screenRoot = null
        _popupContainer = null
        _colorWheelView = null
        _blankingView = null
        _importImagesView = null
        _canvasActionsView = null
        _toolWheelView = null
        _spatialToolWheelView = null
        _spatialLayersView = null
        _spatialPrecisionView = null
        _distractionFreeButton = null
        _toolBarView = null
        _toolsView = null
        _headerBar = null
        _activity = null
        // Runs while the view model is still referenced, since _canvasViewModel is set to null
        // right after.
        canvasViewModel.foldControlsEffects.clear()
        _canvasViewModel = null
        _viewModel = null
        _notificationsViewModel = null
    }

    /**
     * Sends the color to the custom background color when background selection is active, and
     * otherwise to the current tool's color.
     */
    private fun commitSelectedColor(selectedColor: Int) {
        if (toolControlsState.selectingBackgroundColor) {
            canvasBackgroundController.setCustomColor(selectedColor)
        } else {
            val toolbarElement = canvasToolBarCoreElement
            // setEditColor and endEdit run only when beginEdit accepts the Color dimension, which
            // keeps begin and end paired. If beginEdit refuses, the color is dropped.
            if (toolbarElement.beginEdit(ToolDimension.Color)) {
                toolbarElement.setEditColor(selectedColor)
                toolbarElement.endEdit()
            }
        }
    }

    /**
     * These helpers take the controller explicitly and can reach its private members.
     */
    internal companion object {
        fun refreshPickerState(controller: ConceptsUIController) {
            controller.selectionController.onPickerStateChanged()
        }

        /**
         * Counts the grid as on whenever the grid element reports a non-null state. For example,
         * if gridEnabled is false and state() returns non-null, the flag becomes true and the
         * control colors are recomputed once; a second call with the same state does nothing.
         */
        fun syncGridEnabledState(controller: ConceptsUIController) {
            val gridEnabled = controller.canvasSettingsGridElement.state() != null
            if (controller.gridEnabled != gridEnabled) {
                controller.gridEnabled = gridEnabled
                // If no background is set yet, the flag is still stored, so a later call with the
                // same state will not refresh the colors.
                controller.canvasBackground?.let {
                    controller.updateControlsBackgroundColor(
                        controller.customColor,
                        it,
                        controller.currentBackgroundColor,
                        controller.xrActive
                    )
                }
            }
        }

        /**
         * Reports the start of a ToolOptions control action; the two handlers below do the same.
         */
        private fun handleInitAction6(controller: ConceptsUIController) {
            controller.controlActionStarted(Control.ToolOptions)
        }

        private fun handleInitAction7(controller: ConceptsUIController) {
            controller.controlActionStarted(Control.ToolOptions)
        }

        private fun handleInitAction8(controller: ConceptsUIController) {
            controller.controlActionStarted(Control.ToolOptions)
        }

        /**
         * Whatever view was clicked, the handler shows the interface through the controls view
         * model.
         */
        private fun handleInitViewClick(controller: ConceptsUIController, view: View) {
            controller.controlsViewModel.showInterface()
        }

        /**
         * This and the next two helpers each pair a manual link with the medium it was opened
         * from, and do nothing when the model is null.
         */
        private fun openLayersInfo(model: FragmentsViewModel?) {
            model?.openInfoButtonLink(ConceptsLinks.Link.ManualLayers, ConceptsLinks.Medium.LayerOptions)
        }

        private fun openSnapOptionsInfo(model: FragmentsViewModel?) {
            model?.openInfoButtonLink(ConceptsLinks.Link.ManualSnapOptions, ConceptsLinks.Medium.SnapOptions)
        }

        private fun openShapeGuidesInfo(model: FragmentsViewModel?) {
            model?.openInfoButtonLink(ConceptsLinks.Link.ManualShapeGuides, ConceptsLinks.Medium.ShapeGuides)
        }

        /**
         * Forwards the event to the given Analytics instance without changing it.
         */
        fun logAnalyticsEvent(analytics: Analytics, event: AnalyticsEvent) {
            analytics.logEvent(event)
        }
    }
}
