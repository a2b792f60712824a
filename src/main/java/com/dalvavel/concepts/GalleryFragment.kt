/*
 * A Hilt-injected gallery screen that holds its view binding, injected repositories and view
 * models, and the activity-result launchers it uses. It also receives pinch-zoom scale events and
 * callbacks from the Drive folder browser dialog. Nearly all view access goes through `binding`,
 * which fails whenever `_binding` is null, so the methods here work only while the view exists.
 * `dismissPopups` hides each popup, resets search to `SearchState.None` and then calls
 * `actionsDismissed`, which hides the actions list before informing `galleryViewModel`.
 */
package com.dalvavel.concepts

import android.app.AlertDialog
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.common.PinchZoomTouchHandler
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.controller.OverlayPositioning
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.ui.GalleryToastElement
import com.dalvavel.concepts.databinding.FragmentGalleryBinding
import com.dalvavel.concepts.devmode.DevModePopup
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.dragndrop.DragDropShadow
import com.dalvavel.concepts.dragndrop.view.DragDropHandleView
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.GallerySidePanelAdapter
import com.dalvavel.concepts.gallery.GalleryViewCoordinator
import com.dalvavel.concepts.gallery.effects.BlurBackground
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.importsupport.MediaStoreImagesViewModel
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.storage.model.LastDrawing
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment(),
    PinchZoomTouchHandler.ScaleEventListener, DriveFolderBrowserDialogFragment.Listener {

    // region CONSTANTS

    companion object {
        /**
         * Tag `dismissDriveFolderBrowser` uses to find the dialog among child fragments; the
         * dialog must be added under this same string or the lookup returns null and nothing is
         * dismissed.
         */
        private const val DRIVE_FOLDER_BROWSER_DIALOG_TAG = "DriveFolderBrowserDialog"
    }

    // endregion CONSTANTS

    // region VIEW

    private var _binding: FragmentGalleryBinding? = null

    /**
     * Reading any of these lateinit views before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dragDropHandleView: DragDropHandleView
    lateinit var blurBackground: BlurBackground
    lateinit var blankingView: BlankingView
    lateinit var toastElement: GalleryToastElement

    lateinit var alertDialogs: AlertDialogs
    lateinit var accountAlertDialogs: AccountAlertDialogs
    /**
     * Null whenever no alert dialog is being tracked.
     */
    private var currentAlertDialog: AlertDialog? = null
    lateinit var userSupport: UserSupport

    /**
     * Converted once at construction, so it holds the pixel size of a 140 dp thumbnail for this
     * fragment's lifetime.
     */
    private val externalDragThumbnailSize = dpToPx(140)

    // endregion VIEW

    // region DATA
    @Inject
    lateinit var galleryRepo: GalleryRepository

    @Inject
    lateinit var engine: Engine

    @Inject
    lateinit var accountRepo: AccountRepository

    @Inject
    lateinit var miniStore: MiniStore

    @Inject
    lateinit var lastDrawing: LastDrawing

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var importController: ImportController

    @Inject
    lateinit var userRating: UserRating

    @Inject
    lateinit var startup: Startup

    @Inject
    lateinit var conceptsLinks: ConceptsLinks

    @Inject
    lateinit var connectivity: Connectivity

    @Inject
    lateinit var devMode: DevModePopup

    @Inject
    lateinit var overlayPositioning: OverlayPositioning

    @Inject
    lateinit var bugsnagStateRecorder: BugsnagStateRecorder

    /**
     * Both `viewModels()` delegates are scoped to this fragment and created lazily on first
     * access, so they are discarded along with the fragment.
     */
    val galleryViewModel: GalleryViewModel by viewModels()
    private val driveFolderBrowserViewModel: DriveFolderBrowserViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so every fragment in that activity shares one instance and
     * its state survives this fragment being recreated.
     */
    private val importImagesViewModel: MediaStoreImagesViewModel by activityViewModels()

    @Inject
    lateinit var colorStates: ColorStates
    // endregion DATA

    // region VIEW MODELS

    @Inject
    lateinit var viewModel: FragmentsViewModel

    @Inject
    lateinit var whatsNewViewModel: WhatsNewViewModel

    @Inject
    lateinit var reminderViewModel: PurchaseReminderViewModel

    @Inject
    lateinit var notificationsViewModel: NotificationsViewModel

    @Inject
    lateinit var reengagementViewModel: ReengagementViewModel

    @Inject
    lateinit var reverseTrialStartViewModel: ReverseTrialStartViewModel

    @Inject
    lateinit var reverseTrialEndViewModel: ReverseTrialEndViewModel

    @Inject
    lateinit var backupViewModel: BackupViewModel

    @Inject
    lateinit var canvasViewModel: CanvasViewModel

    @Inject
    lateinit var appViewModel: AppViewModel

    @Inject
    lateinit var accountsViewModel: AccountsViewModel

    @Inject
    lateinit var overlaysViewModel: OverlaysViewModel

    @Inject
    lateinit var upgrades: Upgrades

    @Inject
    lateinit var userPrefs: UserPreferences

    @Inject
    lateinit var interstitialViewModel: InterstitialViewModel
    // endregion VIEW MODELS

    private lateinit var fileManagerPermissionLauncher: ActivityResultLauncher<Void?>

    /**
     * Each launcher is lateinit and must be assigned through registerForActivityResult before the
     * fragment is created; launching one earlier throws.
     */
    private lateinit var shareDrawingLauncher: ActivityResultLauncher<Uri?>

    private lateinit var permissionRequest: ActivityResultLauncher<Array<String>>

    /**
     * Four header bar buttons; internal so other classes in the module can check membership with
     * `contains`.
     */
    internal val dismissAppOverlayActions = listOf(
        HeaderBar.Button.Sidebar,
        HeaderBar.Button.Menu,
        HeaderBar.Button.Pro,
        HeaderBar.Button.Export
    )

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Hides the actions list before notifying `galleryViewModel`, so the view is already hidden
     * when the view model reacts.
     */
    internal fun actionsDismissed() {
        binding.galleryActionsList.hidden(true)
        galleryViewModel.actionsDismissed()
    }

    /**
     * The safe cast yields null when no fragment has the tag or it is not a DialogFragment, and
     * the call is then a no-op.
     */
    private fun dismissDriveFolderBrowser() {
        (childFragmentManager.findFragmentByTag(DRIVE_FOLDER_BROWSER_DIALOG_TAG) as? DialogFragment)?.dismiss()
    }

    /**
     * Calls `requireContext`, which throws if the fragment is not attached; `binding` likewise
     * fails once the view is gone.
     */
    internal fun dismissPopups() {
        binding.drawingOptionsPopup.hide()
        binding.gallerySortingList.hide()
        binding.galleryGroupingList.hide()
        // Resets search to `SearchState.None` with a null second argument; the third argument is
        // true only when the screen is not large.
        binding.searchResultsPanel.setSearchState(SearchState.None, null, !requireContext().resources.isLargeScreen())
        // Runs last, so the actions list is hidden and the view model informed after the other
        // popups close.
        actionsDismissed()
    }

    lateinit var headerBar: HeaderBar

    /**
     * Evaluated through `binding` on every read, so it fails whenever `_binding` is null.
     */
    private val appOverlay: AppOverlayView get() = binding.overlaysContainer.appOverlay

    private lateinit var dragShadowBuilder: DragDropShadow

    /**
     * The `!!` throws NullPointerException if read before `_binding` is set or after it is
     * cleared.
     */
    internal val binding get() = _binding!!

    /**
     * Goes through `binding` like `appOverlay`, so it has the same null rule.
     */
    internal val overlaysContainer: GalleryOverlaysContainerView get() = binding.overlaysContainer

    /**
     * Lateinit and internal, so it must be assigned before first use.
     */
    internal lateinit var sidePanelAdapter: GallerySidePanelAdapter

    internal lateinit var galleryViewCoordinator: GalleryViewCoordinator

    internal lateinit var takePictureLauncher: ActivityResultLauncher<Uri?>

    internal lateinit var photoPickerRequest: ActivityResultLauncher<Unit>
}
