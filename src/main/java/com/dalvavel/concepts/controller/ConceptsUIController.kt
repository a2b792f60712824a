/*
 * Coordinates the drawing canvas screen by routing canvas-engine callbacks, tool wheel and tool
 * bar touches, color, layer, precision and measurement events through one controller object. It
 * takes the activity, views, view models and engine element wrappers as constructor arguments.
 * From some of them it builds sub-controllers for tools, layers and precision, each handed the
 * same popup container. Mutable fields hold the state these callbacks share, such as colors, tool
 * indexes, interaction mode and lifecycle flags. openColorWheel reads the tool bar state and tool
 * controls state to decide whether the color wheel opens, closes or is placed at the touch point.
 */
package com.dalvavel.concepts.controller

import android.animation.Animator
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageButton
import com.dalvavel.concepts.CanvasFragmentArgs
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.LayoutDataPersistence
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.PanelsAnimation
import com.dalvavel.concepts.controls.PdfOverlayView
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.SaveState
import com.dalvavel.concepts.core.StylusManager
import com.dalvavel.concepts.core.ToolType
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElementState
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.dialog.QuickClearOverlay
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.haptics.StylusHaptics
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.importsupport.ImportImagesView
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchListener
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.toolwheel.view.ToolBarView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.TapToDismissContainerView
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import kotlinx.coroutines.flow.update
import androidx.appcompat.app.AppCompatActivity
import android.os.Looper
import com.dalvavel.concepts.view.extensions.hidden
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.View
import com.dalvavel.concepts.brushes.BrushPackMetaDataKt.builtInToolType
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ToolDimension
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.support.ConceptsLinks
import java.util.UUID
import timber.log.Timber
import android.app.AlertDialog
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout.LayoutParams
import com.dalvavel.concepts.R
import com.dalvavel.concepts.importsupport.R as ImportR
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.controls.FloatingMenu
import com.dalvavel.concepts.controls.FloatingMenuDefinitions
import com.dalvavel.concepts.controls.WorkspaceMigration
import com.dalvavel.concepts.controls.archive.ToolWheelPositionKt.defaultControlsPositions
import com.dalvavel.concepts.controls.menu
import com.dalvavel.concepts.controls.withDefaultMenuPositions
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.document.toFileId
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.extensions.opaque
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.toolwheel.touch.DistancesFactory
import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.Point
import android.os.SystemClock
import com.dalvavel.concepts.brushes.BrushPackMetaDataKt.isEraser
import com.dalvavel.concepts.common.model.Brush
import com.dalvavel.concepts.core.CanvasBackgroundController
import com.dalvavel.concepts.core.CanvasDocumentController
import com.dalvavel.concepts.core.CanvasInputController
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElement
import com.dalvavel.concepts.extensions.MappedByteBufferResult
import com.dalvavel.concepts.extensions.createMappedByteBuffer
import com.dalvavel.concepts.toolwheel.ToolControlsState
import com.dalvavel.concepts.utility.toolId
import com.dalvavel.concepts.utility.toolIdentifier
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Bitmap
import android.net.Uri
import com.dalvavel.concepts.brushes.BrushPackMetaData
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.core.CanvasExportController
import com.dalvavel.concepts.extensions.pxToDp
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.toolwheel.view.ToolBarSlotStateUIKt
import com.dalvavel.concepts.utility.brushOptionAvailable
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.view.extensions.isZeroSized
import android.content.Context
import com.dalvavel.concepts.common.borderColor
import com.dalvavel.concepts.common.useLightText
import com.dalvavel.concepts.core.ToolPropertySet
import com.dalvavel.concepts.core.ToolValue
import com.dalvavel.concepts.extensions.toVector
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.tintRippleBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.colors.PaletteColor
import com.dalvavel.concepts.core.MeasurementMiscOption
import com.dalvavel.concepts.core.ui.CanvasToolPopUpElement
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay
import com.dalvavel.concepts.importsupport.AttributedImport
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.toolwheel.geometry.HitResult
import com.dalvavel.concepts.toolwheel.touch.SlideAction
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.core.DrawingLoadError
import com.dalvavel.concepts.core.ErrorOr
import com.dalvavel.concepts.core.Navigation
import com.dalvavel.concepts.core.Navigation.*
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.document.FileId
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.errorResId
import com.dalvavel.concepts.utility.withErrorHandling
import kotlin.collections.listOf
import android.graphics.Color
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import com.dalvavel.concepts.core.ColorPickerTarget
import com.dalvavel.concepts.core.ui.QuickClearAction
import com.dalvavel.concepts.flingWheel
import com.dalvavel.concepts.precision.PrecisionMenuOption
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.utility.toDimension
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import com.dalvavel.concepts.view.extensions.showHide
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.Changed
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.HiddenUiEntered
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.HiddenUiExited
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.Loaded
import com.dalvavel.concepts.viewmodel.ControlsViewModel.ControlsVisibilityState.Loading
import java.nio.ByteBuffer
import javax.inject.Inject

/**
 * The default constructor arguments are evaluated in order, so layersDelegate exists before
 * layersController receives it. The tool wheel, tool bar, activity, screen root and popup
 * container must be non-null when constructed, or the !! in those defaults throws
 * NullPointerException. The spatial views may be null: the spatial tool wheel is passed with ?.
 * and the layer and precision delegates receive the nullable views as they are. Text edit
 * callbacks are delegated to DefaultTextEditListener, so this class only overrides what it needs.
 */
@Suppress("LargeClass", "TooManyFunctions")
class ConceptsUIController(
    private var _activity: AppCompatActivity?,
    private var _screenRoot: ViewGroup?,
    private val controlsViewModel: ControlsViewModel,
    private val galleryRepository: GalleryRepository,
    private val importExport: ImportExport,
    private var _popupContainer: TapToDismissContainerView?,
    items: List<*>,
    private val appViewModel: AppViewModel,
    private val alertDialogs: AlertDialogs,
    private val layoutDataPersistence: LayoutDataPersistence,
    private val userRating: UserRating,
    private val bugsnagStateRecorder: BugsnagStateRecorder,
    private var _headerBar: HeaderBar?,
    private var _canvasActionsView: ActionsView?,
    private var _importImagesView: ImportImagesView?,
    private var _blankingView: BlankingView?,
    internal val userPrefs: UserPreferences,
    private val canvasController: CanvasController,
    private val canvasElements: CanvasElements,
    private val stylusManager: StylusManager,
    private val clipboardFilePath: String?,
    internal val overlaysViewModel: OverlaysViewModel,
    private val quickClearOverlay: QuickClearOverlay,
    internal val pdfImportViewModel: PdfImportViewModel,
    private val haptics: StylusHaptics,
    private val palette: PaletteColors,
    toolIcons: ToolIcons,
    private val brushPacks: List<BrushPack>,
    private var _canvasViewModel: CanvasViewModel?,
    private val lifecycleScope: CoroutineScope,
    private var _viewModel: FragmentsViewModel?,
    private var _notificationsViewModel: NotificationsViewModel?,
    private val canvasArguments: CanvasFragmentArgs,
    private val analytics: Analytics,
    private val importController: ImportController,
    private var _distractionFreeButton: ImageButton?,
    internal val airActionShortcuts: AirActionShortcuts,
    private var _toolWheelView: ToolWheelView?,
    internal var _spatialToolWheelView: SpatialToolWheelView?,
    private val optionsPositioning: OptionsPositioning,
    private var _colorWheelView: ColorWheelView?,
    private var _toolBarView: ToolBarView?,
    private var _layersView: LayersView?,
    private var _spatialLayersView: LayersView?,
    private var _precisionView: PrecisionMenuView?,
    private var _spatialPrecisionView: PrecisionMenuView?,
    private val toolWheelAnimation: ToolWheelAnimation,
    // By default the tools are built from the tool wheel, spatial tool wheel and tool bar views above
    private var _toolsView: ToolsView? = ToolsView(
        _toolWheelView!!,
        _spatialToolWheelView?.toolWheel,
        _toolBarView!!
    ),
    private val layersDelegate: LayersDelegate = UILayersDelegate(_layersView, _spatialLayersView),
    private val precisionController: PrecisionUIController = PrecisionUIController(
        _activity!!,
        { openShapeGuidesInfo(_viewModel) },
        { openSnapOptionsInfo(_viewModel) },
        canvasElements.precisionElement(),
        _popupContainer!!,
        UIPrecisionDelegate(_precisionView, _spatialPrecisionView)
    ),
    private val layersController: LayersUIController = LayersUIController(
        _activity!!,
        _screenRoot!!,
        canvasElements.layersElement(),
        { openLayersInfo(_viewModel) },
        _popupContainer!!,
        layersDelegate,
        { event: AnalyticsEvent -> analytics.logEvent(event) },
        alertDialogs
    ),
    private val startupBehavior: Startup,
    private val upgrades: Upgrades,
    private val statusBarFieldBinding: EngineMeasurementsStatusBarBinding =
        EngineMeasurementsStatusBarBinding(canvasElements.statusBarElement())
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
    CanvasTextEditElement.Listener by DefaultTextEditListener,
    CanvasToolBarCoreElement.Listener,
    CanvasUndoListener,
    ColorMenuView.ColorMenuPaletteListener {

    // Stays null until a brushes gallery overlay is assigned.
    private var brushesGalleryOverlay: BrushesGalleryOverlay? = null
    private var canvasBackground: BackgroundType? = null
    // Lateinit: it must be assigned before openColorWheel runs outside XR, or setPosition throws
    // UninitializedPropertyAccessException.
    private lateinit var canvasToolWheelTouchListener: ToolWheelTouchListener
    private var controlsLayout: ControlsLayout? = null
    // Color values start at 0 until a real color is stored.
    private var currentBackgroundColor = 0
    private var currentHapticsToolType: ToolType? = null
    private var customColor = 0
    // False until a document has finished loading, paired with the onLoaded callback below.
    private var documentLoaded = false
    private var editingColor = false
    private var flingAnimator: Animator? = null
    private var foregroundColor = 0
    private var gridEnabled = false
    private var importError = false
    // Null until the first interaction mode is recorded.
    private var interactionMode: InteractionMode? = null
    // isShutdown and isStarted both start false and act as lifecycle guards for this controller.
    internal var isShutdown = false
    private var isStarted = false
    private var objectsView: ObjectsOverlayView? = null
    // Optional callback held for the moment loading completes; null means nothing is waiting.
    private var onLoaded: (() -> Unit)? = null
    private lateinit var panelsAnimation: PanelsAnimation
    private var pdfView: PdfOverlayView? = null
    // The last SaveState seen; null before any save state has been reported.
    private var previousState: SaveState? = null
    // Null means no tool index is currently recorded as selected.
    private var selectedToolIndex: Int? = null
    private var spatialTintColors: TintColors? = null
    private var storeAvailable = false
    // Lateinit: openColorWheel reads activeProperties from it, so it must be set before the first
    // color wheel request.
    private lateinit var toolBarState: CanvasToolBarCoreElementState
    private var toolFadeController: ToolFadeController? = null
    // When true, openColorWheel skips positioning and only opens the wheel.
    internal var xrActive = false

    private var tintColors: TintColors? = null
    private var brushOption: BrushOption? = null
    // Starts at index 0, so the first tool slot is the fallback when no other non-eraser tool has
    // been recorded.
    private var lastNonEraserToolIndex = 0
    internal var highlightNewColorPickers = false

    // Toggles the color wheel at screen point (x, y). For example, with xrActive false and the
    // wheel closed, openColorWheel(120, 300) moves the touch listener and the wheel to (120, 300),
    // opens it and clears the brush option.
    override fun openColorWheel(x: Int, y: Int) {
        // A second request while the wheel is open closes it instead of moving it.
        if (toolControlsState.isColorWheelOpen) {
            toolControlsState.closeColorWheel()
            return
        }

        // A tool with no color property never gets the wheel. closeColorWheel is called even if
        // the wheel is already shut, which leaves it closed.
        if (toolBarState.activeProperties.colorProperty == null) {
            toolControlsState.closeColorWheel()
            return
        }

        // In XR mode the wheel keeps its current placement and is only opened.
        if (!xrActive) {
            // The touch listener gets the same point as the wheel, so touches are handled where
            // the wheel is drawn.
            canvasToolWheelTouchListener.setPosition(x, y)

            // Besides the point, the wheel is told whether tool bar mode is active and whether the
            // tool wheel sits in a corner.
            colorWheelView.setPosition(
                x,
                y,
                canvasViewModel.uiSettings?.toolMode == LayoutData.ToolMode.ToolBar,
                toolControlsState.toolWheelCornered()
            )
        }

        // The wheel is opened only after both early-return checks have passed.
        toolControlsState.openColorWheel()

        // Deselect brush options
        toolControlsState
            .selectedBrushOption
            .update { _: BrushOption? ->
                BrushOption.None
            }
    }





    // Passes function references, so the tool wheel's actions call straight back into this
    // controller's openMenu and onSelected.
    private val toolWheelActions: ToolWheelActions = ToolWheelActions(::showQuickClear, ::showBrushGalleryForActiveSlot)

    // Each handler posts onto the main looper, so its callbacks run on the UI thread. Keeping
    // separate handlers lets removeCallbacksAndMessages(null) cancel one kind of pending work
    // without dropping the others. The init block does this for brush-dialog work when the brush
    // options are touched.
    private val brushDialogHandler = Handler(Looper.getMainLooper())
    private val revealHandler = Handler(Looper.getMainLooper())
    private val interactionModeChangedHandler = Handler(Looper.getMainLooper())

    // Lazy, so headerBar is not read until the status bar view is first used, which is after
    // construction.
    private val measurementsStatusBarView: MeasurementsStatusBarView by lazy { headerBar.measurementsStatusBar }

    // Built during construction, so _activity, _popupContainer and _headerBar must already be
    // non-null. It must also come before controlSections, which lists it, because Kotlin runs
    // property initializers in textual order.
    private val measurementController = MeasurementsUIController(
        _activity!!, EngineMeasurementsPopupBinding(canvasElements), { tintColors }, _popupContainer!!,
        _headerBar!!.measurementsStatusBar
        )
    // Passes ::openMenu so the selection controller opens menus through this controller. It is
    // also registered as the tool pop-up element's listener in init.
    private val selectionController = SelectionUIController(_activity!!, toolIcons, canvasController, canvasElements,
        { canvasViewModel.addObjectFromSelection() }, { canvasViewModel.highlightAddObjectFromSelection(it) })

    // The control sections that go along with each control.
    private val controlSections: Map<Control, List<ControlsSection>> = mapOf(
        Control.ToolWheel to listOf<ControlsSection>(headerBar, layersController, precisionController,
            measurementController, canvasActionsView),
        Control.ToolOptions to listOf<ControlsSection>(headerBar, layersController, precisionController,
            measurementController, canvasActionsView),
        Control.Precision to listOf<ControlsSection>(headerBar, toolControlsState, measurementController,
            layersController, canvasActionsView),
        Control.Header to listOf<ControlsSection>(toolControlsState, layersController, precisionController,
            measurementController, canvasActionsView, importImagesView),
        Control.Measurement to listOf<ControlsSection>(headerBar, toolControlsState, precisionController,
            layersController, canvasActionsView, importImagesView),
        Control.MeasurementsStatus to listOf<ControlsSection>(headerBar, toolControlsState, layersController,
            precisionController, measurementController, canvasActionsView, importImagesView),
        Control.Layers to listOf<ControlsSection>(headerBar, toolControlsState, measurementController,
            precisionController, canvasActionsView)
    )

    // Copied into a set, so a tintable passed more than once appears only once.
    private val tintables = items.filterIsInstance<Tintable>().toMutableSet()


    // Runs after all property initializers above, so the measurement and selection controllers and
    // controlSections already exist when they are registered here.
    init {
        canvasController.documentController.addListener(this)
        // The event handler is a single assigned slot, unlike the addListener calls around it, so
        // this replaces whatever handler the input controller held before.
        canvasController.inputController.setEventHandler(this)
        canvasController.inputController.addListener(this)
        canvasController.interfaceController.addListener(this)
        canvasController.rendererController.addListener(this)
        canvasController.undoController.addListener(this)
        canvasElements.pdfPickerElement().addListener(this)
        // The picker and grid elements get lambdas instead of this, routing their updates to
        // onPickerUpdated and onGridChanged.
        canvasElements.pickerElement().addListener { refreshPickerState(this) }
        canvasElements.selectionMenuElement().addListener(this)
        canvasElements.settingsElement().gridElement().addListener { syncGridEnabledState(this) }
        // Status bar updates go straight to the measurement controller, and tool pop-up updates to
        // the selection controller, not through this class.
        canvasElements.statusBarElement().addListener(measurementController)
        measurementController.infoTapped = { _viewModel?.openInfoButtonLink(ConceptsLinks.Link.ManualMeasure, ConceptsLinks.Medium.MeasurementPopup) }
        canvasElements.textEditElement().addListener(this)
        canvasElements.toolBarElement().coreElement().addListener(this)
        canvasElements.toolPopUpElement().addListener(selectionController)
        // Positioning is supplied as a lambda, so it is read when needed, not captured now. The
        // spatial wheel is optional and is skipped by `?.` when null.
        toolWheelView.setupOptions(this) { optionsPositioning }
        _spatialToolWheelView?.toolWheel?.setupOptions(this) { optionsPositioning }
        toolBarView.displayString = canvasToolBarCoreElement::asString
        toolBarView.toolBarBrushPresetsView.setListener(this)
        // Any touch on the brush options clears every pending brush-dialog callback.
        toolBarView.toolBarBrushPresetsView.brushOptionsInteraction = {
            brushDialogHandler.removeCallbacksAndMessages(null)
        }
        // This is passed three times because the class itself implements the color change, color
        // menu tool and palette listener interfaces.
        colorWheelView.setColorListeners(this, this, this)
        _spatialToolWheelView?.setColorListeners(this, this, this)
        // Defaults to true, so with no stored preference the new color pickers start highlighted.
        highlightNewColorPickers = userPrefs.loadBool("KeyHighlightNewPickers", true)
        colorWheelView.setShowColorPickersHighlighted(highlightNewColorPickers)
        // Both tool surfaces start hidden.
        toolWheelView.hidden(true)
        toolBarView.hidden(true)
        distractionFreeButton.setOnClickListener { handleInitViewClick(this, it) }
        // Each flow gets its own coroutine. collect suspends for as long as its flow keeps
        // emitting, so a second collect placed in the same coroutine would not start until the
        // first flow completed. Both collections end when lifecycleScope is cancelled.
        lifecycleScope.launch {
            overlaysViewModel.headerBarDrops.collect(PdfOverlayCollector(this@ConceptsUIController))
        }
        lifecycleScope.launch {
            airActionShortcuts.keyEvents.collect(AirActionCollector(this@ConceptsUIController))
        }
    }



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



    /**
     * Must run after the views it reads are laid out, because screenRoot.height and
     * headerBar.bottom are the pixel inputs for every default position.
     */
    private fun configureUIWhenDocumentLoaded() {
        Timber.i("ConceptsUIController - ...document loaded")

        val res = activity.resources

        // Default floating-menu positions are derived from the wheel edge margin, the screen
        // height, the header's bottom edge and the height of one layer row.
        val defaultMenuPositions = FloatingMenuDefinitions.INSTANCE.all(
            res.getDimensionPixelSize(com.dalvavel.concepts.toolwheel.R.dimen.tool_wheel_edge_margin),
            screenRoot.height,
            headerBar.bottom,
            res.getDimensionPixelSize(com.dalvavel.concepts.layers.R.dimen.layer_item_height)
        )

        // Builds the full default layout: control positions for this screen size, converted to
        // layout data for this height, with the default menu positions filled in.
        val defaultPositions = WorkspaceMigration.INSTANCE.toLayoutData(
            defaultControlsPositions(
                isLargeScreen(screenRoot),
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
            Timber.i("saving new drawing")
            lifecycleScope.launch {
                if (!canvasDocumentController.saveAs(canvasViewModel.drawingId.toFileId())) {
                    Timber.e(DrawingOperationException("save new drawing"))
                    errorReturnToGallery(R.string.error_failed_to_save_new_drawing)
                }
            }
        }

        interactionMode = canvasController.interactionMode
        // A touch on the wheel reports a ToolOptions control action.
        toolsView.toolWheelInteraction { handleInitAction6(this) }

        updateUndoRedoState()

        val toolWheelData = controlsPositions.menu(FloatingMenu.ToolWheel)
        // A non-null snappedToCorner means the wheel sits in a corner. The corner itself goes to
        // the tool state, and the resulting true or false value seeds the fold effects.
        val isWheelCornered = toolWheelData?.snappedToCorner != null

        toolControlsState.setCornered(toolWheelData?.snappedToCorner)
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
        panelsAnimation = PanelsAnimation(controlsView, panels, canvasViewModel::controlsVisible)
        // A tool index stored before the layout existed is applied now.
        selectedToolIndex?.also { index ->
            controlsView.setSelectedToolIndex(index, false)
        }

        layersController.onTitleSwiped = this::onLayersTitleSwiped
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
        layersController.startDraggingAction = {
            controlsView.getPositionPath(FloatingMenu.Layers)
        }

        precisionController.setStartDraggingAction {
            controlsView.getPositionPath(FloatingMenu.Precision)
        }

        // Each collector runs in lifecycleScope until that scope is cancelled, pushing every new
        // tool state value into the views.
        lifecycleScope.launch {
            toolControlsState.colorWheelFlow.collect(ToolControlsEventCollector(this@ConceptsUIController))
        }

        lifecycleScope.launch {
            toolControlsState.colorWheelAngle.collect(ColorWheelAngleCollector(this@ConceptsUIController))
        }

        // A wheel angle change rotates both the tool wheel and the toolbar.
        lifecycleScope.launch {
            toolControlsState.toolWheelAngle.collect(ToolWheelAngleCollector(this@ConceptsUIController))
        }

        lifecycleScope.launch {
            toolControlsState.selectedBrushOption.collect(BrushOptionCollector(this@ConceptsUIController))
        }

        layersDelegate.setLayersInteraction {
            controlActionStarted(Control.Layers)
        }

        // Any precision interaction reads both snap toggles back and stores them in the view
        // model.
        precisionView.precisionInteraction = {
            controlActionStarted(Control.Precision)
        }

        measurementsStatusBarView.apply {
            fieldListener = this@ConceptsUIController

            // Each properties tap flips the details visibility relative to its current state.
            propertiesInteraction = {
                controlActionStarted(Control.MeasurementsStatus)
            }
        }

        // Inserting at importImagesView's index places the controls below that view in drawing
        // order, so the import view stays on top.
        screenRoot.addView(controlsView, screenRoot.indexOfChild(importImagesView), ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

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



    //region Controllers of Managers, Services,


    //endregion

    //region Activity UI







    /**
     * Reading `canvasViewModel` while `_canvasViewModel` is null throws NullPointerException, and
     * so does each `!!` getter in this region.
     */
    internal val canvasViewModel: CanvasViewModel get() = _canvasViewModel!!
    private val viewModel: FragmentsViewModel get() = _viewModel!!

    private val blankingView: BlankingView get() = _blankingView!!

    internal val headerBar: HeaderBar get() { return _headerBar!! }
    private val distractionFreeButton: ImageButton get() = _distractionFreeButton!!


    internal val toolWheelView: ToolWheelView get() = _toolWheelView!!
    private val layersView: LayersView get() = _layersView!!
    private val precisionView: PrecisionMenuView get() = _precisionView!!
    private val toolsView: ToolsView get() = _toolsView!!

    private val importImagesView: ImportImagesView get() = _importImagesView!!
    private val canvasActionsView: ActionsView get() = _canvasActionsView!!

    private val notificationsViewModel: NotificationsViewModel get() = _notificationsViewModel!!

    internal val colorWheelView: ColorWheelView get() = _colorWheelView!!
    private val toolBarView: ToolBarView get() = _toolBarView!!


    private val screenRoot: ViewGroup get() = _screenRoot!!

    //endregion

    //region Canvas and Engine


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




    //endregion

    //region State

    internal val toolControlsState: ToolControlsState get() = controlsViewModel.toolControlsState


    //endregion

    //region Helper methods

    private val activity: AppCompatActivity get() = _activity!!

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
        Timber.d("handleInteractionModeChanged $mode")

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


    // region Bugsnag tracing

    private fun canvasTouched() { bugsnagStateRecorder.canvasTouched() }

    // endregion

    // region Selection Controller


    // endregion

    private fun createMappedByteBufferFromFile(filePath: String?): MappedByteBufferResponse {
        // A null path is treated as success with a null buffer, which tells the caller there is
        // nothing to map, as distinct from an error.
        filePath ?: return MappedByteBufferResponse.Success(null)

        val file = File(filePath)
        // A missing file gets the same could-not-be-read message as an IOException during mapping.
        if (!file.exists()) {
            return MappedByteBufferResponse.Failure(ImportR.string.error_file_couldnt_be_read)
        }

        try {
            // `use` closes the stream when the block exits, including the early return from inside
            // `when`. Empty and too-large results map to their own error strings, and only a
            // successful mapping carries a buffer.
            FileInputStream(file).use { inputStream ->
                return when (val mappedByteBufferResult = inputStream.createMappedByteBuffer()) {
                    is MappedByteBufferResult.FileEmpty -> MappedByteBufferResponse.Failure(ImportR.string.error_file_is_empty)
                    is MappedByteBufferResult.FileTooLarge -> MappedByteBufferResponse.Failure(ImportR.string.error_file_is_too_large)
                    is MappedByteBufferResult.Success -> MappedByteBufferResponse.Success(mappedByteBufferResult.buffer)
                }
            }
        } catch (e: IOException) {
            // Only IOException is logged and turned into a failure response; any other exception
            // propagates to the caller.
            Timber.e(e, "createdMappedByteBufferFromFile")
            return MappedByteBufferResponse.Failure(ImportR.string.error_file_couldnt_be_read)
        }
    }

    private fun finishDocumentLoading() {
        Timber.i("onDocumentFinishedLoading")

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


    private fun onDocumentStateChangedBody() {
        val state = canvasDocumentController.state()
        val saveState = state?.saveState
        Timber.i("document URL: %s", state?.url ?: "(null)")
        Timber.d("document save state: $saveState")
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

            InteractionMode.Picking -> {}

            InteractionMode.TransformingCanvas -> {}

            InteractionMode.TransformingSelection -> {
                selectionController.onDragPositionChanged()
            }
        }
    }


    private fun onInteractionModeChangedBody() {
        if (isStarted) {
            // A change from Drawing to Idle is handled after a short delay, so that a mode change
            // following right after it cancels the pending Idle handling.
            interactionModeChangedHandler.removeCallbacksAndMessages(null)
            val newInteractionMode: InteractionMode = canvasController.interactionMode
            Timber.d(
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
        Timber.d("currentHapticsToolType $hapticsType")
        val activeSlotIndex = toolBarState.activeSlotIndex
        val activeProperties = toolBarState.activeProperties
        val brushOption = toolControlsState.selectedBrushOption.value
        val slotStates = toolBarState.slotStates
        // Slot views and the view model are refreshed before the selection logic below, which may
        // still reset the brush option.
        toolsView.updateToolSlots(ToolBarSlotStateUIKt.toUI(slotStates, canvasToolBarCoreElement), activeSlotIndex)
        canvasViewModel.toolsChanged(slotStates.map { it.tool })
        updateBrushOptions(toolBarState.activeProperties, brushOption, SelectedBrushOptionLabeler(canvasToolBarCoreElement))
        if (activeSlotIndex != null) {
            setSelectedToolIndex(activeSlotIndex, false, false)
            // A brush option that the new tool's properties do not offer is reset to None rather
            // than left pointing at a missing control.
            if (!brushOptionAvailable(activeProperties, brushOption)) {
                toolControlsState.selectedBrushOption.update { BrushOption.None }
            }
            // selectedToolIndex is reassigned only at the end of this method, so this compares the
            // active slot against the one recorded by the previous state change.
            if (activeSlotIndex != selectedToolIndex) {
                val slotState = slotStates[activeSlotIndex]
                toolWheelActions.toolTapped(
                    false, true, isEraser(slotState.tool.type), slotState.tool.toolId(),
                    SystemClock.uptimeMillis()
                )
            }
        }
        // Null when no slot is active, which the gallery receives as no brush.
        val brushId = activeSlotIndex?.let { slotStates[it].tool.toolId() }?.let { BrushId(it) }
        brushesGalleryOverlay?.brushChangedInToolwheel(brushId)
        selectedToolIndex = activeSlotIndex
        val fixedColor = BrushPackMetaData.INSTANCE.fixedToolColor(toolBarState.activeTool?.toolId(), currentBackgroundColor)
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
            Timber.e(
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
        Timber.d("onUndoStateChanged")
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
            Timber.d("openColorWheel $palette")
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
        Timber.d("replaceToolSlot: $slotIndex $type $toolId $interactionMode")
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
                pixelsToPoints(getColorWheelPosition()).toVector()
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
        Timber.i(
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
            else -> with(getColorWheelPosition()) { openColorWheel(x, y) }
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
            BrushOption.Size -> _activeProperties?.thicknessProperty
            BrushOption.Smoothing -> _activeProperties?.smoothnessProperty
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
        val tintColors = TintColors(canvasColor, foregroundColor, borderColor).also { this.tintColors = it }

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
                CommonR.color.overlayBackgroundLight
            } else {
                CommonR.color.overlayBackgroundDark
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
        (spatialTintColors ?: tintColors)?.let { colors ->
            tintable.tintContent(activity.getColor(if (colors.lightBackgroundColor) CommonR.color.overlayBackgroundLight else CommonR.color.overlayBackgroundDark), foregroundColor)
        }
        tintables.add(tintable)
    }

    /**
     * Maps the three slide phases onto the slider's begin, move and end calls; percent is only
     * used for DidMove.
     */
    override fun brushOptionAdjusted(percent: Float, action: SlideAction) {
        when (action) {
            SlideAction.Start -> toolsView.startSliderMove()
            SlideAction.InProgress -> toolsView.moveSliderBy(percent)
            SlideAction.End -> toolsView.endSliderMove()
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

        val point = getColorWheelPosition()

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


    override fun colorChosenInColorWheel(result: HitResult?) {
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
            else -> {}
        }

        if (colorToSet != null) {
            // Tell the UI so that the copic labels get updated
            colorWheelView.setSelectedCopicColor(colorToSet.hexValue)

            commitSelectedColor(colorToSet.hexValue)
            palette.recentColors.add(colorToSet)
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
            setCornered(if (isMini) {
                corner
            } else {
                null
            })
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
        Timber.d("importImage: $filename")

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

    // A swipe on a panel's title sends the panel to the side it was swiped towards.
    private fun onLayersTitleSwiped(rightwards: Boolean, userActioned: Boolean) {
        canvasViewModel.layersPanelSideChanged(rightwards)
    }

    private fun onPrecisionTitleSwiped(rightwards: Boolean, userActioned: Boolean) {
        canvasViewModel.precisionPanelSideChanged(rightwards)
    }

    override fun layersTitleTapped() {
        layersController.layersTitleTapped()
    }


  // ----- Dependencies -----


  // Text edit callbacks are forwarded to this listener: the canvas view model, which shows the text dialog
  private val textEditDelegate: CanvasTextEditElement.Listener get() = canvasViewModel





  // ----- Data -----





  // ----- Load -----

  suspend fun loadDrawing(docGalleryId: GalleryId, docUrl: String?, onLoaded: (() -> Unit)?) {
    // Held until onDocumentFinishedLoading, which invokes it once and then clears it.
    this.onLoaded = onLoaded

    this.appViewModel.setInCanvas(true)

    Timber.i("ConceptsUIController - load document $docGalleryId, url: ${docUrl ?: "none"}")
    bugsnagStateRecorder.loadDoc()

    // Only true and false have their own branches; the else branch takes any other result and
    // reports it as an unknown load error.
    when (galleryRepository.isExistingDrawing(docGalleryId)) {
      true -> {
        Timber.i("file exists")
        // A URL takes priority over the gallery id. With a docUrl the drawing is opened from it;
        // otherwise it is loaded by the file id built from docGalleryId. Only a Failed result is
        // acted on: its error is mapped to a string resource and the user returns to the gallery.
        val result: ErrorOr<DrawingLoadError, Unit> =
            if (docUrl != null) {
              canvasDocumentController.open(docUrl)
            } else {
              canvasDocumentController.load(docGalleryId.toFileId())
            }
        (result as? ErrorOr.Failed)?.error?.let { error ->
          val errorResId = error.errorResId()
          Timber.e(DrawingOperationException("load drawing ($error)"))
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

        Timber.i("file does not exist")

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
              Timber.e(
                  DrawingOperationException(
                      "create drawing (from file? ${isImportFromFile})")
                  )
              importError = true
              galleryRepository.deleteFailedNewDrawing(docGalleryId)
              errorReturnToGallery(R.string.error_failed_to_import_photo_engine)
            } else if (isPhotoImport) {
              importController.importConfirmed(listOf(ResourceType.Image))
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
              Timber.e(e, "Failed to delete import temp file")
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
    finishDocumentLoading()
  }

  override fun onDocumentStateChanged() = withErrorHandling {
    onDocumentStateChangedBody()
  }

  // Updates the tools view only while draw-and-hold state exists; precision shows as active only
  // when no layer drag is in progress.
  override fun onDragPositionChanged() = withErrorHandling {
    onDragPositionChangedBody()
  }

  // Text edit begin and end go straight to textEditDelegate.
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
    onInteractionModeChangedBody()
  }

  // Each Navigation value maps to one UI action. Values the Android app does not handle are passed
  // to Timber.a.w with the navigation and change nothing else.
  override fun onNavigationTriggered(navigation: Navigation) {
    Timber.d("onNavigationTriggered: $navigation")
    when (navigation) {
      ShowImportMenu -> overlaysViewModel.open(Overlay.Import)
      ShowExportMenu -> canvasViewModel.toggleExportOverlay()
      OpenFile -> Timber.w("Navigation $navigation not supported on Android")
      NewFile -> {
        appViewModel.exitCanvas()
        viewModel.createNewDrawing()
      }
      SaveFileAs -> Timber.w("Navigation $navigation not supported on Android")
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
      ShowPrintMenu -> Timber.w("Navigation $navigation not supported on Android")
      ToggleObjects -> overlaysViewModel.toggle(Overlay.Objects)
      ShowToolWheelAtStylus -> Timber.w("Navigation $navigation not supported on Android")
      ToggleInterface -> controlsViewModel.toggleInterface()
      ToggleFullscreen -> Timber.w("Navigation $navigation not supported on Android")
      ToggleScreenRecording -> Timber.w("Navigation $navigation not supported on Android")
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
    onRendererStateChangedBody()
  }

  // Returns whether the status bar binding accepted the edit request for that dimension.
  override fun onRequestEdit(dimension: StatusBarDimension?): Boolean {
    return statusBarFieldBinding.onRequestEdit(dimension)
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
            onSelectionDroppedBody(callback)
        }
    }

    // A null menu state is read as no active selection, so the brushes gallery is told whether a
    // selection is in progress.
    override fun onSelectionMenuStateChanged() {
        val menuSate = canvasSelectionMenuElement.state()
        selectionController.onSelectionMenuStateChanged(menuSate)
        Timber.d("onSelectionMenuStateChanged: $menuSate")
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
        headerBar.headerBarInteraction = {
            onStartBody()
        }
    }

    // Skipped while canvas requests are ignored; otherwise re-initialises layers from the engine's
    // layer controller and then measurements.
    override fun onStateChanged() {
        withErrorHandling {
            onStateChangedBody()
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
        headerBar.headerBarInteraction = null

        // The closed event is sent only when the screen is finishing and a drawing actually
        // loaded. The project source is looked up by ordinal from the fragment arguments, so an
        // out-of-range value throws.
        if (finishing) {
            if (canvasViewModel.isDrawingLoaded()) {
                viewModel.drawingClosed(
                    FragmentsViewModel.Event.DrawingClosed(ProjectSource.entries[canvasArguments.projectSource], GalleryId(canvasArguments.drawingId), false)
                )
            }
        }
    }

    override fun onSystemDragAndDropInitiated() {
        // ensure an export is written to disk and then
        // provide a URI
        Timber.d("onSystemDragAndDropInitiated")

        // The selection is exported as a png into a path from importExport. Only if that file was
        // written is it decoded, shared through FileProvider and shown on the drag handle.
        val exportController = canvasController.exportController
        val selectionExport = importExport.createExportSelectionPathName("png")
        val selectionFile = File(selectionExport)
        if (onSystemDragAndDropExportBody(exportController, selectionFile)) {
            val draggedImage = BitmapFactory.decodeFile(selectionExport)
            val uri = FileProvider.getUriForFile(
                activity, "com.dalvavel.concepts", selectionFile
            )
            selectionController.dragDropHandleView.setImageBitmap(draggedImage)
            // Posted to the main looper so the drag request runs after the current callback
            // returns, with the handle image already set.
            Handler(Looper.getMainLooper()).post {
                onSystemDragAndDropReadyBody(draggedImage, uri)
            }
        } else {
            // Without a written export no drag starts; the failure is only logged.
            Timber.e(DrawingOperationException("create export for drag and drop"))
        }
    }

    // Only the color picker tool is handled, and only while idle. The picker samples into the
    // background color when the wheel is editing the background, otherwise into the active tool,
    // and then the wheel closes.
    override fun onToolTapped(tool: ColorMenuView.Tool) {
        when (tool) {
            ColorMenuView.Tool.ColorPicker -> {
                if (interactionMode == InteractionMode.Idle) {
                    Timber.d("Picker Chosen")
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
            onUndoStateChangedBody()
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
        Timber.d("orientationChanged $width x $height")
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
            Timber.d("Clearing $quickClearMode")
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
        Timber.d("shutdown")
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
        flingAnimator = flingWheel(distance, targetTheta, initialAngle, right, { angle -> colorWheelView.rotation = angle.animatedValue as Float })
    }

    // Same as the color wheel fling, but rotates the corner tools view.
    override fun startCornerToolWheelFling(distance: Float, targetTheta: Float, initialAngle: Float, right: Boolean) {
        flingAnimator = flingWheel(distance, targetTheta, initialAngle, right, { angle -> toolControlsState.toolWheelAngle.value = angle.animatedValue as Float })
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
        Timber.d("toolSlotChosen $slot")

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
        measurementsStatusBarView.onShowPopup = null
        measurementsStatusBarView.fieldListener = null
        measurementsStatusBarView.propertiesInteraction = null
        brushesGalleryOverlay = null

        // The views are being torn down, so tint targets registered for them are dropped.
        tintables.clear()

        cleanupViewReferences()
    }

    fun visibilityEvent(updateType: ControlsViewModel.ControlsVisibilityState) {
        Timber.d("visibilityEvent $updateType")
        when (updateType) {
            // Loading changes nothing; controls stay as they are until Loaded arrives.
            Loading -> {}

            is Loaded -> {
                // Loaded only ever shows the wheel and toolbar, never hides them, because they
                // start out hidden.
                if (updateType.showToolWheel) toolWheelAnimation.show()
                if (updateType.showToolBar) toolBarView.showHide(true)

                panelsAnimation.revealControls(
                    updateType.xrInterfaceActive,
                    updateType.showToolBar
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


    fun xrInterfaceActive(xrActive: Boolean, visibility: CanvasViewModel.PanelVisibility) {
        Timber.d("xrInterfaceActive $xrActive")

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
        toolFadeController?.active = !this.xrActive

        measurementController.xrInterfaceActive(xrActive)
        precisionController.xrInterfaceActive(xrActive)
        layersController.setXrInterfaceActive(xrActive)

        // The stored brush option is applied again with the new XR flag, for example None when
        // nothing has been selected.
        setSelectedBrushOption(brushOption ?: BrushOption.None, this.xrActive)
    }






    /**
     * Result of a byte-buffer request: Success may still carry a null buffer, and Failure carries
     * a resource id for the error text.
     */
    sealed class MappedByteBufferResponse {
        data class Success(val byteBuffer: ByteBuffer?) : MappedByteBufferResponse()
        data class Failure(val errorResId: Int) : MappedByteBufferResponse()
    }
}
