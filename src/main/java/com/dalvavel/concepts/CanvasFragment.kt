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
import unnamed.CanvasStateListener
import unnamed.ValueFlow

@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(), SurfaceStateListener, CanvasStateListener, ComponentCallbacks2 {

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
    @Inject lateinit var bytebotFlow: ValueFlow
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
    @Inject lateinit var alertDialogs: AlertDialogs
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
     * loadDrawingLatch's callback reads this field, so it must be assigned before any drawing can
     * finish loading.
     */
    private lateinit var uiController: ConceptsUIController
    /**
     * Null means no close is pending. A non-null value makes the latch close the fragment as soon
     * as loading completes.
     */
    private var closeErrorResId: Int? = null

    private lateinit var questionnaireOverlay: QuestionnaireOverlay

    internal lateinit var parentView: FrameLayout
    internal lateinit var storeView: StoreOverlayView
    /**
     * Null until window layout information has been received, so readers must handle its absence.
     */
    private var windowInfo: WindowLayoutInfo? = null

    private lateinit var canvasArguments: CanvasFragmentArgs

    /**
     * Activity result launchers have to be registered before the fragment reaches STARTED, which
     * is why they are lateinit and not created when needed.
     */
    internal lateinit var photoPickerSingleRequest: ActivityResultLauncher<PickVisualMediaRequest>
    internal lateinit var photoPickerMultipleRequest: ActivityResultLauncher<PickVisualMediaRequest>
    internal lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    private lateinit var permissionRequest: ActivityResultLauncher<String>
    private lateinit var saveDrawingLauncher: ActivityResultLauncher<String>
    private lateinit var shareDrawingLauncher: ActivityResultLauncher<String>
    private lateinit var importHandler: ImportImageMenuHandler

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
     * Both steps run in order: the UI is told that loading finished before any pending close
     * happens. A close requested during loading is therefore deferred until the drawing is in
     * place, instead of tearing down mid-load.
     */
    private val loadDrawingLatch = LoadDrawingLatch {
        uiController.onDrawingFinishedLoading()

        if (closeErrorResId != null) {
            close()
        }
    }
    /**
     * Groups coroutine scopes whose lifetime is tied to the canvas, so they can be closed
     * together.
     */
    private val canvasScopes = CloseableScopes()

    /**
     * Lazy because the pixel conversion depends on display metrics that are read on first access.
     * toInt truncates any fractional pixel.
     */
    private val headerBarHeight by lazy { 56.zdp.toPx().toInt() }
    private val headerBarMargin by lazy { 32.zdp.toPx().toInt() }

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
    private fun cancelXRScope(){
        xrScope?.cancel()
        xrScope = null
    }

    /**
     * The lazy delegate holds one () -> Unit instance for the fragment's lifetime instead of
     * creating a new lambda each time it is read.
     */
    private val objectsVisibilityChanged by lazy {
        {
            // When XR initialisation is not required, nothing happens, and an existing xrScope is
            // neither used nor cancelled.
            if (xrFeature.requiresXRInit) {
                if (canvas.canvasElements.objects().isNotEmpty()) {
                    if (xrScope == null) {
                        // SupervisorJob stops one failed child from cancelling the scope, so later
                        // launches still work. Dispatchers.Default keeps resource loading off the
                        // main thread.
                        xrScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
                    }
                    // Called on every change that leaves objects present, not only when the scope
                    // is first created.
                    xrFeature.initialize()
                    // The loaded object list is read again inside the coroutine, so it reflects
                    // the canvas at launch time. Cancelling xrScope cancels this load as well.
                    xrScope?.launch {
                        parallelMap(canvas.canvasElements.objects()) { object3D ->
                            object3D.loadResources()
                        }
                    }
                } else cancelXRScope()
            }
        }
    }

}
