/*
 * Hosts the drawing canvas screen as a Hilt-injected fragment that gathers the app's view models,
 * repositories and views and hands them to a single ConceptsUIController. Control starts in
 * onViewStateRestored: saved state goes to the canvas view model first, then the overlay views are
 * collected, an image import handler starts streaming menu events, and the controller is built
 * from the injected fields and the fragment's own views. The fragment also serves as the surface
 * state, canvas lifecycle and memory callback target. A LoadDrawingLatch is ticked last so that
 * drawing loading is gated on the view state having been restored.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.controller.AirActionShortcuts
import com.dalvavel.concepts.controller.ConceptsUIController
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.controller.ImportImageMenuHandler
import com.dalvavel.concepts.controller.OverlayPositioning
import com.dalvavel.concepts.controls.LayoutDataPersistence
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AppClipboard
import com.dalvavel.concepts.core.AppDeveloper
import com.dalvavel.concepts.core.AppDisplay
import com.dalvavel.concepts.core.AppDisplayWindow
import com.dalvavel.concepts.core.Canvas
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.devmode.DevModePopup
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.effects.BlurBackground
import com.dalvavel.concepts.importsupport.ClipboardAdapter
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.objects.ObjectsViewModel
import com.dalvavel.concepts.overlays.ExportViewModel
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.LoadDrawingLatch
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppLogs
import unnamed.CanvasFragmentCallback2
import unnamed.CanvasLifecycleCallbacks
import unnamed.HostActivity
import unnamed.LoadDrawingCallback
import unnamed.ValueFlow
import unnamed.mt2

@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(), SurfaceStateListener, CanvasLifecycleCallbacks, ComponentCallbacks2 {
  /**
   * Null until onViewStateRestored builds it; it is the object that receives most UI events,
   * including those from the spatial tool wheel.
   */
  private var uiController: ConceptsUIController? = null
  @Inject lateinit var canvasViewModel: CanvasViewModel
  @Inject lateinit var bytebotFlow: ValueFlow
  /**
   * Bound to the main looper, so anything posted through it runs on the UI thread whatever thread
   * posts it.
   */
  private val handler = Handler(Looper.getMainLooper())
  /**
   * Created with the fragment, so it can collect ticks across lifecycle steps; onViewStateRestored
   * sends the view-state tick.
   */
  private val loadDrawingLatch = LoadDrawingLatch(LoadDrawingCallback(this, 2))

  @Inject lateinit var accountAlertDialogs: AccountAlertDialogs
  @Inject lateinit var accountsRepository: AccountRepository
  @Inject lateinit var airActionShortcuts: AirActionShortcuts
  @Inject lateinit var alertDialogs: AlertDialogs
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var appClipboard: AppClipboard
  @Inject lateinit var appDeveloper: AppDeveloper
  @Inject lateinit var appViewModel: AppViewModel
  @Inject lateinit var blankingView: BlankingView
  @Inject lateinit var blurBackground: BlurBackground
  @Inject lateinit var brushPacks: List<@JvmSuppressWildcards BrushPack>
  @Inject lateinit var bugsnagStateRecorder: BugsnagStateRecorder
  @Inject lateinit var canvas: Canvas
  /**
   * Not injected, so it must be assigned before onViewStateRestored passes it to the UI
   * controller, or reading it throws.
   */
  private lateinit var canvasArguments: CanvasFragmentArgs
  @Inject lateinit var canvasController: CanvasController
  @Inject lateinit var canvasElements: CanvasElements
  @Inject lateinit var clipboardAdapter: ClipboardAdapter
  @Inject lateinit var colorStates: ColorStates
  /**
   * Assigned by the fragment rather than injected; ConceptsUIController receives it as the colours
   * menu, so it must be set before the controller is built.
   */
  lateinit var colorWheelView: ColorWheelView

  @Inject lateinit var conceptsLinks: ConceptsLinks
  @Inject lateinit var connectivity: Connectivity
  @Inject lateinit var controlsViewModel: ControlsViewModel
  @Inject lateinit var devMode: DevModePopup
  @Inject lateinit var display: AppDisplay
  @Inject lateinit var displayWindow: AppDisplayWindow
  @Inject lateinit var engine: Engine
  @Inject lateinit var exportViewModel: ExportViewModel
  @Inject lateinit var galleryRepository: GalleryRepository
  @Inject lateinit var gson: mt2
  @Inject lateinit var headerBar: HeaderBar
  @Inject lateinit var icons: ToolIcons
  @Inject lateinit var importController: ImportController
  /**
   * Recreated on every onViewStateRestored, so a restored view never keeps the handler bound to
   * the previous import view.
   */
  private var importHandler: ImportImageMenuHandler? = null

  @Inject lateinit var importExport: ImportExport
  @Inject lateinit var interstitialViewModel: InterstitialViewModel
  @Inject lateinit var keyboardShortcutsViewModel: KeyboardShortcutsViewModel
  /**
   * Like colorWheelView, assigned outside injection and required by the time the controller is
   * constructed.
   */
  lateinit var layersView: LayersView

  @Inject lateinit var layoutDataPersistence: LayoutDataPersistence
  @Inject lateinit var miniStore: MiniStore
  @Inject lateinit var notificationsViewModel: NotificationsViewModel
  @Inject lateinit var objectsViewModel: ObjectsViewModel
  @Inject lateinit var optionsPositioning: OptionsPositioning
  @Inject lateinit var overlayPositioning: OverlayPositioning
  @Inject lateinit var overlaysViewModel: OverlaysViewModel
  @Inject lateinit var palette: PaletteColors
  @Inject lateinit var pdfImportViewModel: PdfImportViewModel
  lateinit var precisionView: PrecisionMenuView
  @Inject lateinit var reengagementViewModel: ReengagementViewModel
  @Inject lateinit var reminderViewModel: PurchaseReminderViewModel

  /**
   * The spatial views may stay null; the controller takes them as nullable, and the spatial
   * wheel's listener is only set when one exists.
   */
  private var spatialLayers: LayersView? = null
  private var spatialPrecision: PrecisionMenuView? = null
  private var spatialToolWheel: SpatialToolWheelView? = null

  /**
   * Builds the whole UI wiring for the current view. The order matters: state is restored before
   * the controller reads it, the controller exists before the spatial wheel listens to it, and the
   * latch tick comes last.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    AppLogs.logger.i("onViewStateRestored")

    // savedInstanceState is null on a first launch, and the view model receives it unchanged in
    // either case.
    canvasViewModel.restoreState(savedInstanceState)

    // Export, settings, app, in-app browser and quick-clear overlays are collected into one list
    // for the controller to manage as dismissible overlays.
    val overlayViews = listOf(
      exportOverlay,
      settingsOverlay,
      appOverlay,
      overlaysContainer.inAppBrowser,
      overlaysContainer.quickClearOverlay,
    ).toMutableList()

    // The same import view is passed to both the import handler and the controller, so both act on
    // one on-screen menu.
    val importView = overlaysContainer.importView
    importHandler = ImportImageMenuHandler(importView, clipboardAdapter, lifecycleScope)
    // Events are collected in the view lifecycle's started callback. Only
    // CollectionImportCollection is handled, and its imported images are passed on. Any other
    // event type falls through the when statement with no effect.
    viewLifecycleOwner.onStarted {
      importHandler?.events?.collect { menu ->
        when (menu) {
          is CollectionImportCollection ->
            importedImagesCollection(menu.imported)
        }
      }
    }

    // toMutableList() at the overlayViews argument makes a fresh copy, so changes the controller
    // makes to its overlay list do not reach the local list.
    uiController = ConceptsUIController(
      activity = requireActivity() as HostActivity,
      canvasView = binding.canvasView,
      viewModel = controlsViewModel,
      galleryRepository = galleryRepository,
      importExport = importExport,
      dismissOverlay = binding.tapToDismissContainer,
      overlayViews = overlayViews.toMutableList(),
      overlaysViewModel = appViewModel,
      dialogs = alertDialogs,
      layoutDataPersistence = layoutDataPersistence,
      userRatingCondition = userRating,
      bugsnagStateRecorder = bugsnagStateRecorder,
      headerBar = headerBar,
      importView = overlaysContainer.importView,
      contentInsertionProgress = binding.importImages,
      blankingView = blankingView,
      prefs = userPrefs,
      canvasController = canvasController,
      canvasElements = canvasElements,
      stylusManager = stylusManager,
      tempFilePath = appClipboard.objectFilePath(),
      repository = overlaysViewModel,
      quickClearOverlay = quickClearOverlay,
      pdfImportViewModel = pdfImportViewModel,
      stylusHaptics = stylusHaptics,
      paletteColors = palette,
      toolIcons = toolIcons,
      brushPacks = brushPacks,
      canvasViewModel = canvasViewModel,
      lifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope,
      stateFlowCollector = viewModel,
      notificationsViewModel = notificationsViewModel,
      canvasArguments = canvasArguments,
      analytics = analytics,
      importController = importController,
      distractionFreeModeOff = binding.distractionFreeModeOff,
      shortcutsHandler = airActionShortcuts,
      toolsMenu = toolWheelView,
      spatialToolWheel = spatialToolWheel,
      optionsPositioning = optionsPositioning,
      colorsMenu = colorWheelView,
      toolbar = toolBarView,
      layersView = layersView,
      spatialLayers = spatialLayers,
      precisionMenu = precisionView,
      spatialPrecisionMenu = spatialPrecision,
      toolWheelAnimation = toolWheelAnimation,
      startupBehavior = startupBehavior,
      upgrades = upgrades,
    )

    // The !! cannot fail because uiController was assigned on the line above. When
    // spatialToolWheel is null the safe call skips this wiring.
    spatialToolWheel?.setEventListener(uiController!!, optionsPositioning)

    // Set after construction because brushesOverlay is not a constructor parameter; code that runs
    // before this line sees it unset.
    uiController?.brushesOverlay = brushesOverlay

    // LoadDrawingCallback is created with selector 0 for loading a drawing and 1 for finding
    // imports, while the latch's own instance uses 2, so one callback class serves all three
    // roles.
    binding.importImages.setDependencies(
      viewModel = importImagesViewModel,
      enableTopPadding = true,
      viewLifecycle = viewLifecycleOwner,
      loadDrawingCallback = LoadDrawingCallback(this, 0),
      findImports = LoadDrawingCallback(this, 1),
      importResultsCallback = CanvasFragmentCallback2(this, 1),
    )

    // Runs after the handler, the controller and the import list are wired, so anything the latch
    // starts through its callback finds them already in place.
    loadDrawingLatch.tick(loadDrawingLatch.onViewStateRestored)
  }

}
