/*
 * Acts as the hub between the canvas engine and the on-screen controls: it implements listener
 * interfaces for the tool wheel, color menu, layers, measurements, precision menu, selection menu
 * and toolbar. Events go either to the layers, measurements and precision sub-controllers or to
 * shared tool-control state and view models. A color pick travels from a wheel hit result through
 * the palette into the color views and commitSelectedColor. The wheel then closes unless a
 * selection or a background-color choice keeps it open. toolBarState must be assigned before
 * brushOptionChosen runs, and image imports always delete their source file.
 */
package com.dalvavel.concepts.controller

import android.animation.Animator
import android.graphics.Point
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.colors.PaletteColor
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.MeasurementMiscOption
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElementState
import com.dalvavel.concepts.core.ui.CanvasToolPopUpElement
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.extensions.toVector
import com.dalvavel.concepts.importsupport.AttributedImport
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.geometry.HitResult
import com.dalvavel.concepts.toolwheel.touch.SlideAction
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchListener
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.utility.brushOptionAvailable
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import java.io.File
import kotlinx.coroutines.flow.update
import unnamed.AppLogs

/**
 * The two view models are internal so that other code in the module can reach the overlay and PDF
 * import state this controller drives.
 */
class ConceptsUIController(
    private val canvasController: CanvasController,
    internal val overlaysViewModel: OverlaysViewModel,
    internal val pdfImportViewModel: PdfImportViewModel,
) : CanvasRendererListener, ToolWheelTouchHandler.Events,
    BrushOptionsPresetListener, CanvasTextEditElement.Listener, CanvasPDFPickerElement.Listener,
    ColorMenuView.ColorMenuToolListener, ColorMenuView.ColorMenuPaletteListener,
    ColorChangeListener, MeasurementsStatusBarView.FieldListener,
    PrecisionMenuView.SettingsListener, LayersView.Listener, CanvasInputEventHandler,
    CanvasSelectionMenuElement.Listener, CanvasToolBarCoreElement.Listener, CanvasUndoListener,
    CanvasInputListener, CanvasInterfaceListener, CanvasDocumentListener, LayerDragger.MoveListener {

    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException; brushOptionChosen depends on it.
     */
    private lateinit var toolBarState: CanvasToolBarCoreElementState

    /**
     * controlActionStarted looks this up with !!, so every Control it receives needs an entry, or
     * a NullPointerException follows.
     */
    private val controlSections: Map<Control, List<ControlsSection>>
    /**
     * Every overlay tinted in addOverlay is kept here; being a set, adding an equal overlay again
     * keeps one entry.
     */
    private val tintables: MutableSet<Tintable>
    /**
     * When true, importImage skips the engine import but still deletes the file and returns false.
     */
    var isShutdown: Boolean = false

    private var controlsLayout: ControlsLayout? = null
    /**
     * Starts as Idle; a brush chosen from the gallery is applied only while this equals Idle.
     */
    private var interactionMode: InteractionMode? = InteractionMode.Idle
    /**
     * cancelFling acts on this only when it is non-null and currently running.
     */
    private var flingAnimator: Animator? = null

    private lateinit var canvasToolWheelTouchListener: ToolWheelTouchListener

    private var _viewModel: FragmentsViewModel? = null
    internal var _spatialToolWheelView: SpatialToolWheelView? = null

    private val layersController: LayersUIController
    private val measurementController: MeasurementsUIController
    private val precisionController: PrecisionUIController
    private val canvasElements: CanvasElements
    private val upgrades: Upgrades
    private var tintColors: TintColors
    /**
     * When non-null, addOverlay uses it in place of tintColors to pick the overlay background.
     */
    private var spatialTintColors: TintColors? = null
    private val palette: PaletteColors

    /**
     * Starts at 0 and is passed unchanged as the foreground tint of every new overlay.
     */
    private var foregroundColor = 0

    /**
     * The overlay is registered first; after that, each tool pop-up state change forwards its
     * picker mode, and changes whose picker mode is null are ignored.
     */
    fun addFirstTimeSetup(firstTimeSetupOverlay: FirstTimeSetupOverlay) {
        addOverlay(firstTimeSetupOverlay)
        canvasElements.toolPopUpElement().addListener(object: CanvasToolPopUpElement.Listener {
            override fun onStateChanged() {
                val pickerMode = canvasElements.toolPopUpElement().state()?.pickerMode
                if (pickerMode != null) {
                    firstTimeSetupOverlay.lastUsedPickerModeChanged(pickerMode)
                }
            }
        })
    }

    fun addOverlay(tintable: Tintable) {
        // The background tint is the light or dark overlay color resource, chosen by
        // lightBackgroundColor on the spatial colors if present, otherwise on tintColors.
        val activity = activity
        (spatialTintColors ?: tintColors).let { colors ->
            tintable.tintContent(activity.getColor(if (colors.lightBackgroundColor) R.color.overlayBackgroundLight else R.color.overlayBackgroundDark), foregroundColor)
        }
        tintables.add(tintable)
    }

    /**
     * Maps the three slide phases onto the slider's begin, move and end calls; percent is only
     * used for DidMove.
     */
    override fun brushOptionAdjusted(percent: Float, action: SlideAction) {
        when (action) {
            SlideAction.DidBegin -> toolsView.startSliderMove()
            SlideAction.DidMove -> toolsView.moveSliderBy(percent)
            SlideAction.DidEnd -> toolsView.endSliderMove()
        }
    }

    override fun brushOptionChosen(option: BrushOption): Boolean {
        val toolBarState = toolBarState
        // If the option is unavailable for the active brush properties, nothing changes and false
        // is returned. Otherwise it toggles: choosing the selected option again resets it to None,
        // and choosing a different one selects it.
        return if (brushOptionAvailable(toolBarState.activeProperties, option)) {
            toolControlsState.selectedBrushOption.update {
                if (toolControlsState.selectedBrushOption.value == option) BrushOption.None else option
            }
            true
        } else {
            false
        }
    }

    override fun cancelFling() {
        flingAnimator
            ?.takeIf { it.isRunning }
            ?.cancel()
    }

    fun canvasSizeChanged() {
        layersController.canvasSizeChanged()
    }

    /**
     * Choose a canvas background color in the palette.
     */
    fun chooseCanvasBackgroundColor(pos: Int) {
        // Entering background-choosing mode first is what makes colorChosenInColorWheel keep the
        // wheel open after the pick.
        toolControlsState.choosingBackgroundColor()

        // The palette entry at pos is highlighted in both wheels; the spatial wheel is updated
        // only when it exists.
        val hexValue = palette.find(pos).hexValue
        colorWheelView.setSelectedColor(hexValue)
        _spatialToolWheelView?.setSelectedColor(hexValue)

        val point = colorWheelPosition

        // The touch listener is moved to the wheel position before the wheel opens, so touches map
        // to where it appears.
        canvasToolWheelTouchListener.setPosition(point.x, point.y)
        toolControlsState.openColorWheel()
    }

    /**
     * Clears both the layer thumbnails and the PDF import thumbnails.
     */
    fun clearCanvasThumbnails() {
        layersController.clearThumbnailCache()
        pdfImportViewModel.thumbnails.clearCache()
    }

    fun closeColorWheelIfOpen() {
        if (toolControlsState.isColorWheelOpen) {
            toolControlsState.closeColorWheel()
        }
    }

    override fun closeDismissibleViewIfAny(): Boolean {
        // Both close calls are stored before the || so that each always runs; the result is true
        // if either one closed something.
        val dialogsWereOpen = overlaysViewModel.closeAll()
        val precisionMenuWasOpen = measurementController.closePopups()
        return dialogsWereOpen || precisionMenuWasOpen
    }


    override fun colorChosenInColorWheel(result: HitResult) {
        var colorToSet: PaletteColor? = null

        // Inner and middle hits pick a slice color by slice index. Outer hits index into the slice
        // by ring, and an out-of-range ring leaves no color: for a slice with 3 colors, ringIndex
        // 3 selects nothing.
        when (result) {
            is HitResult.InnerColorHitResult -> {
                colorToSet = palette.innerSlice(result.sliceIndex)
            }
            is HitResult.MiddleColorHitResult -> {
                colorToSet = palette.middleSlice(result.sliceIndex)
            }
            is HitResult.OuterColorHitResult -> {
                val slice = palette.outerSlice(result.sliceIndex)
                if (result.ringIndex < slice.count())
                    colorToSet = slice[result.ringIndex]
            }
        }

        if (colorToSet != null) {
            // Tell the UI so that the copic labels get updated
            colorWheelView.setSelectedCopicColor(colorToSet.hexValue)

            commitSelectedColor(colorToSet.hexValue)
        }

        // The wheel stays open only when a color was resolved and either the selection has items
        // or a background color is being chosen; a miss always closes it.
        if (colorToSet != null &&
            (canvasController.selectionController.hasItems() || toolControlsState.selectingBackgroundColor)) {
            // Keep the selected color wheel open
        } else {
            toolControlsState.closeColorWheel()
        }
    }

    /**
     * Stores the wheel rotation in shared state so observers can redraw at the new angle.
     */
    override fun colorWheelAngleChanged(angle: Float) {
        toolControlsState.colorWheelAngle.update { angle }
    }

    fun controlActionStarted(control: Control) {
        // Header interactions are excluded from notifying the overlays.
        if (control != Control.Header) {
            overlaysViewModel.otherControlInteraction()
        }

        // Sections are notified and the system UI hidden only when the canvas is valid and idle,
        // so input during a stroke leaves them untouched.
        if (canvasController.isValid() &&
            canvasController.getInteractionMode() == InteractionMode.Idle) {

            controlSections[control]!!.forEach {
                it.otherControlInteractionStarted()
            }

            canvasViewModel.hideSystemUI()
        }
    }

    fun controlsMinimized(corner: LayoutData.Corner?, userSet: Boolean) {
        // The controls become mini only with a corner and no active XR interface. For example, a
        // corner with XR active gives isMini false and cornered null. In every case the selected
        // brush option resets to None.
        val isMini = if (corner == null || canvasViewModel.xrInterfaceActive) false else true
        toolControlsState.apply {
            cornered = if (isMini) {
                corner
            } else {
                null
            }
            selectedBrushOption.update { BrushOption.None }
        }
        layersController.layersMinimized(isMini)
        precisionController.precisionMinimized(isMini)

        // Only user-initiated changes are recorded, so layout-driven minimizing does not overwrite
        // the saved preference.
        if (userSet) {
            canvasViewModel.foldControlsEffects.userSetState(isMini)
        }
    }

    /**
     * @param returnToMediaBrowserMode The source media browser mode.
     */
    fun errorReturnToGallery(returnToMediaBrowserMode: Int) {
        canvasViewModel.drawingClosed(returnToMediaBrowserMode)
    }

    /**
     * The layout flips only if one is attached. Then the stroke-length side option is matched to
     * isFlipped; toggle inverts the value, so it runs only on a mismatch, and a missing entry
     * counts as a mismatch.
     */
    fun flipControlsSides(isFlipped: Boolean) {
        controlsLayout?.flipControlsSides(isFlipped)

        val measurementsElement = canvasElements.settingsElement().measurementsElement()
        val miscOption = MeasurementMiscOption.ShowStrokeLengthOnRightSideWhileDrawing
        val currentValue = measurementsElement.state().miscOptions[miscOption]
        if (isFlipped != currentValue) {
            measurementsElement.toggle(miscOption)
        }
    }

    /**
     * Grid type taps go straight to the precision sub-controller.
     */
    override fun gridTypeTapped() {
        precisionController.gridTypeTapped()
    }

    fun handleBrushesGalleryOverlayAction(action: BrushesGalleryOverlay.Action) {
        when (action) {
            is BrushesGalleryOverlay.Action.InfoButton -> {
                _viewModel?.openInfoButtonLink(ConceptsLinks.Link.ManualBrushes, ConceptsLinks.Medium.BrushesMenuEditor)
            }
            is BrushesGalleryOverlay.Action.BrushSelected -> {
                // Gallery selections apply only while idle with an active canvas; otherwise they
                // are dropped.
                if (interactionMode == InteractionMode.Idle &&
                    canvasActive()) {
                    // Null-check 'toolSlotIndex' so it can be smart-cast to 'Int' for the comparison.
                    val toolSlotIndex = action.toolSlotIndex
                    // An index equal to the slot count points one past the last slot, so a slot is
                    // added: with 4 slots, index 4 adds and index 2 replaces. A null index takes
                    // the replace branch.
                    if (toolSlotIndex != null &&
                        canvasToolBarCoreElement.state().slotStates.size == toolSlotIndex) {
                        addToolSlot(action.toolSlotIndex, action.brushId.stringValue)
                    } else {
                        replaceToolSlot(action.toolSlotIndex, action.brushId.stringValue)
                    }
                }
            }
            is BrushesGalleryOverlay.Action.BuyBrushPack -> {
                // Both purchase paths tag the transaction with the Brushes source and use the
                // activity to start the flow.
                upgrades.buyBrushPack(action.brushPackId, TransactionSource.Brushes, activity)
            }
            is BrushesGalleryOverlay.Action.BuySubscription -> {
                upgrades.buySubscription(action.sku, TransactionSource.Brushes, activity)
            }
            is BrushesGalleryOverlay.Action.BrushSelectionDenied -> {
                // Nothing to do.
            }
            is BrushesGalleryOverlay.Action.Close -> {
                overlaysViewModel.close(Overlay.Brushes)
            }
            is BrushesGalleryOverlay.Action.None -> {
                // Do nothing.
            }
        }
    }

    /**
     * Returns true only when the engine import reports that the resource was added; read failures
     * and shutdown both return false.
     */
    fun importImage(filename: String, attribution: AttributedImport?, dropPoint: Point?, dropTabletId: Int?): Boolean {
        var resourceAdded = false
        AppLogs.d("importImage: $filename")

        when (val response = createMappedByteBufferFromFile(filename)) {
            is MappedByteBufferResponse.Success -> {
                // A drop point, when given, sets the placement; otherwise the screen center for
                // the dropping tablet id is used, converted to a vector.
                val centerPoint = (dropPoint ?: screenCenter(dropTabletId)).toVector()

                if (!isShutdown && response.byteBuffer != null) {
                    resourceAdded = canvasController.resourcesController.import_(
                            response.byteBuffer,
                            centerPoint,
                            attribution?.toEngine(activity.resources))
                }
            }
            is MappedByteBufferResponse.Failure -> {
                // A read failure shows the response's error message and imports nothing.
                canvasViewModel.showErrorMessage(response.errorResId)
            }
        }

        // The file is deleted on every path, success or failure, so callers hand over a file this
        // method consumes.
        File(filename).delete()
        return resourceAdded
    }

    override fun infoButton() {
        layersController.infoButton()
    }

    /**
     * Reordering keeps the from and to positions exactly as reported by the drag.
     */
    override fun itemMoved(from: Int, to: Int) {
        layersController.itemMoved(from, to)
    }

    fun laidOut(isLandscape: Boolean) {
        layersController.laidOut(isLandscape)
    }

    /**
     * Layer menu actions from here to the end of the class forward to layersController with their
     * arguments unchanged.
     */
    override fun layerConfigure() {
        layersController.layerConfigure()
    }

    override fun layerCopy() {
        layersController.layerCopy()
    }

    override fun layerDelete() {
        layersController.layerDelete()
    }

    override fun layerDoubleTapped(position: Int) {
        layersController.layerDoubleTapped(position)
    }

    override fun layerEditName() {
        layersController.layerEditName()
    }

    override fun layerFocus() {
        layersController.layerFocus()
    }

    override fun layerLock() {
        layersController.layerLock()
    }

    override fun layerMerge() {
        layersController.layerMerge()
    }

    override fun layerOpacityChangeBegin() {
        layersController.layerOpacityChangeBegin()
    }

    /**
     * Opacity edits pass through in begin, change and end phases, each handled by the layers
     * sub-controller.
     */
    override fun layerOpacityChangeEnded(opacity: Float) {
        layersController.layerOpacityChangeEnded(opacity)
    }

    override fun layerOpacityChanged(opacity: Float) {
        layersController.layerOpacityChanged(opacity)
    }

    /**
     * Scrubbing passes the list position under the finger.
     */
    override fun layerScrubbed(position: Int) {
        layersController.layerScrubbed(position)
    }

    override fun layerSelectAll() {
        layersController.layerSelectAll()
    }

    override fun layerTapped(position: Int) {
        layersController.layerTapped(position)
    }

    override fun layerUnfocus() {
        layersController.layerUnfocus()
    }

    override fun layerVisibility() {
        layersController.layerVisibility()
    }

    /**
     * A tap on a row's visibility control carries that row's position, unlike layerVisibility,
     * which takes no position.
     */
    override fun layerVisibilityTapped(position: Int) {
        layersController.layerVisibilityTapped(position)
    }

    /**
     * Title long-press, swipe direction and tap are passed on as separate gestures.
     */
    override fun layersTitleLongPressed() {
        layersController.layersTitleLongPressed()
    }

    override fun layersTitleSwiped(leftToRight: Boolean) {
        layersController.layersTitleSwiped(leftToRight)
    }

    override fun layersTitleTapped() {
        layersController.layersTitleTapped()
    }
}
