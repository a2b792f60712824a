/*
 * Hosts the drawing canvas: the dependency injector fills the canvas, engine, controller, tool
 * views, view models, store, import and dialog fields, and the fragment also receives surface,
 * canvas-state and system memory callbacks. Two state holders connect the pieces. loadDrawingLatch
 * calls uiController when a drawing has finished loading, then closes the fragment if an error was
 * recorded in closeErrorResId in the meantime. objectsVisibilityChanged keeps xrScope in step with
 * the canvas: it creates a background scope and loads 3D object resources while objects exist, and
 * cancels that scope once none remain.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.window.layout.WindowLayoutInfo
import com.google.gson.Gson
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.common.coroutines.CloseableScopes
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.controller.AirActionShortcuts
import com.dalvavel.concepts.controller.ConceptsUIController
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.controller.ImportImageMenuHandler
import com.dalvavel.concepts.controller.OverlayPositioning
import com.dalvavel.concepts.controls.LayoutDataPersistence
import com.dalvavel.concepts.controls.StoreOverlayView
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AppClipboard
import com.dalvavel.concepts.core.AppDeveloper
import com.dalvavel.concepts.core.AppDisplay
import com.dalvavel.concepts.core.AppDisplayWindow
import com.dalvavel.concepts.core.Canvas
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.StylusManager
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.databinding.FragmentCanvasBinding
import com.dalvavel.concepts.devmode.DevModePopup
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.dialog.QuestionnaireOverlay
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.effects.BlurBackground
import com.dalvavel.concepts.haptics.StylusHaptics
import com.dalvavel.concepts.importsupport.ClipboardAdapter
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.importsupport.MediaStoreImagesViewModel
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.objects.ObjectsViewModel
import com.dalvavel.concepts.overlays.ExportViewModel
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.model.StoreViewModel
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.HelpShiftUserSupport
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.toolwheel.view.ToolBarView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.LoadDrawingLatch
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay
import com.dalvavel.concepts.utility.onCreated
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import android.view.Gravity
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.controls.CanvasOverlaysContainerView
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.PdfOverlayView
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.dialog.QuickClearOverlay
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.overlays.ExportOverlayView
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView
import com.dalvavel.concepts.toolwheel.drawable.BrushOptionsDrawable
import com.dalvavel.concepts.toolwheel.view.SelectedColorView
import com.dalvavel.concepts.toolwheel.view.SpatialColorWheelView
import com.dalvavel.concepts.view.CanvasView
import com.dalvavel.concepts.view.extensions.hidden
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlin.time.Duration.Companion.milliseconds
import com.dalvavel.concepts.adapter.canvasBackgroundControllerFlow
import com.dalvavel.concepts.adapter.canvasContextMenuFlow
import com.dalvavel.concepts.controller.ToolFadeController
import com.dalvavel.concepts.controls.bindHeaderBarDrop
import com.dalvavel.concepts.controls.standardSizeDefinition
import com.dalvavel.concepts.dialog.InAppBrowserOverlay
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.map
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.export.Format
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.extensions.fileName
import com.dalvavel.concepts.importsupport.Camera
import com.dalvavel.concepts.importsupport.importImagesPermission
import com.dalvavel.concepts.settings.ExportFormatKt
import com.dalvavel.concepts.utility.goToSettings
import com.dalvavel.concepts.utility.saveConceptsIntent
import com.dalvavel.concepts.utility.saveImageIntent
import com.dalvavel.concepts.utility.saveIntent
import com.dalvavel.concepts.utility.shareConceptsIntent
import com.dalvavel.concepts.utility.shareImageIntent
import com.dalvavel.concepts.utility.shareIntent
import com.dalvavel.concepts.utility.tickUsage
import com.dalvavel.concepts.view.Autohide
import java.io.File
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.dialog.SettingsMenuPage
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment
import com.dalvavel.concepts.store.StoreDialogFragment
import com.dalvavel.concepts.store.model.StorePage
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.model.UIEvent
import android.animation.LayoutTransition
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.flowWithLifecycle
import androidx.window.layout.WindowInfoTracker
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import timber.log.Timber
import java.lang.UnsatisfiedLinkError
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalvavel.concepts.common.memory.MemoryTrimPolicy
import com.dalvavel.concepts.composition.collectAppOverlayActions
import com.dalvavel.concepts.extensions.getWindowMetrics
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(), SurfaceStateListener, LifecycleEventObserver, ComponentCallbacks2 {

    @Inject lateinit var canvas: Canvas
    @Inject lateinit var engine: Engine
    @Inject lateinit var canvasController: CanvasController
    @Inject lateinit var display: AppDisplay
    @Inject lateinit var connectivity: Connectivity
    @Inject lateinit var toolBarView: ToolBarView
    @Inject lateinit var toolWheelView: ToolWheelView
    /**
     * Nullable, unlike the injected toolWheelView, so any use must handle the case where no
     * spatial wheel has been set.
     */
    private var spatialToolWheel: SpatialToolWheelView? = null
    @Inject lateinit var colorWheelView: ColorWheelView
    @Inject lateinit var headerBar: HeaderBar
    @Inject lateinit var layersView: LayersView
    private var spatialLayers: LayersView? = null
    @Inject lateinit var precisionView: PrecisionMenuView
    private var spatialPrecision: PrecisionMenuView? = null
    @Inject lateinit var stylusManager: StylusManager
    @Inject lateinit var stylusHaptics: StylusHaptics
    @Inject lateinit var devMode: DevModePopup
    @Inject lateinit var gson: Gson
    @Inject lateinit var startupBehavior : Startup
    @Inject lateinit var canvasElements: CanvasElements
    @Inject lateinit var toolIcons: ToolIcons
    @Inject lateinit var icons: ToolIcons
    @Inject lateinit var brushPacks: List<@JvmSuppressWildcards BrushPack>
    @Inject lateinit var bytebotFlow: StateFlow<*>
    @Inject lateinit var airActionShortcuts: AirActionShortcuts
    @Inject lateinit var accountsRepository: AccountRepository
    @Inject lateinit var xrFeature: XRFeature
    @Inject lateinit var galleryRepository: GalleryRepository
    @Inject lateinit var bugsnagStateRecorder: BugsnagStateRecorder

    @Inject lateinit var userRating: UserRating
    @Inject lateinit var conceptsLinks: ConceptsLinks

    @Inject lateinit var palette: PaletteColors
    @Inject lateinit var userPrefs: UserPreferences

    /**
     * These view models come from the injector directly, unlike importImagesViewModel, which is
     * scoped to the activity through activityViewModels.
     */
    @Inject lateinit var canvasViewModel: CanvasViewModel
    @Inject lateinit var objectsViewModel: ObjectsViewModel
    @Inject lateinit var storeViewModel: StoreViewModel
    @Inject lateinit var controlsViewModel: ControlsViewModel
    @Inject lateinit var keyboardShortcutsViewModel: KeyboardShortcutsViewModel
    @Inject lateinit var viewModel: FragmentsViewModel
    @Inject lateinit var overlaysViewModel: OverlaysViewModel
    @Inject lateinit var pdfImportViewModel: PdfImportViewModel
    @Inject lateinit var interstitialViewModel: InterstitialViewModel
    @Inject lateinit var whatsNewViewModel: WhatsNewViewModel
    @Inject lateinit var reengagementViewModel: ReengagementViewModel
    @Inject lateinit var reminderViewModel: PurchaseReminderViewModel
    @Inject lateinit var reverseTrialStartViewModel: ReverseTrialStartViewModel
    @Inject lateinit var reverseTrialEndViewModel: ReverseTrialEndViewModel

    @Inject lateinit var notificationsViewModel: NotificationsViewModel
    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var upgrades: Upgrades

    @Inject lateinit var store: Store
    @Inject lateinit var miniStore: MiniStore
    @Inject lateinit var importExport: ImportExport
    @Inject lateinit var clipboardAdapter: ClipboardAdapter
    @Inject internal lateinit var alertDialogs: AlertDialogs
    @Inject lateinit var accountAlertDialogs: AccountAlertDialogs
    @Inject lateinit var appClipboard: AppClipboard
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var exportViewModel: ExportViewModel
    @Inject lateinit var appDeveloper: AppDeveloper
    @Inject lateinit var displayWindow: AppDisplayWindow
    @Inject lateinit var userSupport: HelpShiftUserSupport

    @Inject lateinit var layoutDataPersistence: LayoutDataPersistence

    @Inject lateinit var overlayPositioning: OverlayPositioning
    @Inject lateinit var optionsPositioning: OptionsPositioning

    @Inject lateinit var colorStates: ColorStates

    @Inject lateinit var blurBackground: BlurBackground
    @Inject lateinit var blankingView: BlankingView

    @Inject lateinit var importController: ImportController
    @Inject lateinit var toolWheelAnimation: ToolWheelAnimation

    /**
     * Null means no close is pending. A non-null value makes the latch close the fragment as soon
     * as loading completes.
     */
    internal var closeErrorResId: Int? = null

    private var questionnaireOverlay: QuestionnaireOverlay? = null

    internal var parentView: FrameLayout? = null
    internal var storeView: StoreOverlayView? = null

    private lateinit var canvasArguments: CanvasFragmentArgs

    /**
     * Activity result launchers have to be registered before the fragment reaches STARTED, which
     * is why they are lateinit and not created when needed.
     */
    internal lateinit var photoPickerSingleRequest: ActivityResultLauncher<PickVisualMediaRequest>
    internal lateinit var photoPickerMultipleRequest: ActivityResultLauncher<PickVisualMediaRequest>
    internal lateinit var takePictureLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionRequest: ActivityResultLauncher<String>
    internal lateinit var importHandler: ImportImageMenuHandler

    private var thumbnailLoadJob: Job? = null
    /**
     * Nullable backing field for the view binding, so the binding can be dropped while the
     * fragment itself outlives its view.
     */
    private var _binding: FragmentCanvasBinding? = null
    /**
     * Posts work onto the main thread, where views may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so the collection can be cancelled rather than left running against a stale view.
     */
    private var minMaxCollectorJob: Job? = null

    /**
     * Groups coroutine scopes whose lifetime is tied to the canvas, so they can be closed
     * together.
     */
    private val canvasScopes = CloseableScopes()

    /**
     * Lazy because the pixel conversion depends on display metrics that are read on first access.
     * toInt truncates any fractional pixel.
     */
    private val headerBarHeight by lazy { 56.dpToPx() }
    private val headerBarMargin by lazy { 32.dpToPx() }

    /**
     * Records whether the canvas has been torn down, so disposal-sensitive work can check it
     * rather than act on a released canvas.
     */
    private var canvasDisposed = false
    /**
     * Created by objectsVisibilityChanged and cleared only through cancelXRScope, so it is null
     * exactly when no XR loading scope is live.
     */
    internal var xrScope: CoroutineScope? = null
    /**
     * A main-thread handler kept apart from handler, so pending dialog callbacks can be removed
     * without affecting other posted work.
     */
    internal val dialogHandler = Handler(Looper.getMainLooper())

    private val importImagesViewModel : MediaStoreImagesViewModel by activityViewModels()

    /**
     * Cancelling and then nulling matters because a cancelled scope cannot run new work. Clearing
     * the field makes the next call to objectsVisibilityChanged build a fresh scope.
     */
    internal fun cancelXRScope(){
        xrScope?.cancel()
        xrScope = null
    }






    internal fun collectUIStateFlows() {
        viewLifecycleOwner.onStarted {
            // Pairs the latest panel positions with the objects-layer visibility, and
            // distinctUntilChanged drops a pair equal to the previous one, so identical states
            // don't reapply positions.
            combine(
                canvasViewModel.controlsPositionsFlow,
                objectsVisibilityChanged,
                ::Pair
            ).distinctUntilChanged()
                .collect(HeaderBarToggleCollector(this@CanvasFragment))
        }
        viewLifecycleOwner.onCreated {
            controlsViewModel.visibilityEvent.collect(ControlsVisibilityCollector(this@CanvasFragment))
        }
        // Ratio updates are wired only from API 34 onward, and the paired values are ignored, so a
        // change in either flow triggers updateRatiosIfNeeded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            viewLifecycleOwner.onCreated {
                combine(
                    canvasViewModel.spatialToggled,
                    canvasViewModel.controlsPositionsFlow.distinctUntilChanged(),
                    ::Pair
                ).collect(XrInterfaceCollector(this@CanvasFragment))
            }
        }
        viewLifecycleOwner.onStarted {
            controlsViewModel.toolControlsState.activeToolNearestCorner.collect(CornerLayoutCollector(this@CanvasFragment))
        }

        // Separately from the combined collector above, every visibility emission minimizes the
        // controls without animation.
        viewLifecycleOwner.onCreated { objectsVisibilityChanged.collect(VisibilityChangedCollector(this@CanvasFragment)) }

        viewLifecycleOwner.onStarted {
            // Ready content is drawn into the hidden canvas, while import failures are forwarded
            // to onError.
            importController.outputEvents.collect(ImportEventCollector(this@CanvasFragment))
        }
        // Called after the collectors above have been set up.
        appViewModel.processPendingIntent()
    }

    internal fun controlsNowVisible() {
        viewLifecycleOwner.onResumed {
            interstitialViewModel.events.collect(InterstitialEventCollector(this@CanvasFragment))
        }

        if (minMaxCollectorJob == null) {
            minMaxCollectorJob = with(CoroutineScopeExtensions) {
                viewLifecycleOwner.lifecycleScope.launchWithStackTrace {
                    canvasViewModel.eventMinMaxControls.collect(MinMaxControlsCollector(this@CanvasFragment))
                }
            }
        }

        viewLifecycleOwner.onStarted {
            // Hides the blocker before collecting, so touches stay unblocked until the flow first
            // emits.
            binding.canvasTouchBlocker.visible(false)
            appViewModel.blockTouchesFlow.collect(CanvasTouchBlockCollector(this@CanvasFragment))
        }
    }

    internal fun createFirstTimeSetup(): FirstTimeSetupOverlay {
        // Inflate the view
        val view = LayoutInflater.from(requireContext()).inflate(
            com.dalvavel.concepts.R.layout.first_time_setup_view,
            overlaysContainer,
            false
        ) as FirstTimeSetupOverlay
        overlaysContainer.addFirstTimeSetup(view)

        // Runs in the view's lifecycle scope, handling every close-start emission until that scope
        // is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            collectFirstTimeSetupEvents(view)
        }

        // The view is registered with the UI controller only after its close collector has been
        // launched.
        uiController?.addFirstTimeSetup(view)
        return view
    }






    /**
     * Non-null view of _binding that throws NullPointerException if read while _binding is null.
     */
    internal val binding: FragmentCanvasBinding get() = _binding!!
    internal val overlaysContainer: CanvasOverlaysContainerView get() = binding.overlaysContainer

    /**
     * Each getter re-reads binding on every access, so these follow the current binding and fail
     * the same way when it is null.
     */
    internal val quickClearOverlay: QuickClearOverlay get() = binding.overlaysContainer.quickClearOverlay
    private val importView: ActionsView get() = binding.overlaysContainer.importView
    private val appOverlay: AppOverlayView get() = binding.overlaysContainer.appOverlay
    internal val settingsOverlay: SettingsOverlayView get() = binding.overlaysContainer.settingsOverlay
    internal val brushesOverlay: BrushesGalleryOverlay get() = binding.overlaysContainer.brushesOverlay
    internal val exportOverlay: ExportOverlayView get() = binding.overlaysContainer.exportOverlay

    /**
     * Creates the objects overlay hidden and hands it to the UI controller, if one is set, and to
     * the container. It then starts three collectors bound to the view lifecycle: completed
     * purchases refresh products, view-model events go to the controller, and visibility changes
     * show or hide the overlay.
     */
    private fun createObjects(canvasOverlaysContainerView: CanvasOverlaysContainerView) {
        val context = requireContext()
        val objectsView = ObjectsOverlayView(
            context,
            objectsViewModel,
            colorStates,
            upgrades
        ).also {
            // The fragment is stored under three tag ids on the view, so code reading any of those
            // tags gets this fragment back.
            it.setTag(com.dalvavel.concepts.R.id.xr_fragment_manager_id, this@CanvasFragment)
            it.setTag(com.dalvavel.concepts.R.id.xr_view_model_id, this@CanvasFragment)
            it.setTag(com.dalvavel.concepts.R.id.xr_container_id, this@CanvasFragment)
            it.visible(false)
        }
        // With no controller set, only the container receives the view and events collected below
        // are dropped.
        uiController?.setObjectsOverlay(objectsView)
        canvasOverlaysContainerView.setObjects(objectsView)

        onStarted(viewLifecycleOwner) {
            // Empty purchase lists are filtered out, so products refresh only when at least one
            // purchase completed.
            upgrades.purchasesCompletedFlow
                .filterNot { it.isEmpty() }
                .collect(PurchaseListCollector(this@CanvasFragment))
        }

        onStarted(viewLifecycleOwner) {
            objectsViewModel.events.collect(ObjectsEventCollector(this@CanvasFragment, canvasOverlaysContainerView, context))
        }

        onStarted(viewLifecycleOwner) {
            objectsVisibilityChanged.collect(VisibilityChangedCollector(this@CanvasFragment))
        }
    }

    /**
     * Same setup as createObjects for the PDF overlay: built hidden, tagged with the fragment,
     * registered, then one collector forwards PDF import events to the controller.
     */
    private fun createPdf(canvasOverlaysContainerView: CanvasOverlaysContainerView) {
        val pdfView = PdfOverlayView(
            requireContext(),
            pdfImportViewModel
        ).also {
            it.setTag(com.dalvavel.concepts.R.id.xr_fragment_manager_id, this@CanvasFragment)
            it.setTag(com.dalvavel.concepts.R.id.xr_view_model_id, this@CanvasFragment)
            it.setTag(com.dalvavel.concepts.R.id.xr_container_id, this@CanvasFragment)
            it.visible(false)
        }
        uiController?.setPdfOverlay(pdfView)
        canvasOverlaysContainerView.setPdf(pdfView)
        onStarted(viewLifecycleOwner) {
            pdfImportViewModel.events.collect(PdfImportEventCollector(this@CanvasFragment, canvasOverlaysContainerView))
        }
    }

    /**
     * Does nothing below API 34. Otherwise it places the canvas panel first and moves the main
     * panel closer by 0.1. It then adds the tool and color wheel panels, then the layers panel
     * bottom-left and the precision panel top-right, each only if its view was created.
     */
    internal fun createSpacialEntities(
        canvasView: CanvasView,
        scope: CoroutineScope
    ) {
        if (Build.VERSION.SDK_INT >= 34) {
            xrFeature.createCanvasPanelEntity(canvasView, this@CanvasFragment)
            xrFeature.bringMainPanelCloser(0.1f)
            createSpacialToolWheelEntity(xrFeature, scope)
            spatialLayers?.let {
                xrFeature.createPanelEntity(
                    XRFeature.PanelContent.Layers,
                    it,
                    XRFeature.Position.BottomLeft
                )
            }
            spatialPrecision?.let {
                xrFeature.createPanelEntity(
                    XRFeature.PanelContent.Precision,
                    it,
                    XRFeature.Position.TopRight
                )
            }
        }
    }

    /**
     * Fixed 250 by 400 dp panel with zero margins, contents and title shown, aligned to the
     * top-end corner.
     */
    private fun createSpacialLayersView(): LayersView {
        return LayersView(requireContext())
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    dpToPx(250),
                    dpToPx(400)
                ).also {
                    it.setMargins(0, 0, 0, 0)
                }
                showContents(true)
                setSide(true)
                setGravity(Gravity.TOP or Gravity.END)
                showTitle(true)
            }
    }

    /**
     * Fixed 400 by 400 dp panel; unlike the layers view it passes false to setSide and sets no
     * gravity.
     */
    private fun createSpacialPrecisionView(): PrecisionMenuView {
        return PrecisionMenuView(requireContext())
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    dpToPx(400),
                    dpToPx(400)
                ).also {
                    it.setMargins(0, 0, 0, 0)
                }
                showContents(true)
                setSide(false)
                showTitle(true)
            }
    }

    /**
     * Requires spatialToolWheel to be set, or the !! below throws. The tool wheel is activated and
     * placed top-left, and the color wheel panel is placed over it. Both collectors run in the
     * caller's scope, so they stop when that scope is cancelled.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun createSpacialToolWheelEntity(
        xrFeature: XRFeature,
        scope: CoroutineScope
    ) {
        val spatialToolWheel = spatialToolWheel!!
        val toolWheel = spatialToolWheel.toolWheel
        toolWheel.setActive(true)
        xrFeature.createPanelEntity(
            XRFeature.PanelContent.ToolWheel,
            spatialToolWheel,
            XRFeature.Position.TopLeft
        )
        xrFeature.createPanelEntity(
            XRFeature.PanelContent.ColorWheel,
            spatialToolWheel.colorWheel,
            XRFeature.Position.OverToolWheel
        )
        // size of the wheel while closed, used as the panel's base size
        toolWheel.measure(0, 0)
        // Measured with both specs 0, which is UNSPECIFIED mode, so these are the wheel's natural
        // closed size; they are captured once and never updated.
        val closedWidthPx = toolWheel.measuredWidth
        val closedHeightPx = toolWheel.measuredHeight
        with(CoroutineScopeExtensions) {
            scope.launchWithStackTrace {
                // The color wheel panel is shown or hidden to match the spatial view's flow.
                spatialToolWheel.colorWheelOpenFlow.collect { visible ->
                    handleColorWheelOpen(xrFeature, visible as Boolean)
                }
            }
            scope.launchWithStackTrace {
                // The 50 ms debounce collapses rapid brush-option changes into one resize. The
                // wheel is re-measured and the panel never shrinks below its closed size: with a
                // closed size of 300x300 and a measured 420x280, the panel becomes 420x300.
                controlsViewModel.toolControlsState
                    .selectedBrushOption
                    .debounce(50.milliseconds)
                    .collect(BrushOptionCollector(spatialToolWheel, toolWheel, xrFeature, closedWidthPx, closedHeightPx))
            }
        }
    }

    /**
     * Assembles a tool wheel, with a brush-presets view and a selected-color view sharing
     * optionsPositioning, and a color wheel built from palette. Both are wrapped in a
     * SpatialToolWheelView that shares toolControlsState.
     */
    @RequiresApi(34)
    private fun createSpacialToolWheelView(): SpatialToolWheelView {
        val context = requireContext()
        val toolWheel = ToolWheelView(
            context,
            icons,
            ToolWheelBrushPresetsView(
                context,
                BrushOptionsDrawable(
                    context,
                    optionsPositioning
                ),
                optionsPositioning,
                false
            ),
            SelectedColorView(
                context,
                context.resources.getDimension(com.dalvavel.concepts.toolwheel.R.dimen.selected_color_elevation)
            )
        )
        val colorWheel = ColorWheelView(
            context,
            palette
        )
        return SpatialToolWheelView(
            context,
            toolWheel,
            SpatialColorWheelView(
                context,
                colorWheel,
                controlsViewModel.toolControlsState
            ),
            controlsViewModel.toolControlsState
        )
            .also {
                // The inner tool wheel starts hidden right after the wrapper is built.
                toolWheel.hidden(true)
            }
    }

    /**
     * Below API 34 it returns Unit and leaves all three spatial fields null.
     */
    private fun createSpacialViews() = if (Build.VERSION.SDK_INT < 34) Unit else {
        spatialToolWheel = createSpacialToolWheelView()
        spatialLayers = createSpacialLayersView()
        spatialPrecision = createSpacialPrecisionView()
    }

    /**
     * Stores the overlay in questionnaireOverlay and registers it with the controller and the
     * container. Two collectors run on the view lifecycle's scope, which is cancelled when the
     * view is destroyed.
     */
    private fun createStandaloneQuestionnaire() {
        QuestionnaireOverlay(requireContext())
            .also { overlay ->
                questionnaireOverlay = overlay
                uiController?.addOverlay(overlay)
                overlaysContainer.addQuestionnaire(overlay)
                viewLifecycleOwner.lifecycleScope.launch {
                    overlayPositioning.questionnaireOverlayPosition.collect(OverlayPositionCollector(overlay))
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    overlay.overlayEvents.collect(QuestionnaireEventCollector(this@CanvasFragment, overlay))
                }
            }
    }

    /**
     * Must run while binding is still set. Scopes are closed first so no launched work continues
     * into teardown. The surface listener is detached before the surface and window are cleared,
     * so no surface callback reaches this fragment mid-teardown. The canvas is disposed, then the
     * view model drops its controller and elements, and the app is marked as out of the canvas.
     */
    private fun disposeCanvas() {
        if (!canvasDisposed) {
            canvasDisposed = true
            canvasScopes.close()
            binding.canvasSurfaceView.setSurfaceStateListener(null)
            binding.canvasSurfaceView.clearSurface()
            binding.canvasSurfaceView.clearWindow()
            canvas.dispose()
            canvasViewModel.canvasController = null
            canvasViewModel.canvasElements = null
            appViewModel.setInCanvas(false)
        }
    }




    /**
     * The layout manager is installed before any overlay is created, so createObjects and
     * createPdf run with the size map and saved positions already set. The Brushes overlay uses
     * the shared standard size rather than a class-specific one.
     */
    internal fun initialiseControls(
        controls: CanvasViewModel.Event.InitialiseControls
    ) {
        // Canvas overlays initialisation
        overlaysContainer.setOverlaysLayoutManager(
            overlaysContainer.createOverlaysLayoutManager(
                sizeStateMap = mapOf(
                    Overlay.Objects to ObjectsOverlayView.sizeDefinition(resources),
                    Overlay.Pdf to PdfOverlayView.sizeDefinition(resources),
                    Overlay.InAppBrowser to InAppBrowserOverlay.sizeDefinition(resources),
                    Overlay.App to AppOverlayView.sizeDefinition(resources),
                    Overlay.Settings to SettingsOverlayView.sizeDefinition(resources),
                    Overlay.Export to ExportOverlayView.sizeDefinition(resources),
                    Overlay.FirstTimeSetup to FirstTimeSetupOverlay.sizeDefinition(resources),
                    Overlay.Brushes to resources.standardSizeDefinition(),
                ),
                initialFloatingPositions = controls.overlayPositions,
            )
        )
        canvasViewModel.createdLayoutManager()

        // Initialise overlays
        if (controls.objects != null) {
            // The Objects overlay is created only when controls.objects is non-null, while the Pdf
            // overlay is always created.
            createObjects(overlaysContainer)
        }
        createPdf(overlaysContainer)

        // The overlays container is passed as a fadeOverlays method reference, so it fades
        // alongside the tool wheel, toolbar, header bar, layers and precision views.
        uiController?.setToolFadeController(
            ToolFadeController(
                toolMode = controls.initialToolMode,
                toolWheelView = toolWheelView,
                toolBarView = toolBarView,
                floatingOverlays = overlaysContainer::moveableOverlays,
                headerBar = headerBar,
                layersView = layersView,
                pickerView = precisionView,
            )
        )

        // Bind header bar drop target
        overlaysContainer.bindHeaderBarDrop(overlaysViewModel, headerBar, viewLifecycleOwner)

        // collect suspends until its flow ends, so each flow gets its own onStarted block; putting
        // two collect calls in one block would stop the second from running.
        viewLifecycleOwner.onStarted {
            overlaysContainer.overlayPositionUpdate.collect(OverlayPositionSaver(this@CanvasFragment))
        }
        viewLifecycleOwner.onStarted {
            overlaysContainer.inAppBrowser.events.collect(InAppBrowserEventCollector(this@CanvasFragment))
        }
        viewLifecycleOwner.onStarted {
            observeObjectDrops(overlaysContainer, this@CanvasFragment)
        }
        canvasScopes
            .add()
            .launch {
                // combine emits only after both flows have emitted once, then re-emits on every
                // change. For example, a new background followed by spatialActive turning true
                // gives two Pair emissions.
                canvasBackgroundControllerFlow(canvasController.backgroundController)
                    .combine(canvasViewModel.spatialActive, ::Pair)
                    .collect(BackgroundColorCollector(this@CanvasFragment))
            }

        canvasScopes
            .add()
            .launch {
                canvasContextMenuFlow(canvasElements.contextMenuElement())
                .collect(ContextMenuStateCollector(this@CanvasFragment))
            }

        canvasScopes
            .add()
            .launch {
                binding.contextMenuView.events
                .collect(ContextMenuActionCollector(this@CanvasFragment))
            }

        viewLifecycleOwner.onStarted {
            // The focused-overlay flow is passed through kd2 with the argument 2 before it reaches
            // focusedOverlayCollector.
            overlaysContainer.focusedOverlayUpdate.collect(OverlayFocusCollector(this@CanvasFragment))
        }
        viewLifecycleOwner.onStarted {
            // Only the fullscreen flag is taken from the overlay state, then passed through p79.b
            // with a 150 ms duration.
            overlaysViewModel.state.map { it.visibleOrder }.debounce(150.milliseconds)
                .collect(OverlaysVisibilityCollector(this@CanvasFragment))
        }
        viewLifecycleOwner.onStarted {
            // Quick-clear position updates and quick-clear events are collected separately, for
            // the same reason given for the collectors above.
            overlayPositioning.quickClearOverlayPosition.collect(QuickClearPositionCollector(this@CanvasFragment))
        }
        viewLifecycleOwner.onStarted {
            quickClearOverlay.events.collect(QuickClearEventCollector(this@CanvasFragment))
        }
    }






    // launcher for the intent to create (i.e. save) a new file.
    private lateinit var saveDrawingLauncher: ActivityResultLauncher<Intent>

    // launcher for intent to share a new file.
    private lateinit var shareDrawingLauncher: ActivityResultLauncher<Intent>


    /**
     * Built lazily, so overlaysViewModel is read only on first use; distinctUntilChanged passes on
     * only real flips, so visibility values true, true, false arrive as true, false.
     */
    private val objectsVisibilityChanged by lazy {
        ObjectsVisibilityFlow(overlaysViewModel.state).distinctUntilChanged()
    }

    /**
     * Each collector gets its own onStarted block because collect suspends until its flow ends.
     * Putting several collectors in one block would hold back every collector after the first.
     */
    internal fun listenFragmentViewModelEvents() {
        Timber.d("listenFragmentViewModelEvents")

        // track usage
        viewLifecycleOwner.onStarted {
            tickUsage(userPrefs)
        }

        // multiwindow mode
        viewLifecycleOwner.onStarted {
            appViewModel.isInMultiWindowModeFlow.collect(MultiWindowModeCollector(this@CanvasFragment))
        }

        // brush actions
        viewLifecycleOwner.onStarted {
            brushesOverlay.actions.collect(BrushesGalleryActionCollector(this@CanvasFragment))
        }

        // features and bytebot
        viewLifecycleOwner.onStarted {
            // combine emits only once both flows have produced a value, and again whenever either
            // one changes. bytebotFlow is reduced to whether a value is present, so features F
            // with a null bytebot arrives as (F, false).
            upgrades.featuresFlow.combine(bytebotFlow.map { it != null }) { features, bytebot ->
                Pair(features, bytebot)
            }.collect(StoreStateCollector(this@CanvasFragment))
        }

        viewLifecycleOwner.onStarted {
            viewModel.events.collect(FragmentEventCollector(this@CanvasFragment))
        }
    }

    private fun onLoadDrawingLatch() {
        canvasViewModel.loadDrawing()
    }

    // result handlers registered in onCreate

    private fun onImportPermissionResult(granted: Boolean) {
        binding.importImages.permissionResult(granted)
    }

    /**
     * A null uri means there is nothing to import, so the controller is not called.
     */
    private fun onMediaPicked(uri: Uri?) {
        if (uri != null) {
            importController.importFromUris(listOf(uri))
        }
    }

    /**
     * An empty list is only logged and never reaches the import controller.
     */
    private fun onMultipleMediaPicked(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            importController.importFromUris(uris)
        } else {
            Timber.d("No media selected")
        }
    }

    /**
     * share is called whatever result code the share activity returned.
     */
    private fun handleShareResult(result: ActivityResult) {
        canvasViewModel.share()
    }

    private fun handleSaveResult(result: ActivityResult) {
        // success is true only for RESULT_OK. dataUri is the location the save activity returned
        // and may be null. The callback shows an error only when the view model hands back a
        // message resource.
        canvasViewModel.export(
            isUserSelectedUri = result.resultCode == Activity.RESULT_OK,
            uri = result.data?.data
        ) { messageRes: Int? ->
            if (messageRes != null) {
                notificationsViewModel.showError(resources.getString(messageRes))
            }
        }
    }

    private fun handleTakePictureResult(result: ActivityResult) {
        val resultCode = result.resultCode
        Timber.i("take picture result code $resultCode")
        // Only a successful capture is imported, read from the same camera cache file the capture
        // intent is expected to have written.
        if (resultCode == Activity.RESULT_OK) {
            importController.importFromCamera(
                Camera.INSTANCE.cameraCacheFile(requireContext()).absolutePath
            )
        }
    }

    // import handlers set up in onViewStateRestored

    private fun requestImportPermissionOrOpenSettings() {
        // If the system says a rationale should be shown, the permission dialog can still appear,
        // so the request is launched again. Otherwise the user is sent to the app settings to
        // grant it.
        if (shouldShowRequestPermissionRationale(importImagesPermission)) {
            permissionRequest.launch(importImagesPermission)
        } else {
            goToSettings()
        }
    }

    private fun requestImportPermission() {
        permissionRequest.launch(importImagesPermission)
    }

    private fun importUris(uris: List<Uri>) {
        importController.importFromUris(uris)
    }

    /**
     * Open save intent.
     */
    internal fun saveDrawing(targetFormat: Format, path: String, extension: String) {
        analytics.logEvent(AnalyticsEvent.EXPORT_TO_START)
        // The path and format are stored before launching, so handleSaveResult can export to the
        // uri the user picks.
        canvasViewModel.setExportOptions(path, targetFormat)

        val fileName = path.fileName()
        // For Concepts files the Concepts-specific intent is tried first, then a generic save. For
        // other formats an image intent with the format's mime type comes first, again with a
        // generic fallback.
        val intents = when (targetFormat) {
            Format.Concepts -> listOf(
                saveConceptsIntent(fileName),
                saveIntent(fileName)
            )
            else -> listOf(
                saveImageIntent(fileName, ExportFormatKt.mimeType(targetFormat, extension)),
                saveIntent(fileName)
            )
        }
        // try each intent
        if (intents.isNotEmpty()) {
            // The first intent that launches without ActivityNotFoundException ends the method.
            // Only when every intent fails does control reach the failure report below.
            for (intent in intents) {
                try {
                    saveDrawingLauncher.launch(intent)
                    return
                } catch (e: ActivityNotFoundException) {
                    // continue
                    Timber.w(e)
                }
            }
        }

        // report failure
        analytics.logEvent(
            AnalyticsEvent.EXPORT_TO_FAIL,
            mapOf("format" to targetFormat.name.lowercase(), "error" to "intent failed")
        )
        // Tells the user the export could not start, through a short auto-hiding notification with
        // no title.
        notificationsViewModel.notificationEvent(
            event = NotificationsViewModel.NotificationEvent.Show(
                null,
                message = getString(com.dalvavel.concepts.R.string.error_failed_to_export_intent),
                autohide = Autohide.Short
            )
        )
    }

    internal fun shareDrawing(targetFormat: Format, path: String, extension: String) {
        val context = requireContext()

        // prepare intent
        analytics.logEvent(AnalyticsEvent.EXPORT_TO_START)
        // As with saving, the export options are set before any share intent is launched.
        canvasViewModel.setExportOptions(path, targetFormat)

        // The authority must match a FileProvider declared for the app. The path must lie under
        // one of that provider's configured roots, or getUriForFile throws
        // IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            context,
            "com.dalvavel.concepts",
            File(path)
        )

        // Image formats get only one share intent, so a missing handler goes straight to the
        // failure report.
        val intents = when (targetFormat) {
            Format.Concepts -> listOf(
                shareConceptsIntent("Share", fileUri),
                shareIntent("Share", fileUri)
            )
            else -> listOf(
                shareImageIntent(
                    "Share",
                    fileUri,
                    ExportFormatKt.mimeType(targetFormat, extension)
                )
            )
        }

        // try each intent
        if (intents.isNotEmpty()) {
            // The intents are tried in order and the first successful launch returns, the same way
            // as in saveDrawing.
            for (intent in intents) {
                try {
                    shareDrawingLauncher.launch(intent)
                    return
                } catch (e: ActivityNotFoundException) {
                    // continue
                    Timber.w(e)
                }
            }
        }

        // report failure
        analytics.logEvent(
            AnalyticsEvent.EXPORT_TO_FAIL,
            mapOf("format" to targetFormat.name.lowercase(), "error" to "intent failed")
        )
        notificationsViewModel.notificationEvent(
            event = NotificationsViewModel.NotificationEvent.Show(
                null,
                message = getString(com.dalvavel.concepts.R.string.error_failed_to_export_intent),
                autohide = Autohide.Short
            )
        )
    }

    internal fun showAppOverlay(menuOption: AppMenuOption) {
        appOverlay.show(menuOption)
        // overlaysViewModel records which overlay is open and which view inside it is shown, so
        // state such as objectsVisibilityChanged can follow it.
        overlaysViewModel.open(Overlay.App, menuOption.viewShown)
    }

    private fun showExportOverlay() {
        // The export view model is told the panel is shown before the overlay is opened.
        exportViewModel.uiEvent(ExportViewModel.UIEvent.PanelShown)
        overlaysViewModel.open(Overlay.Export)
    }

    internal fun showFirstTimeSetup(setup: FirstTimeSetupOverlay) {
        // The setup overlay is shown first, and only then recorded as the open overlay.
        setup.show()
        overlaysViewModel.open(Overlay.FirstTimeSetup)
    }


    // Core


    // Notifications, interstitial, questionnaire


    // Store


    // Display


    // Imports / Exports


    // Misc
















    internal fun showNewsletterSignup(essentialsRequired: Boolean) {
        // Each call builds and shows a new dialog on the parent manager, and the tag is not
        // checked for an existing one.
        NewsletterDialogFragment.newInstance(essentialsRequired)
            .show(parentFragmentManager, "NewsletterDialogFragment")
    }

    internal fun showQuestionnaireOverlay() {
        // create new questionnaire
        if (questionnaireOverlay == null) {
            createStandaloneQuestionnaire()
        }

        // Opens the overlay whether or not it was just created, so repeat calls show the same
        // questionnaire again.
        overlaysViewModel.open(Overlay.Questionnaire)
    }

    internal fun showSettingsOverlay(
        present: SettingsOverlayView.PresentSetting? = null,
        page: SettingsMenuPage? = null,
    ) {
        // Without UI settings the overlay cannot be configured, so the call returns quietly and
        // nothing opens.
        val uiSettings = canvasViewModel.uiSettings ?: return
        // This must run before open, because open takes its view from getSettingsMenuPage() right
        // afterwards.
        settingsOverlay.configureBeforeShow(
            uiSettings = uiSettings,
            presentSetting = present,
            settingsMenuPage = page,
        )

        overlaysViewModel.open(
            Overlay.Settings,
            settingsOverlay.getSettingsMenuPage().viewShown
        )
    }

    internal fun showStore(source: TransactionSource, essentialsRequired: Boolean = false) {
        // Spatial mode shows the store as a floating XR panel. Otherwise it falls back to a
        // regular dialog.
        if (xrFeature.isSpatialActive) {
            // The light theme is read once here as a snapshot, so a later theme change does not
            // reach this view through this call.
            val view = StoreOverlayView(
                context = requireContext(),
                storeViewModel = storeViewModel,
                lightTheme = appViewModel.lightTheme.value,
                freeTrialTypeFlow = upgrades.freeTrialTypeFlow()
            )
            storeView = view
            val container =
                FrameLayout(requireContext()).apply {
                    // 10 dp is converted to device pixels and used as the margin on all four
                    // sides, which keeps the store inset from the panel edges.
                    val padding = 10.dpToPx()
                    addView(view, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        setMargins(padding, padding, padding, padding)
                    })
                }
            // For example, essentialsRequired = true selects StorePage.Essentials and false
            // selects StorePage.Subscription. The dialog path passes the flag itself.
            val page = if (essentialsRequired) {
                StorePage.Essentials
            } else {
                StorePage.Subscription
            }
            // The opening is reported to the store view model with its source and page before the
            // panel is created.
            storeViewModel.uiEvent(UIEvent.StoreOpened(source, page))
            // The fragment is passed as the last argument alongside the wrapped container, and the
            // panel is centred.
            xrFeature.createPanelEntity(XRFeature.PanelContent.Store, container, XRFeature.Position.Center, this@CanvasFragment)
            lifecycleScope.launch {
                // Collection runs until lifecycleScope is cancelled when the fragment is
                // destroyed. StoreEventCollector receives both the fragment and the view built in
                // this call.
                storeView?.events?.collect(StoreEventCollector(this@CanvasFragment, view))
            }
        } else {
            // The store is shown on the child fragment manager under the tag NewStore, with the
            // theme passed as a value at show time.
            StoreDialogFragment.newInstance(source, essentialsRequired, appViewModel.lightTheme.value)
                .show(childFragmentManager, "NewStore")
        }
    }

    /**
     * Starts the out animation by showing the canvas fade background on the blanking view.
     */
    private fun startOutAnimation() {
        // This coroutine runs in the canvas view model's scope instead of the fragment's, so it is
        // cancelled only when that view model is cleared.
        canvasViewModel.viewModelScope.launch {
            blankingView.createCanvasFadeBackground()
            blankingView.show()
        }
    }

    /**
     * The page argument matters only when the overlay is opened, and closing ignores it.
     */
    internal fun toggleAppOverlay(page: AppMenuOption?) {
        with(overlaysViewModel) {
            if (isVisible(Overlay.App)) {
                close(Overlay.App)
            } else {
                page?.let { showAppOverlay(it) }
            }
        }
    }

    internal fun toggleExportOverlay() {
        with(overlaysViewModel) {
            // The export overlay is closed when it is visible and shown otherwise, so two calls in
            // a row return it to its starting state.
            if (isVisible(Overlay.Export)) {
                close(Overlay.Export)
            } else {
                showExportOverlay()
            }
        }
    }

    internal fun toggleSettingsOverlay() {
        with(overlaysViewModel) {
            if (isVisible(Overlay.Settings)) {
                close(Overlay.Settings)
            } else {
                // Called with defaults, so the overlay opens with no preselected setting or page,
                // and it still stays closed when uiSettings is null.
                showSettingsOverlay()
            }
        }
    }

    //</editor-fold>

    // Readable from outside but only set here. It is told through viewDestroyed when the view goes
    // away and may be null at that point.
    var uiController: ConceptsUIController? = null
        private set




    //</editor-fold>

    private lateinit var windowInfo: WindowInfoTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering with the context sends configuration and trim-memory callbacks to this
        // fragment as a ComponentCallbacks2.
        context.registerComponentCallbacks(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Each configuration change refreshes displayWindow, so later layout uses the new window
        // size.
        displayWindow.update()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate")

        // The fragment watches the host activity's lifecycle, not just its own. onDestroy removes
        // it again.
        requireActivity().lifecycle.addObserver(this)

        // Arguments are required. Without them onCreate throws IllegalStateException.
        // projectSource is an ordinal into ProjectSource.entries, so 0 picks the first entry and a
        // value past the end throws IndexOutOfBoundsException.
        arguments?.let {
            this.canvasArguments = checkNotNull(CanvasFragmentArgs.fromBundle(it))
            canvasViewModel.initialiseCanvasModel(
                ProjectSource.entries[canvasArguments.projectSource],
                GalleryId(canvasArguments.projectId),
                GalleryId(canvasArguments.drawingId),
                canvasArguments.newDrawing,
                canvasArguments.url
            )
            // The interstitial model gets the same newDrawing flag as the canvas model, together
            // with whether the drawing was opened automatically.
            interstitialViewModel.setDrawingConditions(
                canvasArguments.autoOpened,
                canvasArguments.newDrawing
            )
        } ?: throw IllegalStateException("No arguments for canvas fragment")

        // Recorded state is cleared for each new fragment, so values from an earlier canvas do not
        // carry over.
        bugsnagStateRecorder.reset()

        windowInfo = WindowInfoTracker.getOrCreate(requireActivity())

        // Follow window layout changes (e.g. folds) while the fragment is started
        lifecycleScope.launch(Dispatchers.Main) {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED. It restarts
            // when the fragment is started again, so every new WindowLayoutInfo reaches
            // restoreViewState on the main thread.
            windowInfo.windowLayoutInfo(requireActivity())
                .flowWithLifecycle(lifecycle)
                .collect(FoldStateCollector(this@CanvasFragment))
        }

        // Launchers must be registered before the fragment reaches STARTED, which is why they are
        // all created here and not on demand. Each callback sends its result to the matching
        // handler.
        permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onImportPermissionResult(it)
        }

        photoPickerSingleRequest = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            onMediaPicked(it)
        }

        photoPickerMultipleRequest = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) {
            onMultipleMediaPicked(it)
        }

        shareDrawingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleShareResult(it)
        }

        saveDrawingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSaveResult(it)
        }

        takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleTakePictureResult(it)
        }

        // The view model gets the controller and elements before any view exists, and export is
        // set up from the same elements.
        canvasViewModel.canvasController = canvasController
        canvasViewModel.canvasElements = canvasElements

        exportViewModel.initialise(canvasElements.exportElement())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        Timber.i("onCreateView")

        // The layout is inflated without a parent, so the returned root is attached by the
        // fragment manager.
        _binding = FragmentCanvasBinding.inflate(inflater)
        val activity = requireActivity()

        createSpacialViews()

        // A UnsatisfiedLinkError from these calls leaves the canvas and shows a long toast. The
        // remaining view setup below still runs.
        try {
            bugsnagStateRecorder.proUser(appViewModel.isPro)
            binding.canvasSurfaceView.setSurfaceStateListener(this)
            // 20 dp is turned into pixels for the current density before it reaches the surface
            // view.
            binding.canvasSurfaceView.setMaxGestureExclusionHeight(20.dpToPx())
        } catch (exception: UnsatisfiedLinkError) {
            appViewModel.exitCanvas()
            Toast.makeText(
                activity, com.dalvavel.concepts.R.string.error_missing_library, Toast.LENGTH_LONG
            ).show()
        }

        keyboardShortcutsViewModel.canvasController = canvasController
        settingsOverlay.flowScope = lifecycleScope
        // The import view and all overlays start hidden until something shows them.
        importView.visible(false)

        brushesOverlay.visible(false)
        // A LayoutTransition animates children as they are added, removed or shown in these two
        // overlays.
        brushesOverlay.layoutTransition = LayoutTransition()
        settingsOverlay.visible(false)
        settingsOverlay.layoutTransition = LayoutTransition()

        exportOverlay.visible(false)
        quickClearOverlay.visible(false)
        exportOverlay.initialise(exportViewModel, colorStates)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.i("onDestroy")

        // A null token removes every pending callback and message on the handler.
        dialogHandler.removeCallbacksAndMessages(null)

        requireActivity().lifecycle.removeObserver(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Timber.i("onDestroyView")

        // Teardown goes from collectors and overlays to XR panels and view models. The binding is
        // cleared last because the earlier steps still reach views through it.
        minMaxCollectorJob?.cancel()
        minMaxCollectorJob = null

        exportOverlay.shutdown()
        overlaysContainer.shutdown()
        overlaysContainer.setOverlaysLayoutManager(null)

        cancelXRScope()
        xrFeature.clearPanelEntities()

        canvasViewModel.shutdown()
        overlaysViewModel.shutdown()

        // Keyboard shortcuts lose their controller here, matching the setCanvasController call in
        // onCreateView.
        keyboardShortcutsViewModel.canvasController = null

        if (!isRemoving) {
            thumbnailLoadJob?.cancel()
            thumbnailLoadJob = null
        }

        blankingView.hide(false)
        // Clearing the custom background is sent as a notification event, not done on a view.
        notificationsViewModel.notificationEvent(NotificationsViewModel.NotificationEvent.ClearCustomBackground)
        uiController?.viewDestroyed()

        // isRemoving is false when only the view is destroyed and the fragment stays, so closed()
        // runs only in that case.
        if (!isRemoving) {
            objectsViewModel.closed()
        }

        // The canvas is disposed while the binding is still set. Only after that is _binding
        // cleared.
        disposeCanvas()

        _binding = null
    }





    override fun onResume() {
        super.onResume()

        bugsnagStateRecorder.screen("CanvasFragment")

        overlayPositioning.onCanvas(true)

        binding.importImages.onResume()

        loadDrawingLatch.tick(loadDrawingLatch.onResume)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
        uiController?.onPause()
        // Passing null drops every pending callback and message posted to this handler, so nothing
        // queued runs while paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()

        uiController?.onStart()
        settingsOverlay.attachCanvasListeners()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop (isRemoving:${isRemoving})")

        settingsOverlay.detachCanvasListeners()

        uiController?.onStop(isRemoving)

        notificationsViewModel.notificationEvent(NotificationsViewModel.NotificationEvent.Hide)

        // A stored error is shown once on stop, then cleared so a later stop does not repeat it.
        closeErrorResId?.let {
            notificationsViewModel.showError(it)
        }
        closeErrorResId = null

        // Teardown runs only when the fragment is leaving, not on a plain stop such as going to
        // the background.
        if (isRemoving) {
            headerBar.hiddenUIMode(false)
            objectsViewModel.closed()

            canvasViewModel.shuttingDown()

            uiController?.shutdown()

            _binding?.overlaysContainer?.shutdown()

            overlaysViewModel.exitCanvas()

            // The canvas is disposed only after the controller and overlays have been shut down.
            disposeCanvas()

            // Handle transition
            // Load a new blur bitmap

            thumbnailLoadJob = viewModel.viewModelScope.launch {
                canvasViewModel.loadConceptsThumbnailBitmap(gson)?.let { thumbnail ->
                    blurBackground.updateBlurBitmap(thumbnail.data)
                    startOutAnimation()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        canvasViewModel.saveState(outState)
    }

    override fun onDetach() {
        // Runs before super.onDetach while a context is still available, since requireContext
        // throws without one.
        requireContext().unregisterComponentCallbacks(this)
        super.onDetach()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            Timber.i("App backgrounded")

            val documentController = canvasController.documentController
            // Pending async writes are finished before save so the saved document includes them;
            // an invalid controller is left untouched.
            if (documentController.isValid()) {
                documentController.finishAsyncWrites()
                documentController.save()
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        // Each returned action is checked on its own, so one level can trigger several cleanups.
        val actions = MemoryTrimPolicy.INSTANCE.actionsFor(level)
        Timber.i("onTrimMemory level=$level actions=$actions")

        if (actions.contains(MemoryTrimPolicy.Action.ClearCanvasThumbnails)) {
            uiController?.clearCanvasThumbnails()
        }

        if (actions.contains(MemoryTrimPolicy.Action.TrimCanvasThumbnails)) {
            uiController?.trimCanvasThumbnails()
        }

        if (actions.contains(MemoryTrimPolicy.Action.TrimCanvas)) {
            if (!canvasDisposed) {
                canvas.trimMemory()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()

        // The triple is destructured by position, so width, height and scale must come back in
        // that order; the named arguments below only fix which parameter each one goes to.
        val (width, height, scale) = getWindowMetrics(requireContext())
        display.updateScreenMetrics(
            width = width,
            height = height,
            scale = scale
        )

        // This runs after display has the current metrics, and before any collector below is
        // launched.
        binding.canvasSurfaceView.initialize(canvas)

        viewLifecycleOwner.onStarted {
            headerBar.toggleEvents.collect(HeaderToggleCollector(this@CanvasFragment))
        }

        viewLifecycleOwner.onStarted {
            headerBar.events.collect(HeaderBarEventCollector(this@CanvasFragment))
        }

        viewLifecycleOwner.onStarted {
            settingsOverlay.actions.collect(SettingsActionCollector(this@CanvasFragment))
        }

        viewLifecycleOwner.onStarted {
            // Blocking reasons are cleared each time this block starts, before export actions are
            // collected again.
            appViewModel.clearAllBlockingReasons()
            exportViewModel.actions.collect(ExportActionCollector(this@CanvasFragment))
        }

        viewLifecycleOwner.onStarted {
            canvasViewModel.events.collect(CanvasEventCollector(this@CanvasFragment, activity))
        }

        viewLifecycleOwner.onStarted {
            viewModel.keyboardEvents.collect(KeyEventCollector(this@CanvasFragment))
        }

        // DEV MODE
        viewLifecycleOwner.onStarted {
            // The events object is fetched once per start, and that same object is given to the
            // collector along with its flow.
            val entries = devMode.events()
            entries.flow.collect(DevModeEventCollector(this@CanvasFragment, entries))
        }

        // Handle App Overlay callbacks and updates
        viewLifecycleOwner.onStarted {
            collectAppOverlayActions(
                appOverlay,
                userSupport = userSupport,
                conceptsLinks = conceptsLinks,
                overlaysViewModel = overlaysViewModel,
                fragmentsViewModel = viewModel
            )
        }

        // Launch a coroutine that doesn't cancel when we go to background
        // until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            xrFeature.spatialActive.collect(XrStateCollector(this@CanvasFragment))
        }

        // Launch a coroutine that doesn't cancel when we go to background
        // until we've closed the view completely.
        viewLifecycleOwner.lifecycleScope.launch {
            xrFeature.toolWheelInHand.collect(ColorWheelCollector(this@CanvasFragment))
        }

        // Collect while the view is created, not only while it is started.
        viewLifecycleOwner.onCreated {
            exportViewModel.uiState.collect(ExportStateCollector(this@CanvasFragment))
        }

        viewLifecycleOwner.onStarted {
            // The export overlay's hidden state is watched apart from the export actions and UI
            // state streams above.
            overlaysViewModel.overlayHiddenFlow(Overlay.Export).collect(ExportHiddenCollector(this@CanvasFragment))
        }

        viewLifecycleOwner.onStarted {
            appViewModel.roundedCornerVerticalPadding.collect(RoundedCornerCollector(this@CanvasFragment))
        }

        listenFragmentViewModelEvents()
    }

  /**
   * Created with the fragment, so it can collect ticks across lifecycle steps; onViewStateRestored
   * sends the view-state tick.
   */
  private val loadDrawingLatch = LoadDrawingLatch { onLoadDrawingLatch() }






  /**
   * Builds the whole UI wiring for the current view. The order matters: state is restored before
   * the controller reads it, the controller exists before the spatial wheel listens to it, and the
   * latch tick comes last.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    Timber.i("onViewStateRestored")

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
      importHandler.events.collect(ImportMenuEventCollector(this@CanvasFragment))
    }

    // toMutableList() at the overlayViews argument makes a fresh copy, so changes the controller
    // makes to its overlay list do not reach the local list.
    uiController = ConceptsUIController(
      _activity = requireActivity() as AppCompatActivity,
      _screenRoot = binding.canvasView,
      controlsViewModel = controlsViewModel,
      galleryRepository = galleryRepository,
      importExport = importExport,
      _popupContainer = binding.tapToDismissContainer,
      items = overlayViews.toMutableList(),
      appViewModel = appViewModel,
      alertDialogs = alertDialogs,
      layoutDataPersistence = layoutDataPersistence,
      userRating = userRating,
      bugsnagStateRecorder = bugsnagStateRecorder,
      _headerBar = headerBar,
      _canvasActionsView = overlaysContainer.importView,
      _importImagesView = binding.importImages,
      _blankingView = blankingView,
      userPrefs = userPrefs,
      canvasController = canvasController,
      canvasElements = canvasElements,
      stylusManager = stylusManager,
      clipboardFilePath = appClipboard.objectFilePath(),
      overlaysViewModel = overlaysViewModel,
      quickClearOverlay = quickClearOverlay,
      pdfImportViewModel = pdfImportViewModel,
      haptics = stylusHaptics,
      palette = palette,
      toolIcons = toolIcons,
      brushPacks = brushPacks,
      _canvasViewModel = canvasViewModel,
      lifecycleScope = viewLifecycleOwner.lifecycleScope,
      _viewModel = viewModel,
      _notificationsViewModel = notificationsViewModel,
      canvasArguments = canvasArguments,
      analytics = analytics,
      importController = importController,
      _distractionFreeButton = binding.distractionFreeModeOff,
      airActionShortcuts = airActionShortcuts,
      _toolWheelView = toolWheelView,
      _spatialToolWheelView = spatialToolWheel,
      optionsPositioning = optionsPositioning,
      _colorWheelView = colorWheelView,
      _toolBarView = toolBarView,
      _layersView = layersView,
      _spatialLayersView = spatialLayers,
      _precisionView = precisionView,
      _spatialPrecisionView = spatialPrecision,
      toolWheelAnimation = toolWheelAnimation,
      startupBehavior = startupBehavior,
      upgrades = upgrades,
    )

    // The !! cannot fail because uiController was assigned on the line above. When
    // spatialToolWheel is null the safe call skips this wiring.
    spatialToolWheel?.setEventListener(uiController!!, optionsPositioning)

    // Set after construction because brushesOverlay is not a constructor parameter; code that runs
    // before this line sees it unset.
    uiController?.setBrushesOverlay(brushesOverlay)

    // LoadDrawingCallback is created with selector 0 for loading a drawing and 1 for finding
    // imports, while the latch's own instance uses 2, so one callback class serves all three
    // roles.
    binding.importImages.setDependencies(
      viewModel = importImagesViewModel,
      allowMultipleImages = true,
      lifecycleOwner = viewLifecycleOwner,
      grantPermissionAction = { requestImportPermission() },
      noPermissionAction = { requestImportPermissionOrOpenSettings() },
      handleSelectedImages = { uris: List<android.net.Uri> -> importUris(uris) },
    )

    // Runs after the handler, the controller and the import list are wired, so anything the latch
    // starts through its callback finds them already in place.
    loadDrawingLatch.tick(loadDrawingLatch.onViewStateRestored)
  }








    override fun surfaceCreated() {
        Timber.d("surfaceCreated")
        // This passes the latch's own onSurfaceCreated value into tick, so the latch records which
        // event occurred.
        loadDrawingLatch.tick(loadDrawingLatch.onSurfaceCreated)
    }

    override fun surfaceResized(width: Int, height: Int) {
        Timber.d("surfaceResized")
        // The safe call drops a resize that arrives while no controller is attached. That resize
        // is not replayed later, so the controller only sees sizes reported after it is set.
        uiController?.orientationChanged(width, height)
    }

}
