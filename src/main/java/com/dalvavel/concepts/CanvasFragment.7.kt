/*
 * Hosts the drawing canvas screen: it reads the navigation arguments to open a project drawing,
 * builds the canvas views, and tears them down again in a fixed order. In onCreate it sets up the
 * canvas and interstitial view models from those arguments, starts following window layout changes
 * and registers the activity-result launchers. onCreateView inflates the binding and hides the
 * overlays until needed. onDestroyView cancels jobs and shuts down overlays, the XR panels and
 * view models before it disposes the canvas and drops the binding. It also watches the activity
 * lifecycle and gets configuration and memory callbacks from the context.
 */
package com.dalvavel.concepts

import android.animation.LayoutTransition
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.controller.ConceptsUIController
import com.dalvavel.concepts.controller.OverlayPositioning
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.core.StylusManager
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.databinding.FragmentCanvasBinding
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.haptics.StylusHaptics
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.model.StoreViewModel
import com.dalvavel.concepts.support.HelpShiftUserSupport
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
import com.dalvavel.concepts.toolwheel.view.ToolBarView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CanvasFragmentCallback
import unnamed.NativeLibraryException
import unnamed.ObserverSource

/**
 * Hilt injects the fields below before onCreate's body runs. The class also acts as the surface
 * state listener for the canvas surface view.
 */
@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(),
    SurfaceStateListener,
    ObserverSource,
    ComponentCallbacks2
{
    //<editor-fold desc="Injected properties">
    @Inject
    lateinit var store: Store
    @Inject
    lateinit var toolIcons: ToolIcons
    @Inject
    lateinit var userRating: UserRating
    @Inject
    lateinit var userSupport: HelpShiftUserSupport
    @Inject
    lateinit var precisionView: PrecisionMenuView
    @Inject
    lateinit var toolWheelAnimation: ToolWheelAnimation
    @Inject
    lateinit var palette: PaletteColors
    @Inject
    lateinit var stylusHaptics: StylusHaptics
    @Inject
    lateinit var userPrefs: UserPreferences
    @Inject
    lateinit var upgrades: Upgrades
    @Inject
    lateinit var overlayPositioning: OverlayPositioning
    @Inject
    lateinit var optionsPositioning: OptionsPositioning
    @Inject
    lateinit var stylusManager: StylusManager
    @Inject
    lateinit var startupBehavior: Startup
    @Inject
    lateinit var xrFeature: XRFeature
    //</editor-fold>

    private lateinit var canvasArguments: CanvasFragmentArgs
    // Set in onCreateView and cleared as the last step of onDestroyView, so view access through
    // binding is only valid between those two calls.
    private var _binding: FragmentCanvasBinding? = null
    // Readable from outside but only set here. It is told through viewDestroyed when the view goes
    // away and may be null at that point.
    var uiController: ConceptsUIController? = null
        private set

    // Both jobs are cancelled and reset to null in onDestroyView, so a new view starts without an
    // old collector or load still running.
    private var minMaxCollectorJob: Job? = null
    private var thumbnailLoadJob: Job? = null

    lateinit var toolBarView: ToolBarView
    lateinit var toolWheelView: ToolWheelView

    lateinit var viewModel: FragmentsViewModel
    lateinit var overlaysViewModel: OverlaysViewModel
    lateinit var storeViewModel: StoreViewModel
    lateinit var reengagementViewModel: ReengagementViewModel
    lateinit var pdfImportViewModel: PdfImportViewModel
    lateinit var reminderViewModel: PurchaseReminderViewModel
    lateinit var canvasViewModel: CanvasViewModel
    lateinit var reverseTrialStartViewModel: ReverseTrialStartViewModel
    lateinit var reverseTrialEndViewModel: ReverseTrialEndViewModel
    lateinit var interstitialViewModel: InterstitialViewModel
    lateinit var whatsNewViewModel: WhatsNewViewModel

    //<editor-fold desc="Activity launchers">
    private var permissionRequest: ActivityResultLauncher<String>? = null
    var photoPickerMultipleRequest: ActivityResultLauncher<String>? = null
    var photoPickerSingleRequest: ActivityResultLauncher<String>? = null
    private var shareDrawingLauncher: ActivityResultLauncher<String>? = null
    private var saveDrawingLauncher: ActivityResultLauncher<String>? = null
    var takePictureLauncher: ActivityResultLauncher<String>? = null
    //</editor-fold>

    private lateinit var windowInfo: WindowInfoTracker
    // Anything posted here is dropped in onDestroy by removeCallbacksAndMessages(null).
    private val dialogHandler = Handler()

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
            this.canvasArguments = CanvasFragmentArgs.fromBundle(it)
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
                .collect {
                    restoreViewState(it)
                }
        }

        // Launchers must be registered before the fragment reaches STARTED, which is why they are
        // all created here and not on demand. Each callback sends its result to the matching
        // handler.
        permissionRequest = registerForActivityResult(CanvasFragmentCallback(4)) {
            onPermissionResult(it)
        }

        photoPickerSingleRequest = registerForActivityResult(CanvasFragmentCallback(2)) {
            onPhotoPicked(it)
        }

        photoPickerMultipleRequest = registerForActivityResult(CanvasFragmentCallback(1)) {
            onPhotosPicked(it)
        }

        shareDrawingLauncher = registerForActivityResult(CanvasFragmentCallback(5)) {
            onDrawingShared(it)
        }

        saveDrawingLauncher = registerForActivityResult(CanvasFragmentCallback(5)) {
            onDrawingSaved(it)
        }

        takePictureLauncher = registerForActivityResult(CanvasFragmentCallback(5)) {
            onPictureTaken(it)
        }

        // The view model gets the controller and elements before any view exists, and export is
        // set up from the same elements.
        canvasViewModel.setCanvasController(canvasController)
        canvasViewModel.setCanvasElements(canvasElements)

        exportViewModel.initialise(canvasElements.exportElement())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        Timber.i("onCreateView")

        // The layout is inflated without a parent, so the returned root is attached by the
        // fragment manager.
        _binding = FragmentCanvasBinding.inflate(inflater)
        val activity = requireActivity()

        createSpacialViews()

        // A NativeLibraryException from these calls leaves the canvas and shows a long toast. The
        // remaining view setup below still runs.
        try {
            bugsnagStateRecorder.proUser(appViewModel.isPro())
            binding.canvasSurfaceView.setSurfaceStateListener(this)
            // 20 dp is turned into pixels for the current density before it reaches the surface
            // view.
            binding.canvasSurfaceView.setMaxGestureExclusionHeight(20.dpToPx())
        } catch (exception: NativeLibraryException) {
            appViewModel.exitCanvas()
            Toast.makeText(
                activity, R.string.error_missing_library, Toast.LENGTH_LONG
            ).show()
        }

        keyboardShortcutsViewModel.setCanvasController(canvasController)
        settingsOverlay.setFlowScope(lifecycleScope)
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
        keyboardShortcutsViewModel.setCanvasController(null)

        thumbnailLoadJob?.cancel()
        thumbnailLoadJob = null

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
}
