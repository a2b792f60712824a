/*
 * Coordinates the canvas screen's on-screen controls. Tool-wheel, undo and visibility events come
 * in, and the work goes out to the layers, measurement and precision sub-controllers, the canvas
 * controller and the view helpers. visibilityEvent turns a ControlsVisibilityState into show and
 * hide calls on the tool wheel, toolbar, header and side panels. xrInterfaceActive stores
 * xrActive, swaps the controls, passes the flag to every sub-controller and then reapplies the
 * current brush option. panelsAnimation and canvasToolWheelTouchListener are lateinit, so they
 * must be assigned before any Loaded or visibility event arrives, and viewDestroyed later drops
 * the view listeners and references.
 */
package com.dalvavel.concepts.controller

import android.widget.ImageButton
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.PanelsAnimation
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchListener
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.showHide
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.Changed
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.HiddenUiEntered
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.HiddenUiExited
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.Loaded
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.Loading
import java.nio.ByteBuffer
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import unnamed.AppLogs

/**
 * One instance implements every listener interface, so a single object can be registered with the
 * canvas, tool wheel, colour menu, layers, precision and measurement views.
 */
class ConceptsUIController @Inject constructor(
    private val bugsnagStateRecorder: BugsnagStateRecorder,
    private val canvasController: CanvasController,
    private val layersController: LayersUIController,
    private val measurementController: MeasurementsUIController,
    private val pdfImportViewModel: PdfImportViewModel,
    private val precisionController: PrecisionUIController,
    private val toolWheelAnimation: ToolWheelAnimation
) : BrushOptionsPresetListener, LayersView.Listener, PrecisionMenuView.SettingsListener,
    LayerDragger.MoveListener, CanvasInputEventHandler, MeasurementsStatusBarView.FieldListener,
    ToolWheelTouchHandler.Events, ColorMenuView.ColorMenuToolListener, ColorChangeListener,
    CanvasDocumentListener, CanvasInputListener, CanvasInterfaceListener,
    CanvasPDFPickerElement.Listener, CanvasRendererListener,
    CanvasSelectionMenuElement.Listener, CanvasTextEditElement.Listener,
    CanvasToolBarCoreElement.Listener, CanvasUndoListener, ColorMenuView.ColorMenuPaletteListener {

    /**
     * Read without a null check in the Loaded branch, so a Loaded event before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var panelsAnimation: PanelsAnimation
    /**
     * Nullable, and every use goes through a safe call, so requests made while it is null are
     * silently dropped.
     */
    private var controlsLayout: ControlsLayout? = null
    private var toolFadeController: ToolFadeController? = null

    /**
     * Used only by the two hidden-UI branches, and those calls are skipped when this is null.
     */
    private var _distractionFreeButton: ImageButton? = null
    private var brushesGalleryOverlay: BrushesGalleryOverlay? = null

    /**
     * Every visibility state except Loading sets its enabled flag, so a single lateinit reference
     * serves them all.
     */
    private lateinit var canvasToolWheelTouchListener: ToolWheelTouchListener



    override fun toolWheelAngleChanged(angle: Float) {
        // The lambda ignores the previous value and stores the new angle directly.
        toolControlsState.toolWheelAngle.update { angle }
    }

    override fun toolWheelDragStarted(x: Int, y: Int) {
        controlsLayout?.toolWheelMoveStart(x, y)
    }



    /**
     * Trims both the layer thumbnail cache and the PDF import thumbnail cache in one call.
     */
    fun trimCanvasThumbnails() {
        layersController.trimThumbnailCache()
        pdfImportViewModel.thumbnails.trimCache()
    }


    //-- undo chosen

    override fun undoChosen() {
        // The undo is recorded in the crash-report state before it runs, so a crash during undo
        // already shows it.
        bugsnagStateRecorder.undoRedo()
        canvasController.undoController.undo()
    }


    //-- rounded screen corners

    fun updateRoundedCornerVerticalPadding(padding: Int) =
        measurementController.updateRoundedCornerVerticalPadding(padding)


    /**
     * The measurement bar's callbacks are cleared first so it no longer calls into this controller
     * once the views are gone.
     */
    fun viewDestroyed() {
        measurementsStatusBarView.setOnShowPopup(null)
        measurementsStatusBarView.setFieldListener(null)
        measurementsStatusBarView.setPropertiesInteraction(null)
        brushesGalleryOverlay = null

        // The views are being torn down, so tint targets registered for them are dropped.
        tintables.clear()

        cleanupViewReferences()
    }

    fun visibilityEvent(updateType: ControlsViewModel.ControlsVisibilityState) {
        AppLogs.d("visibilityEvent $updateType")
        when (updateType) {
            // Loading changes nothing; controls stay as they are until Loaded arrives.
            Loading -> {}

            is Loaded -> {
                // Loaded only ever shows the wheel and toolbar, never hides them, because they
                // start out hidden.
                if (updateType.showToolWheel) toolWheelAnimation.show()
                if (updateType.showToolBar) toolBarView.showHide(true)

                panelsAnimation.revealControls(
                    xrVisible = updateType.xrInterfaceActive,
                    toolBarVisible = updateType.showToolBar
                )

                // Tool-wheel touches are ignored while the XR interface is active; for example,
                // xrInterfaceActive = true gives setEnabled(false).
                canvasToolWheelTouchListener.setEnabled(!updateType.xrInterfaceActive)
                setPanelVisibility(updateType.xrInterfaceActive, updateType.panelVisibility)
            }

            is Changed -> {
                if (updateType.showToolWheel) {
                    toolWheelAnimation.show()
                } else {
                    // Unlike Loaded, Changed can hide the wheel, and it does so at once through
                    // visible(false) with no animation.
                    toolWheelView.visible(false)
                }

                toolBarView.showHide(updateType.showToolBar)

                canvasToolWheelTouchListener.setEnabled(!updateType.xrInterfaceActive)
                setPanelVisibility(updateType.xrInterfaceActive, updateType.panelVisibility)
            }

            is HiddenUiEntered -> {
                // The flags choose whether the wheel and toolbar animate out; touch input is
                // disabled below either way.
                if (updateType.animateToolWheel) {
                    toolWheelAnimation.hide(canvasViewModel.toolsScale)
                }
                if (updateType.animateToolBar) {
                    toolBarView.showHide(false)
                }
                canvasToolWheelTouchListener.setEnabled(false)

                headerBar.hiddenUIMode(true)
                // The distraction-free button is shown with 600 passed as the second argument to
                // showHide.
                _distractionFreeButton?.showHide(true, 600)

                layersView.showHide(false)
                precisionView.showHide(false)
            }

            is HiddenUiExited -> {
                if (updateType.animateToolWheel) {
                    toolWheelAnimation.show()
                }
                if (updateType.animateToolBar) {
                    toolBarView.showHide(true)
                }

                headerBar.hiddenUIMode(false)
                _distractionFreeButton?.showHide(false)

                canvasToolWheelTouchListener.setEnabled(true)

                // false is passed for the XR flag here, so panels are laid out as if XR were off.
                setPanelVisibility(false, updateType.panelVisibility)
                layersView.showHide(updateType.panelVisibility.layersVisible)
                precisionView.showHide(updateType.panelVisibility.precisionVisible)

                // Requests a new layout so the restored views are measured and placed again.
                controlsLayout?.requestLayout()
            }
        }.let { /* Ensures when statement is exhaustive*/ }
    }

    /**
     * Public and mutable; xrInterfaceActive overwrites it on every call.
     */
    var xrActive = false

    fun xrInterfaceActive(xrActive: Boolean, visibility: CanvasViewModel.PanelVisibility) {
        AppLogs.d("xrInterfaceActive $xrActive")

        this.xrActive = xrActive

        // The XR branch hides the controls but leaves the tool-wheel touch listener's enabled
        // state as it is.
        if (xrActive) {
            toolWheelAnimation.hide(canvasViewModel.toolsScale)

            toolBarView.showHide(false)
            layersView.showHide(false)
            precisionView.showHide(false)
        } else {
            canvasToolWheelTouchListener.setEnabled(true)

            setPanelVisibility(false, visibility)
            layersView.showHide(visibility.layersVisible)
            precisionView.showHide(visibility.precisionVisible)

            controlsLayout?.requestLayout()
        }



        // The tool fade controller runs only while XR is off.
        toolFadeController?.setActive(!this.xrActive)

        measurementController.xrInterfaceActive(xrActive)
        precisionController.xrInterfaceActive(xrActive)
        layersController.setXrInterfaceActive(xrActive)

        // The stored brush option is applied again with the new XR flag, for example None when
        // nothing has been selected.
        setSelectedBrushOption(brushOption, this.xrActive)
    }




    /**
     * A set, so registering the same Tintable twice keeps only one entry; viewDestroyed empties
     * it.
     */
    private val tintables: MutableSet<Tintable> = mutableSetOf()

    private var brushOption: BrushOption = BrushOption.None

    /**
     * Result of a byte-buffer request: Success may still carry a null buffer, and Failure carries
     * a resource id for the error text.
     */
    sealed class MappedByteBufferResponse {
        data class Success(val byteBuffer: ByteBuffer?) : MappedByteBufferResponse()
        data class Failure(val errorResId: Int) : MappedByteBufferResponse()
    }
}
