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
import unnamed.HostActivity
import unnamed.g41
import unnamed.mk3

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
    private var _activity: HostActivity?,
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
    private val userPrefs: UserPreferences,
    private val canvasController: CanvasController,
    private val canvasElements: CanvasElements,
    private val stylusManager: StylusManager,
    private val clipboardFilePath: String?,
    private val overlaysViewModel: OverlaysViewModel,
    private val quickClearOverlay: QuickClearOverlay,
    private val pdfImportViewModel: PdfImportViewModel,
    private val haptics: StylusHaptics,
    private val palette: PaletteColors,
    toolIcons: ToolIcons,
    private val brushPacks: List<BrushPack>,
    private var _canvasViewModel: CanvasViewModel?,
    private val lifecycleScope: g41,
    private var _viewModel: FragmentsViewModel?,
    private var _notificationsViewModel: NotificationsViewModel?,
    private val canvasArguments: CanvasFragmentArgs,
    private val analytics: Analytics,
    private val importController: ImportController,
    private var _distractionFreeButton: ImageButton?,
    private val airActionShortcuts: AirActionShortcuts,
    private var _toolWheelView: ToolWheelView?,
    private var _spatialToolWheelView: SpatialToolWheelView?,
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
        { _viewModel?.openSettings() },
        { _viewModel?.openStore() },
        canvasElements.precisionElement(),
        _popupContainer!!,
        UIPrecisionDelegate(_precisionView, _spatialPrecisionView)
    ),
    private val layersController: LayersUIController = LayersUIController(
        _activity!!,
        _screenRoot!!,
        canvasElements.layersElement(),
        { _viewModel?.openLayerSettings() },
        _popupContainer!!,
        layersDelegate,
        { event: String -> analytics.logEvent(event) },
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
    private lateinit var controlsLayout: ControlsLayout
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
    private var isShutdown = false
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
    private var xrActive = false

    private var tintColors: TintColors? = null
    private var brushOption: BrushOption? = null
    // Starts at index 0, so the first tool slot is the fallback when no other non-eraser tool has
    // been recorded.
    private var lastNonEraserToolIndex = 0
    // The handlers and controllers below are vals without initializers, so each must be assigned
    // during construction.
    private val toolWheelActions: ToolWheelActions
    private val brushDialogHandler: Handler
    private val revealHandler: Handler
    private val interactionModeChangedHandler: Handler
    private val measurementsStatusBarViewDelegate: mk3
    private val measurementController: MeasurementsUIController
    private val selectionController: SelectionUIController
    // Maps each Control to the list of ControlsSection entries that belong to it.
    private val controlSections: Map<Control, List<ControlsSection>>
    // A set, so each Tintable is held once however many sources add it.
    private val tintables: Set<Tintable>
    private var highlightNewColorPickers = false

    // Toggles the color wheel at screen point (x, y). For example, with xrActive false and the
    // wheel closed, openColorWheel(120, 300) moves the touch listener and the wheel to (120, 300),
    // opens it and clears the brush option.
    override fun openColorWheel(x: Int, y: Int) {
        // A second request while the wheel is open closes it instead of moving it.
        if (toolControlsState.isColorWheelOpen()) {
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
            .getSelectedBrushOption()
            .update { _: BrushOption? ->
                BrushOption.None
            }
    }
}
