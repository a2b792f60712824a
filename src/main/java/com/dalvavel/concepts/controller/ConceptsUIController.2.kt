/*
 * Wires the drawing canvas engine to the Android controls around it: the tool wheel, tool bar,
 * color wheel, header bar, measurement and selection controllers. The constructor receives the
 * views as nullable fields and the collaborators as fixed values. Property initializers build
 * child controllers and a table of which control sections go with each control. The init block
 * then registers this object, or those child controllers, as listeners on the canvas controllers
 * and canvas elements. Two coroutines feed overlay-close requests and air-action key events back
 * into it. Engine callbacks, view callbacks and coroutine events therefore all meet in this one
 * class.
 */
package com.dalvavel.concepts.controller

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageButton
import com.dalvavel.concepts.CanvasFragmentArgs
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.LayoutDataPersistence
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasDocumentListener
import com.dalvavel.concepts.core.CanvasInputEventHandler
import com.dalvavel.concepts.core.CanvasInputListener
import com.dalvavel.concepts.core.CanvasInterfaceListener
import com.dalvavel.concepts.core.CanvasRendererListener
import com.dalvavel.concepts.core.CanvasUndoListener
import com.dalvavel.concepts.core.StylusManager
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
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
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.toolwheel.view.ToolBarView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.TapToDismissContainerView
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.HostActivity

/**
 * Implements many engine and view listener interfaces so a single object can take callbacks from
 * both sides. Text-edit callbacks are delegated to initViewModel. Kotlin fixes a delegate when the
 * object is constructed, so they keep going to that first view model even if _canvasViewModel is
 * later reassigned. The `_`-prefixed fields are nullable vars, and several must be non-null at
 * construction, because the initializers below dereference them with `!!` and would throw
 * NullPointerException otherwise.
 */
class ConceptsUIController(
    private var _activity: HostActivity?,
    private var _screenRoot: ViewGroup?,
    private val controlsViewModel: ControlsViewModel,
    private val galleryRepository: GalleryRepository,
    private val importExport: ImportExport,
    private var _popupContainer: TapToDismissContainerView?,
    initTintables: List<Tintable>,
    private val appViewModel: AppViewModel,
    private val alertDialogs : AlertDialogs,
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
    private val stylusManager : StylusManager,
    private val clipboardFilePath: String,
    internal val overlaysViewModel: OverlaysViewModel,
    private val quickClearOverlay: QuickClearOverlay,
    internal val pdfImportViewModel: PdfImportViewModel,
    private val haptics: StylusHaptics,
    private val palette : PaletteColors,
    icons: ToolIcons,
    private val brushPacks: List<BrushPack>,
    initViewModel: CanvasViewModel,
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
    private var _toolsView: ToolsView?,
    private val layersDelegate: LayersDelegate,
    private val precisionController: PrecisionUIController,
    private val layersController: LayersUIController,
    private val startupBehavior: Startup,
    private val upgrades: Upgrades,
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
    CanvasTextEditElement.Listener by initViewModel,
    CanvasToolBarCoreElement.Listener,
    CanvasUndoListener,
    ColorMenuView.ColorMenuPaletteListener
{
    // Starts as the same instance that text-edit callbacks are delegated to, but unlike the
    // delegate this field can be reassigned or cleared.
    private var _canvasViewModel: CanvasViewModel? = initViewModel

    // Read through the `{ tintColors }` lambdas given to the measurement and selection
    // controllers, so they see the current value after reassignment rather than a copy taken at
    // construction.
    private var tintColors = TintColors()

    private var brushOption = BrushOption.None

    // Starts at -1, outside any list index range, so it cannot be mistaken for a real tool
    // position.
    private var lastNonEraserToolIndex = -1

    // Passes function references, so the tool wheel's actions call straight back into this
    // controller's openMenu and onSelected.
    private val toolWheelActions: ToolWheelActions = ToolWheelActions(::openMenu, ::onSelected)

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
    private val selectionController = SelectionUIController(_activity!!, icons, canvasController, canvasElements,
        { tintColors }, ::openMenu)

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
    private val tintables = initTintables.toSet()

    // Has no initializer, which Kotlin accepts because the init block assigns it before the
    // constructor finishes.
    internal var highlightNewColorPickers: Boolean

    // Runs after all property initializers above, so the measurement and selection controllers and
    // controlSections already exist when they are registered here.
    init {
        canvasController.documentController.addListener(this)
        // The event handler is a single assigned slot, unlike the addListener calls around it, so
        // this replaces whatever handler the input controller held before.
        canvasController.inputController.eventHandler = this
        canvasController.inputController.addListener(this)
        canvasController.interfaceController.addListener(this)
        canvasController.rendererController.addListener(this)
        canvasController.undoController.addListener(this)
        canvasElements.pdfPickerElement().addListener(this)
        // The picker and grid elements get lambdas instead of this, routing their updates to
        // onPickerUpdated and onGridChanged.
        canvasElements.pickerElement().addListener { onPickerUpdated() }
        canvasElements.selectionMenuElement().addListener(this)
        canvasElements.settingsElement().gridElement().addListener { onGridChanged() }
        // Status bar updates go straight to the measurement controller, and tool pop-up updates to
        // the selection controller, not through this class.
        canvasElements.statusBarElement().addListener(measurementController)
        canvasElements.textEditElement().addListener(this)
        canvasElements.toolBarElement().coreElement().addListener(this)
        canvasElements.toolPopUpElement().addListener(selectionController)
        // Positioning is supplied as a lambda, so it is read when needed, not captured now. The
        // spatial wheel is optional and is skipped by `?.` when null.
        toolWheelView.setupOptions(this) { optionsPositioning }
        _spatialToolWheelView?.toolWheel?.setupOptions(this) { optionsPositioning }
        toolBarView.displayString = canvasToolBarCoreElement::displayString
        toolBarView.toolBarBrushPresetsView.listener = this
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
        colorWheelView.showColorPickersHighlighted = highlightNewColorPickers
        // Both tool surfaces start hidden.
        toolWheelView.hidden(true)
        toolBarView.hidden(true)
        distractionFreeButton.setOnClickListener { toggleDistractionFree() }
        // Each flow gets its own coroutine. collect suspends for as long as its flow keeps
        // emitting, so a second collect placed in the same coroutine would not start until the
        // first flow completed. Both collections end when lifecycleScope is cancelled.
        lifecycleScope.launch {
            overlaysViewModel.closeRequests.collect { closeOverlays() }
        }
        lifecycleScope.launch {
            airActionShortcuts.keyEvents.collect { keyEvent -> onAirActionKeyEvent(keyEvent) }
        }
    }
}
