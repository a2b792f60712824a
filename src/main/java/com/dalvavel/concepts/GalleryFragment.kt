/*
 * A Hilt-injected gallery screen that holds its view binding, injected repositories and view
 * models, and the activity-result launchers it uses. It also receives pinch-zoom scale events and
 * callbacks from the Drive folder browser dialog. Nearly all view access goes through `binding`,
 * which fails whenever `_binding` is null, so the methods here work only while the view exists.
 * `dismissPopups` hides each popup, resets search to `SearchState.None` and then calls
 * `actionsDismissed`, which hides the actions list before informing `galleryViewModel`.
 */
package com.dalvavel.concepts

import android.content.ClipboardManager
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
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.extensions.isDarkMode
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.view.Autohide
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout.LayoutParams
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.dalvavel.concepts.common.view.TipView
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dialog.SyncConflictView
import com.dalvavel.concepts.gallery.dialog.RestoreDialogsKt.restoreDrawingDialog
import com.dalvavel.concepts.gallery.dialog.RestoreDialogsKt.restoreFolderDialog
import com.dalvavel.concepts.importsupport.Camera
import com.dalvavel.concepts.importsupport.importImagesPermission
import com.dalvavel.concepts.importsupport.processClipData
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.goToSettings
import com.dalvavel.concepts.utility.shareConceptsIntent
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import android.graphics.Bitmap
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.extensions.windowSizePx
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.extensions.headerBarBottom
import com.dalvavel.concepts.extensions.windowSizeDp
import com.dalvavel.concepts.gallery.GalleryXKt
import com.dalvavel.concepts.gallery.view.CreateButton
import com.dalvavel.concepts.utility.onStarted
import kotlin.math.roundToInt
import android.view.Gravity
import android.widget.FrameLayout
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.composition.collectAppOverlayActions
import com.dalvavel.concepts.controls.bindHeaderBarDrop
import com.dalvavel.concepts.dialog.InAppBrowserOverlay
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryItem
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.shareUrlIntent
import com.dalvavel.concepts.utility.showErrorNoBrowser
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.gallery.view.SortingView
import com.dalvavel.concepts.utility.tickUsage
import com.dalvavel.concepts.viewmodel.NotificationAction
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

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
    

        /**
         * Private, so only this class can refer to it.
         */
        private const val Name = "GalleryFragment"

        // Arguments
        const val ArgNoAnimateInitialGalleryShow = "ArgNoAnimateInitialGalleryShow"
        /**
         * The key's value is "OnAppearAction", not the constant's name. Code that writes or reads
         * this argument must use the constant so the strings match.
         */
        const val ArgOnAppearAction = "OnAppearAction"
        const val ArgOpenInterstitial = "OpenInterstitial"
        const val ArgScrollWattpadDrawing = "ScrollWattpadDrawing"
    }

    // endregion CONSTANTS

    // region VIEW

    private var _binding: FragmentGalleryBinding? = null

    /**
     * Reading any of these lateinit views before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private var dragDropHandleView: DragDropHandleView? = null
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

    private lateinit var fileManagerPermissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Each launcher is lateinit and must be assigned through registerForActivityResult before the
     * fragment is created; launching one earlier throws.
     */
    private lateinit var shareDrawingLauncher: ActivityResultLauncher<Intent>

    private lateinit var permissionRequest: ActivityResultLauncher<String>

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

    private var dragShadowBuilder: DragDropShadow? = null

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
    internal var sidePanelAdapter: GallerySidePanelAdapter? = null

    internal lateinit var galleryViewCoordinator: GalleryViewCoordinator

    internal lateinit var takePictureLauncher: ActivityResultLauncher<Intent>

    internal lateinit var photoPickerRequest: ActivityResultLauncher<PickVisualMediaRequest>


    /**
     * Maps each trash snackbar kind to its message string resource so showTrashedSnackbar needs
     * only the enum value.
     */
    internal enum class SnackbarType(val msgResId: Int) {
        DrawingDeleted(R.string.drawing_deleted),
        FolderDeleted(R.string.folder_deleted)
    }

    /**
     * Handles exactly one event per call and picks the branch by the event's subtype. Most
     * branches only forward event fields to a view or collaborator.
     */
    internal fun handleGalleryEvent(event: GalleryViewModel.Event) {
        // Only events flagged as breadcrumbs are logged, so frequent UI events do not flood the
        // app log.
        if (event.isBreadcrumb) {
            Timber.i("event: $event")
        }

        // The trailing .let turns this when into an expression, so the compiler needs a branch for
        // every Event subtype. A new subtype will not compile until it is handled here.
        when (event) {
            is GalleryViewModel.Event.OpenDrawing -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    runOpenDrawing(
                        delayFirst = event.delay,
                        drawingId = event.drawingId,
                        projectId = event.folderId,
                        projectSource = event.projectSource,
                        importPath = event.importPath,
                        drawingName = event.drawingName,
                        isNew = event.isNew,
                        autoOpened = event.autoOpened,
                        url = event.url
                    )
                }
            }
            is GalleryViewModel.Event.AutoOpenDrawing -> with(CoroutineScopeExtensions) {
                // The coroutine runs in the fragment's lifecycleScope and is cancelled with that
                // lifecycle. launchWithStackTrace comes into scope from CoroutineScopeExtensions
                // through the with block.
                lifecycleScope.launchWithStackTrace {
                    // The event carries a pair, and its first and second components become the two
                    // arguments.
                    galleryViewModel.autoOpenDrawing(
                        event.autoOpenDrawing.first,
                        event.autoOpenDrawing.second
                    )
                }
            }
            is GalleryViewModel.Event.CheckForGalleryInterstitialOnDrawingClose -> {
                // The interstitial model expects a light flag, so dark mode is inverted. A
                // dark-mode device therefore passes false.
                interstitialViewModel.galleryVisible(!resources.isDarkMode())
            }
            is GalleryViewModel.Event.GalleryLoaded -> {
                interstitialViewModel.galleryLoaded(!resources.isDarkMode())
            }
            is GalleryViewModel.Event.ShareDrawing -> shareDrawing(event.exportFilePath, event.drawingName)
            is GalleryViewModel.Event.EditDrawingName -> binding.galleryPager.activateRenameDrawing(event.drawingId)
            is GalleryViewModel.Event.EditFolderNameMainPanel -> binding.galleryPager.activateRenameSubFolder(event.folderId)
            is GalleryViewModel.Event.EditFolderNameMainHeading -> binding.galleryPager.activateRenameFolderHeading()
            is GalleryViewModel.Event.EditFolderNameGrouped -> binding.galleryPager.activeRenameFolderGrouped(event.folderId)
            is GalleryViewModel.Event.EditFolderNameSidePanel -> binding.sidePanel.activateRenameFolder(event.folderId)
            is GalleryViewModel.Event.RestoreOrDeleteDrawing -> restoreOrDeleteTrashDrawing(
                drawingId = event.drawingId,
                name = event.drawingName
            )
            is GalleryViewModel.Event.RestoreOrDeleteTrashFolder -> restoreOrDeleteTrashFolder(
                folderId = event.folderId,
                name = event.folderName
            )
            is GalleryViewModel.Event.OpenActionsMenu -> openActionsMenu(event.anchoredToFab)
            is GalleryViewModel.Event.ShowSidePanelFolderOptions -> {
                // Side panel positions are relative to the panel, so the panel's left edge is
                // added. For example, an element at left 20 in a panel at left 300 gives a popup
                // at left 320. A null position shows no popup and logs nothing.
                val popUpPosition = binding.sidePanel.getElementPopupPosition(event.folderId)
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpPosition = popUpPosition.copy(left = popUpPosition.left + binding.sidePanel.left),
                            source = DrawingOptionsPopupView.ShowConfig.Source.SidePanelFolder,
                            folderId = event.folderId,
                            drawingId = null
                        )
                    )
                } else Unit
            }
            is GalleryViewModel.Event.ShowDrawingOptions -> {
                // Pager positions are shifted by the pager's left edge, the same as the side panel
                // case. Here a null position is logged as an error with the drawing id and the
                // popup's measured width.
                val popUpPosition = binding.galleryPager.getElementPopupPosition(event.drawingId)
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpPosition = popUpPosition.copy(left = popUpPosition.left + binding.galleryPager.left),
                            source = DrawingOptionsPopupView.ShowConfig.Source.MainPanelDrawing,
                            folderId = event.folderId,
                            drawingId = event.drawingId
                        )
                    )
                } else {
                    Timber.e(
                        IllegalStateException("popUpPosition is null"),
                        "drawingid:${event.drawingId}, measuredWidth:${binding.drawingOptionsPopup.measuredWidth}"
                    )
                }
            }
            is GalleryViewModel.Event.ShowFolderOptions -> {
                // Same as the drawing case, but the popup source is a sub-folder, so drawingId is
                // null. A missing position is logged with the folder id.
                val popUpPosition = binding.galleryPager.getElementPopupPosition(event.folderId)
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpPosition = popUpPosition.copy(left = popUpPosition.left + binding.galleryPager.left),
                            source = DrawingOptionsPopupView.ShowConfig.Source.MainPanelSubFolder,
                            folderId = event.folderId,
                            drawingId = null
                        )
                    )
                } else {
                    Timber.e(
                        IllegalStateException("popUpPosition is null"),
                        "folderId:${event.folderId}, measuredWidth:${binding.drawingOptionsPopup.measuredWidth}"
                    )
                }
            }
            is GalleryViewModel.Event.ShowGroupedFolderOptions -> {
                // The grouped-folder rectangle is passed on with no left offset added. A null
                // result shows nothing.
                val popUpPosition = binding.galleryPager.getGroupedFolderPosition(event.folderId)
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpPosition = popUpPosition,
                            source = DrawingOptionsPopupView.ShowConfig.Source.MainPanelGroupedFolder,
                            folderId = event.folderId,
                            drawingId = null
                        )
                    )
                } else Unit
            }
            is GalleryViewModel.Event.ShowCurrentFolderOptions -> {
                // Uses the pager's current folder heading position. The popup opens only while
                // that position is known.
                val popUpPosition = binding.galleryPager.folderHeadingPosition
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpPosition = popUpPosition,
                            source = DrawingOptionsPopupView.ShowConfig.Source.MainPanelFolderHeading,
                            folderId = event.folderId,
                            drawingId = null
                        )
                    )
                } else Unit
            }
            is GalleryViewModel.Event.FileDroppedFailed -> {
                // Failed drops show their resource message with a long auto-hide, unlike the
                // default used by the other error branches.
                notificationsViewModel.showError(getString(event.errorMsgResId), autohide = Autohide.Long)
            }
            is GalleryViewModel.Event.ShowSortingMenu -> {
                // Acts as a toggle: the event opens the sorting list when it is hidden and closes
                // it when it is shown. It opens only if the pager can report where to anchor it.
                if (binding.gallerySortingList.notVisible()) {
                    val popUpPosition = binding.galleryPager.sortingPopupPosition
                    if (popUpPosition != null) {
                        binding.gallerySortingList.show(
                            event.selectedModeId,
                            event.selectedOrderId,
                            popUpPosition,
                            event.selectedGroupingId
                        )
                    } else Unit
                } else {
                    binding.gallerySortingList.hide()
                }
            }
            is GalleryViewModel.Event.ShowGroupingMenu -> {
                // Works as the same toggle as sorting. The grouping list gets no separate grouping
                // id, only mode and order.
                if (binding.galleryGroupingList.notVisible()) {
                    val popUpPosition = binding.galleryPager.groupingPopupPosition
                    if (popUpPosition != null) {
                        binding.galleryGroupingList.show(
                            event.selectedModeId,
                            event.selectedOrderId,
                            popUpPosition
                        )
                    } else Unit
                } else {
                    binding.galleryGroupingList.hide()
                }
            }
            is GalleryViewModel.Event.UpdateSortingMenu -> {
                // Changes the highlighted selection of an already open list without reopening or
                // moving it.
                binding.gallerySortingList.update(event.selectedModeId, event.selectedOrderId)
            }
            is GalleryViewModel.Event.UpdateGroupingMenu -> {
                binding.galleryGroupingList.update(event.selectedModeId, event.selectedOrderId)
            }
            // DismissPopups and DrawingDeleted are matched without "is" because they are singleton
            // objects with no data.
            GalleryViewModel.Event.DismissPopups -> {
                dismissPopups()
            }
            GalleryViewModel.Event.DrawingDeleted -> {
                showTrashedSnackbar(SnackbarType.DrawingDeleted)
            }
            is GalleryViewModel.Event.FolderDeleted -> {
                showTrashedSnackbar(SnackbarType.FolderDeleted)
            }
            is GalleryViewModel.Event.ShowSyncConflictDialog -> {
                // The light flag is passed as a nullable value here. SyncConflictListener keeps
                // both the fragment and the event, so the user's choice can be tied back to that
                // drawing.
                alertDialogs.showSyncConflict(
                    parent = binding.galleryMain,
                    name = event.drawingName,
                    light = appViewModel.lightTheme.value,
                    resultCallback = { resolution -> galleryViewModel.resolveSyncConflict(event.drawingId, resolution) }
                )
            }
            is GalleryViewModel.Event.ConfirmDisconnectDriveGallery -> {
                // The dialog text is built from paragraphs: the base message always comes first,
                // then an optional unsynced-drawings paragraph, then an optional backup notice.
                val messages = arrayListOf(getString(com.dalvavel.concepts.gallery.R.string.disconnect_drive_message))
                // unsyncedCount is passed twice: once to pick the plural form and once as the
                // number formatted into the text. For example, a count of 3 with backup enabled
                // gives three paragraphs.
                if (event.unsyncedCount > 0) {
                    messages.add(
                        resources.getQuantityString(
                            com.dalvavel.concepts.gallery.R.plurals.disconnect_drive_unsynced,
                            event.unsyncedCount,
                            event.unsyncedCount
                        )
                    )
                }
                if (event.backupEnabled) {
                    messages.add(getString(com.dalvavel.concepts.gallery.R.string.disconnect_drive_backup_notice))
                }

                // The collected paragraphs are joined with blank lines between them.
                alertDialogs.showConfirmation(
                    binding.galleryMain,
                    appViewModel.lightTheme.value,
                    titleId = com.dalvavel.concepts.gallery.R.string.disconnect_drive_title,
                    message = messages.joinToString("\n\n"),
                    okId = com.dalvavel.concepts.gallery.R.string.disconnect_drive_confirm,
                    cancelId = com.dalvavel.concepts.gallery.R.string.disconnect_drive_cancel,
                    onConfirm = { galleryViewModel.confirmDisconnectDriveGallery() }
                )
            }
            is GalleryViewModel.Event.UnavailableSourceTapped -> {
                showMessageForUnavailableSource(event.projectSource)
            }
            is GalleryViewModel.Event.Error -> {
                // When extra is non-null it is formatted into the resource string. Otherwise the
                // resource string is used as it stands.
                val msg = event.extra?.let {
                    resources.getString(event.msgResId, it)
                } ?: resources.getString(event.msgResId)
                notificationsViewModel.showError(msg)
            }
            is GalleryViewModel.Event.ErrorLowDiskSpace -> {
                notificationsViewModel.showLowDiskSpaceNotification(resources)
            }
            is GalleryViewModel.Event.ErrorMsg -> {
                notificationsViewModel.showError(event.msg)
            }
            is GalleryViewModel.Event.Info -> {
                // Info events go through the same showError path, passing the resource id directly
                // rather than a resolved string.
                notificationsViewModel.showError(event.msgResId)
            }
        }.let { /* exhaustive */ }
    }



    /**
     * The undo action tells the view model whether a folder or a drawing was trashed, based on the
     * snackbar type: FolderDeleted passes true and DrawingDeleted passes false.
     */
    private fun showTrashedSnackbar(type: SnackbarType) {
        Snackbar.make(
            binding.mainPaneContainer,
            binding.mainPaneContainer.resources.getText(type.msgResId),
            Snackbar.LENGTH_LONG
        ).setAction(R.string.undo) {
            showTrashedSnackbarAction(type, this, it)
        }.show()
    }

    internal fun showGallery() {
        // Child index 1 of galleryRoot holds the gallery content; the guard skips the assignment
        // when that child is already shown.
        if (binding.galleryRoot.displayedChild != 1) binding.galleryRoot.displayedChild = 1
    }

    /**
     * Toggles the actions list. When it is hidden, the list is placed bottom-centre on phones or
     * top-left otherwise and then shown; when it is visible, the tap closes it through
     * actionsDismissed.
     */
    private fun openActionsMenu(fromSmartphone: Boolean) {
        if (binding.galleryActionsList.notVisible()) {
            if (fromSmartphone) {
                binding.galleryActionsList.setAtBottomCentre()
            } else {
                binding.galleryActionsList.setAtTopLeft()
            }
            binding.galleryActionsList.hidden(false)
        } else actionsDismissed()
    }

    internal fun openAppDialog(option: AppMenuOption) {
        viewModel.showAppDialog(option)
    }

    private fun openDrawing(
        source: ProjectSource,
        galleryToOpen: GalleryId,
        galleryToReturn: GalleryId,
        drawingId: String,
        path: GalleryViewModel.ImportPath,
        drawingName: String,
        newDrawing: Boolean,
        showBackNavOnActionBar: Boolean,
        delay: Duration = 0.milliseconds
    ) {
        Timber.d("openDrawing: [$galleryToOpen] $drawingId, $path, new $newDrawing")
        // Runs openDrawingRoutine in the view lifecycle scope, so the work stops if the view is
        // destroyed before it finishes. The delay defaults to zero.
        viewLifecycleOwner.lifecycleScope.launch {
            runOpenDrawing(
                delay,
                GalleryId(drawingId),
                galleryToOpen,
                source,
                path,
                drawingName,
                newDrawing,
                false,
                null
            )
        }
    }

    /**
     * Reads the clipboard with processClipData and imports every item with no target (importInto
     * is null), tagged as a clipboard source.
     */
    internal fun pasteFromClipboard() {
        val context = requireActivity()
        val clipboardManager = context.getSystemService(ClipboardManager::class.java)
        val clipData = clipboardManager.primaryClip?.processClipData(context) ?: return
        importController.importFromClipboard(
            clipData.items,
            position = null,
            source = ImportController.Source.Clipboard
        )
    }

    /**
     * Callback roles: Lambda0 confirms a restore, Lambda1 confirms a delete, and Lambda2 clears
     * currentAlertDialog when the dialog closes.
     */
    private fun restoreOrDeleteTrashDrawing(drawingId: GalleryId, name: String) {
        currentAlertDialog = restoreDrawingDialog(
            requireContext(),
            drawingId,
            name,
            ::restoreOrDeleteTrashDrawingLambda0,
            ::restoreOrDeleteTrashDrawingLambda1,
            ::restoreOrDeleteTrashDrawingLambda2
        )
        currentAlertDialog?.show()
    }

    /**
     * Uses the same three callback roles as the drawing version, applied to trashed folders.
     */
    private fun restoreOrDeleteTrashFolder(folderId: GalleryId, name: String) {
        currentAlertDialog = restoreFolderDialog(
            requireContext(),
            folderId,
            name,
            ::restoreOrDeleteTrashFolderLambda0,
            ::restoreOrDeleteTrashFolderLambda1,
            ::restoreOrDeleteTrashFolderLambda2
        )
        currentAlertDialog?.show()
    }

    /**
     * Treats drawingId as a file path. FileProvider turns it into a content URI under the app's
     * authority, and the displayName query parameter carries the file name for the receiving app.
     */
    private fun shareDrawing(drawingId: String, fileName: String) {
        val providerFile = FileProvider.getUriForFile(
            requireContext(),
            "com.dalvavel.concepts",
            File(drawingId)
        )
        val uri = providerFile.buildUpon().appendQueryParameter("displayName", fileName).build()
        val intent = shareConceptsIntent("Share", uri)
        shareDrawingLauncher.launch(intent)
    }

    /**
     * Tints the overlay with the colour pair chosen by the inverse of dark mode, so true means a
     * light theme. It then shows the overlay and records the open App overlay and its view with
     * overlaysViewModel.
     */
    internal fun showAppOverlay(appDialogOption: AppMenuOption) {
        val colorPair = colorStates.colorPair(!resources.isDarkMode())
        appOverlay.tintContent(colorPair.first, colorPair.second)
        appOverlay.show(appDialogOption)
        overlaysViewModel.open(Overlay.App, appDialogOption.viewShown)
    }

    internal fun showDriveFolderBrowser() {
        // The tag lookup stops a second browser dialog from stacking on the first when this is
        // called again, for example on a double tap.
        if (childFragmentManager.findFragmentByTag("DriveFolderBrowserDialog") == null) {
            DriveFolderBrowserDialogFragment().show(childFragmentManager, "DriveFolderBrowserDialog")
        }
    }

    /**
     * Handles a project source that cannot be used. Public storage asks for all-files access,
     * Drive starts a connection, and private or trash sources need nothing.
     */
    private fun showMessageForUnavailableSource(source: ProjectSource) {
        when (source) {
            ProjectSource.LocalPublic -> {
                // The all-files-access settings action exists only from Android 11 (API level R)
                // onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val dialog = AlertDialog.Builder(
                        activity,
                        com.dalvavel.concepts.common.R.style.dialog_style
                    )
                        .setTitle(R.string.permission_required_for_public_storage_title)
                        .setOnDismissListener {
                            // Clears the tracked dialog whichever way it was closed.
                            currentAlertDialog = null
                        }
                        .setMessage(R.string.permission_required_for_public_storage_message)
                        .setPositiveButton(getString(android.R.string.ok)) { dialog, which ->
                            val intentAllFilesAccess = Intent(
                                Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                            )
                            fileManagerPermissionLauncher.launch(intentAllFilesAccess)
                        }.setNegativeButton(getString(android.R.string.cancel)) { _, _ ->
                        }.create()
                    currentAlertDialog = dialog
                    currentAlertDialog?.show()
                } else {
                    error("Android version <= 10")
                }
            }
            ProjectSource.GDrive -> galleryViewModel.onConnectGoogleDrive()
            ProjectSource.LocalPrivate,
            ProjectSource.Trash -> Unit
        }
    }

    internal fun showGetStartedTip() {
        // Posting defers the work until after layout, so the bottom and top values are measured
        // positions rather than zeros.
        view?.post {
            // Offset from galleryMain's bottom up to addButton's top, plus 10 dp. For example,
            // bottom 1000 px, button top 880 px and a density of 2 give 120 + 20 = 140 px.
            var anchorY = binding.galleryMain.bottom - binding.addButton.top + 10.dpToPx()
            val x = TipView(
                context = requireContext(),
                yOffset = anchorY,
                lightTheme = !requireContext().resources.isDarkMode(),
                title = com.dalvavel.concepts.interstitial.R.string.reverse_trial_tip_get_started_title,
                details = com.dalvavel.concepts.interstitial.R.string.reverse_trial_tip_get_started_details,
                colorStates = colorStates
            )
            // The tip view covers the whole gallery area.
            binding.galleryMain.addView(x, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    internal fun showNewsletterDialog(lightMode: Boolean) {
        // Waits half a second, then clears the one-off flag before showing the dialog, so the
        // signup is not offered again.
        galleryViewModel.viewModelScope.launch {
            delay(500.milliseconds)
            userPrefs.clearOneOffEvent("KeyShowNewsletterSignup")
            NewsletterDialogFragment.newInstance(lightMode)
                .show(parentFragmentManager, "NewsletterDialogFragment")
        }
    }

    private fun onViewCreatedLambda3() {
        // If the system would show a rationale, the permission is requested again. Otherwise the
        // user is sent to app settings, since a further request would show no prompt.
        if (shouldShowRequestPermissionRationale(importImagesPermission)) {
            permissionRequest.launch(importImagesPermission)
        } else {
            goToSettings()
        }
    }

    private fun onViewCreatedLambda1() {
        viewModel.showOneOffsStore()
    }

    private fun onViewCreatedLambda4() {
        permissionRequest.launch(importImagesPermission)
    }

    /**
     * Only ACTION_DOWN counts, so each gesture reports one gallery interaction. Returning false
     * leaves the event unconsumed, so the gallery still receives the touch.
     */
    private fun onViewCreatedLambda0(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            overlaysViewModel.galleryInteraction()
        }
        return false
    }

    /**
     * Only the first picked URI is imported; an empty list shows the photo-import error instead.
     */
    private fun onViewCreatedLambda5(uris: List<Uri>) {
        val uri = uris.firstOrNull()
        if (uri != null) importController.importFromUri(
            uri, ImportController.Source.Photos
        ) else notificationsViewModel.showError(R.string.error_failed_to_import_photos)
    }

    /**
     * Must only be used for ShowSyncConflictDialog events, because the cast fails for any other
     * event type.
     */
    private fun handleGalleryEventLambda7(
        event: GalleryViewModel.Event,
        useDrive: SyncConflictView.Resolution
    ) {
        galleryViewModel.resolveSyncConflict(
            (event as GalleryViewModel.Event.ShowSyncConflictDialog).drawingId,
            useDrive
        )
    }

    private fun handleGalleryEventLambda8() {
        galleryViewModel.confirmDisconnectDriveGallery()
    }

    /**
     * A null URI means the picker was closed without a choice.
     */
    private fun onCreateLambda3(uri: Uri?) {
        if (uri != null) {
            importController.importFromUris(listOf(uri))
        } else {
            Timber.d("No media selected")
        }
    }

    /**
     * On RESULT_OK, the photo is imported from the file path given by Camera.cameraCacheFile. Any
     * other result code is logged as a cancelled capture.
     */
    private fun onCreateLambda4(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) importController.importFromCamera(
            Camera.INSTANCE.cameraCacheFile(
                requireContext()
            ).absolutePath
        ) else Timber.d("take picture cancelled")
    }

    /**
     * enablePublicFolder runs for every result code; the code itself is only logged.
     */
    private fun onCreateLambda2(result: ActivityResult) {
        Timber.d("file manager permission result ${result.resultCode}")
        galleryViewModel.enablePublicFolder()
    }

    /**
     * Passes the permission outcome to the import-images view.
     */
    private fun onCreateLambda0(granted: Boolean) {
        binding.importImages.permissionResult(granted)
    }

    private fun onCreateLambda1(result: ActivityResult) {
        Timber.d("drawing shared")
    }

    private fun restoreOrDeleteTrashDrawingLambda2() {
        currentAlertDialog = null
    }

    private fun restoreOrDeleteTrashDrawingLambda1(id: GalleryId) {
        galleryViewModel.confirmDeleteTrashDrawing(id)
    }

    private fun restoreOrDeleteTrashDrawingLambda0(id: GalleryId) {
        galleryViewModel.confirmRestoreTrashDrawing(id)
    }

    private fun restoreOrDeleteTrashFolderLambda2() {
        currentAlertDialog = null
    }

    private fun restoreOrDeleteTrashFolderLambda1(id: GalleryId) {
        galleryViewModel.confirmDeleteTrashFolder(id)
    }

    private fun restoreOrDeleteTrashFolderLambda0(id: GalleryId) {
        galleryViewModel.confirmRestoreTrashFolder(id)
    }

    internal fun showHideSidePanel(visibility: GalleryViewModel.SidePanelVisibility) {
        // Does nothing while sidePanelAdapter is null; otherwise the adapter is adapted into the
        // listener the side panel needs.
        sidePanelAdapter?.let {
            binding.mainPaneContainer.showSidePanel(visibility, it::clearDropTarget)
        }
    }

    // Undo action of the trashed snackbar: restores whatever was last deleted
    private fun showTrashedSnackbarAction(type: SnackbarType, fragment: GalleryFragment, view: View) {
        // Dispatch depends only on the type, and the calls go to the view model of the fragment
        // passed in rather than to this instance's own property.
        when (type) {
            SnackbarType.DrawingDeleted -> fragment.galleryViewModel.restoreLastDeletedDrawing()
            SnackbarType.FolderDeleted -> fragment.galleryViewModel.restoreLastDeletedFolder()
        }
    }

    //region newsletter
    internal fun signUpToNewsletter(emailAddress: String?, referrer: String) {
        // The coroutine belongs to the app view model's scope rather than to this fragment, so it
        // keeps running if the fragment is destroyed and is cancelled only when that view model is
        // cleared. The result is not read here.
        appViewModel.viewModelScope.launch {
            accountRepo.signUpToNewsletter(emailAddress, referrer)
        }
    }
    //end region

    internal suspend fun updateBlurredBackground(content: GalleryRepository.MainPanelContent) {

        // Blurred Background, taken from the first drawing's thumbnail or a 1x1 empty bitmap
        val firstDrawingId = content.flatList.firstDrawing(content.groupingLists)
        // There are two separate fallbacks. If firstDrawing returns null, for example when the
        // panel holds only folders, the outer elvis supplies the empty 1x1 bitmap. If an id exists
        // but loadThumbnail yields null, the inner elvis supplies it instead. This function
        // suspends while the thumbnail loads, so callers must run it from a coroutine.
        val bitmap: Bitmap =
            firstDrawingId?.let { id ->
                galleryRepo.loadThumbnail(id, null)?.bitmap ?: BitmapX.empty(1, 1)
            } ?: BitmapX.empty(1, 1)

        // The new source bitmap is handed over first, and only then is the backdrop applied to
        // binding.backgroundBlur using the window size in pixels read from resources.
        blurBackground.updateBlurBitmap(bitmap)
        blurBackground.setBlurredBackground(
            windowSizePx(resources), binding.backgroundBlur
        )
    }
    //end region


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sends the new width in dp and the multi-window flag on each configuration change.
        // onResume sends the same pair again.
        galleryViewModel.windowWidthChanged(newConfig.screenWidthDp, requireActivity().isInMultiWindowMode)
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onAppearAction: ${appViewModel.onGalleryAppearAction}")

        // Launchers must be registered before the fragment is started, as the Activity Result API
        // requires.
        permissionRequest = registerForActivityResult(RequestPermission(), ::onCreateLambda0)

        // dpToPx scales by display density, so 50 dp becomes 100 px at a density of 2.
        galleryViewCoordinator = GalleryViewCoordinator(50.dpToPx())

        shareDrawingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        // Initialize File Manager permission launcher
        fileManagerPermissionLauncher =
            registerForActivityResult(StartActivityForResult(), ::onCreateLambda2)

        photoPickerRequest =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onCreateLambda3)

        takePictureLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCreateLambda4)

        // Tied to the fragment's lifecycle rather than the view's, so this collection survives
        // view recreation. initialize() finishes before collection starts. The first fileSystemReady
        // emission (the non-empty list of ready sources) runs the initial data scan.
        lifecycleScope.launch {
            galleryViewModel.initialize()
            galleryViewModel.fileSystemReady.map { it.isNotEmpty() }.distinctUntilChanged().collect(InitialDataScanCollector(this@GalleryFragment))
        }
        galleryViewModel.setSearchElements(engine.galleryElements)
        // Paired with setAnalytics(null) in onDestroy.
        galleryRepo.setAnalytics(engine.analytics)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // Inflated without attaching; the returned root is attached by the fragment manager.
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)

        sidePanelAdapter = GallerySidePanelAdapter(requireContext(), galleryRepo::loadThumbnail)

        val handle = DragDropHandleView(requireContext())
        // The shadow is drawn from the handle view with a factor of 0.5f and painted in the
        // drag_shadow colour.
        val dragShadow = DragDropShadow(
            resources,
            handle,
            0.5f
        ).apply {
            setShadowPaint(requireContext().getColor(R.color.drag_shadow))
        }

        dragDropHandleView = handle
        dragShadowBuilder = dragShadow

        val scaleRange = 10.0f..1.0f
        // The stored zoom level seeds both the touch handler and the pager so they start in
        // agreement. The handler works with pinch scales from 1.0 to 4.0.
        val zoomLevel = galleryViewModel.getZoomLevel()
        binding.galleryPager.setDependencies(
            PinchZoomTouchHandler(
                requireContext(),
                1.0f..4.0f,
                scaleRange,
                zoomLevel.toFloat(),
                this
            ),
            zoomLevel
        )

        val sidePanel = binding.sidePanel
        // Top padding moves the side panel's content below the header bar plus its margin. The
        // other three paddings keep their values.
        sidePanel.setPadding(
            sidePanel.paddingLeft,
            resources.headerBarBottom() +
                resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_margin),
            sidePanel.paddingRight,
            sidePanel.paddingBottom
        )
        // Starts disabled; nothing in this method enables it.
        binding.addButton.isEnabled = false
        blurBackground.setBlurredBackground(
            windowSizePx(resources),
            binding.backgroundBlur
        )

        // Each onStarted block collects while the view lifecycle is started.
        viewLifecycleOwner.onStarted {
            galleryViewModel.events.collect(GalleryEventCollector(this@GalleryFragment))
        }

        viewLifecycleOwner.onStarted {
            galleryViewModel.drawingsCountFlow.collect {
                Timber.d("drawingCountFlow: $it")
            }
        }

        binding.sidePanel.setAdapter(sidePanelAdapter)

        viewLifecycleOwner.onStarted {
            // The hover listener is set inside the started block, before collection begins.
            binding.addButton.setOnHoverListener(HandHover(requireContext()))
            binding.addButton.events.collect(CreateButtonEventCollector(this@GalleryFragment))
        }

        binding.galleryActionsList.setEntryOptions(GalleryXKt.galleryActionsList())

        binding.galleryActionsList.setAnchorView(binding.addButton)

        viewLifecycleOwner.onStarted {
            viewModel.events.collect(FragmentsEventCollector(this@GalleryFragment))
        }

        binding.drawingOptionsPopup.listener = galleryViewModel


        return binding.root
    }

    /**
     * Removes the analytics given to the repo in onCreate, so the repo holds no reference to it
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        galleryRepo.setAnalytics(null)
    }

    /**
     * Every teardown step goes through binding, so all of them must run before _binding is set to
     * null. super is called last.
     */
    override fun onDestroyView() {
        galleryViewCoordinator.clearDependencies()
        binding.overlaysContainer.shutdown()
        binding.touchInterceptor.setOnTouchListener(null)
        binding.galleryPager.clearReferences()

        binding.sidePanel.setAdapter(null)
        sidePanelAdapter = null
        dragDropHandleView = null
        dragShadowBuilder = null
        _binding = null

        super.onDestroyView()
    }

    override fun onDriveFolderChosen() {
        val folderId = driveFolderBrowserViewModel.selectedFolderId
        // A null selection does nothing. If a Drive root already exists, a dialog asks first:
        // Cancel keeps the current root and leaves the browser open, while OK sets the new root
        // and dismisses the browser. With no existing root, both steps happen at once.
        if (folderId != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (galleryViewModel.hasGDriveGalleryRoot()) {
                    AlertDialog.Builder(requireActivity(), com.dalvavel.concepts.common.R.style.dialog_style)
                        .setTitle(R.string.drive_folder_change_root_title)
                        .setMessage(R.string.drive_folder_change_root_message)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            galleryViewModel.setGDriveGalleryRoot(folderId)
                            dismissDriveFolderBrowser()
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                } else {
                    galleryViewModel.setGDriveGalleryRoot(folderId)
                    dismissDriveFolderBrowser()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
        // A null token removes every pending callback and message, not just one kind.
        delayHandler.removeCallbacksAndMessages(null)
        // Overlays close only when the fragment is being removed, not on an ordinary pause.
        if (isRemoving) {
            overlaysViewModel.closeAll()
        }

        // The backup button is looked up in the activity's decor view and may not be there, so the
        // call is null-safe.
        val backupButton = requireActivity().window.decorView.findViewById<View>(R.id.backupButton)
        backupButton?.clearAnimation()

    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // Width and multi-window state are read again because they may have changed while the
        // fragment was not resumed.
        galleryViewModel.windowWidthChanged(
            windowSizeDp(resources).x,
            requireActivity().isInMultiWindowMode
        )
        binding.importImages.onResume()
        // Marks the app as outside the canvas, then repaints the header bar with the gallery
        // background and default text colours.
        appViewModel.setInCanvas(false)
        overlayPositioning.onCanvas(false)
        val backgroundColor =
            headerBar.context.getColor(com.dalvavel.concepts.common.R.color.gallery_background_alpha)
        headerBar.updateBackground(
            TintColors(
                backgroundColor = backgroundColor,
                foregroundColor = requireContext().getColor(com.dalvavel.concepts.common.R.color.text_color_default),
                borderColor = backgroundColor
            )
        )
        bugsnagStateRecorder.screen("GalleryFragment")
    }

    override fun onScaleEnded(currentScale: Float) {
        // roundToInt rounds halves up, so 2.5 becomes 3 and 2.4 becomes 2, which turns the 1.0 to
        // 4.0 pinch scale into levels 1 to 4.
        val zoomLevel = currentScale.roundToInt()
        Timber.d("onScaleEnded $zoomLevel")
        // The final level is sent with true, while intermediate levels from onScaled use the
        // default argument.
        galleryViewModel.zoomLevelChanged(zoomLevel, true)
    }

    override fun onScaled(currentScale: Float): Boolean {
        val zoomLevel = currentScale.roundToInt()
        Timber.d("onScaled: $zoomLevel")
        galleryViewModel.zoomLevelChanged(zoomLevel, false)
        // The pager's answer for this level is handed back to the touch handler as this callback's
        // result.
        return binding.galleryPager.onScaled(zoomLevel)
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen.
        appViewModel.clearAllBlockingReasons()
    }


    override fun onViewCreated(view: View, savedViewInstanceState: Bundle?) {
        super.onViewCreated(view, savedViewInstanceState)

        // Gives the overlay container a layout manager built from size definitions for the in-app
        // browser and app overlays, each taken from the current resources.
        overlaysContainer.setOverlaysLayoutManager(
            overlaysContainer.createOverlaysLayoutManager(
                mapOf(
                    Overlay.InAppBrowser to InAppBrowserOverlay.sizeDefinition(resources),
                    Overlay.App to AppOverlayView.sizeDefinition(resources),
                ),
            ),
        )
        // Passes references to the views, adapter and gallery view model, plus a callback, so the
        // coordinator can act on them directly.
        galleryViewCoordinator.setDependencies(
            galleryRootView = binding.root,
            sidePanelView = binding.sidePanel,
            mainPanelView = binding.galleryPager,
            overlaysContainer = binding.overlaysContainer,
            dragDropHandleView = dragDropHandleView,
            dragShadowBuilder = dragShadowBuilder,
            sidePanelAdapter = sidePanelAdapter,
            galleryViewModel = galleryViewModel,
            dismissPopups = ::dismissPopups,
        )

        // The search state is shown as a modal only on screens that are not large.
        galleryViewModel.showSearchStateModal(!resources.isLargeScreen())
        // Any touch asks the overlays view model to hide the keyboard; returning false leaves the
        // event unconsumed, so views beneath still receive it.
        binding.touchInterceptor.setOnTouchListener(::onViewCreatedLambda0)
        // Each onStarted block holds one collector, because collect suspends until its flow
        // completes, and a second collector in the same block would not run while the first one is
        // active.
        viewLifecycleOwner.onStarted {
            viewLifecycleOwner.tickUsage(userPrefs)
        }
        viewLifecycleOwner.onStarted {
            // The events object is fetched once per start, and that same object is passed to the
            // handler with every event.
            devMode.events().let { events ->
                events.flow.collect { event ->
                    onDevModeEvent(event, events)
                }
            }
        }
        viewLifecycleOwner.onStarted {
            binding.galleryPager.screenSize.collect(ScreenSizeCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            // Only the in-app browser state and the overlay list are kept, and repeats are
            // dropped, so changes to other state fields do not call the handler again.
            overlaysViewModel.state.map { it.visibleOrder }
                .distinctUntilChanged()
                .collect(OverlaysCollector(this@GalleryFragment))
        }

        overlaysContainer.bindHeaderBarDrop(overlaysViewModel, headerBar, viewLifecycleOwner)

        viewLifecycleOwner.onStarted {
            overlaysContainer.inAppBrowser.events.collect { event ->
                onInAppBrowserEvent(event)
            }
        }
        viewLifecycleOwner.onStarted {
            binding.galleryActionsList.actions.collect(ActionsCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            headerBar.searchStateFlow.collect(SearchStateCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            headerBar.events.collect(HeaderEventCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            binding.searchResultsPanel.searchStateFlow.collect(LargeScreenSearchCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            binding.searchResultsPanel.eventsFlow.collect(SearchResultEventCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            galleryViewModel.searchDataFlow.collect(SearchDataCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            importController.outputEvents.collect(ImportOutputCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            binding.galleryPager.events.collect(FolderEventCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            sidePanelAdapter?.events?.collect(SidePanelEventCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            // Only states with a long-pressed element pass; DragStateCollector needs the element
            // (third) to be non-null, and a Triple with a null element is dropped.
            combine(
                binding.galleryPager.dragStateFlow,
                galleryViewModel.selectedFolder.map { it.folder },
                galleryViewModel.longPressedElement,
                ::Triple,
            )
                .filter { it.third != null }
                .collect(DragStateCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            binding.galleryPager.mainPanelEvents.collect(ListTapCollector(this@GalleryFragment))
        }
        // Passes only while the side panel drag is active and a long-pressed element is present; a
        // null element or an inactive drag is filtered out.
        viewLifecycleOwner.onStarted {
            combine(
                binding.sidePanel.dragStateFlow,
                galleryViewModel.longPressedElement,
                ::Pair,
            )
                .distinctUntilChanged()
                .filter { (_, element) -> element is GalleryViewModel.LongPressedElement.SidePanelFolder }
                .map { (dragState, element) -> dragState to element!! }
                .collect(SidePanelDragCollector(this@GalleryFragment))
        }
        // Like the other collectors, this one is started on viewLifecycleOwner.
        viewLifecycleOwner.onStarted {
            collectAppOverlayActions(
                appOverlay,
                userSupport = userSupport,
                conceptsLinks = conceptsLinks,
                overlaysViewModel = overlaysViewModel,
                fragmentsViewModel = viewModel,
            )
        }
        val appearAction = appViewModel.onGalleryAppearAction
        Timber.d("appearAction $appearAction")
        // The when covers null, so the pending intent is processed only when there is no appear
        // action.
        when (appearAction) {
            OnAppearAction.ShowStoreOneOffs -> {
                // Opening the one-offs store tab is posted 50 ms later on the main thread instead
                // of running inside onViewCreated.
                delayHandler.postDelayed(
                    {
                        onViewCreatedLambda1()
                    },
                    50L,
                )
            }

            is OnAppearAction.AutoOpenDrawing -> {
                // The stored last-open drawing is cleared before the new auto-open target is set
                // in the gallery view model.
                lastDrawing.clearLastOpenDrawing()
                galleryViewModel.setAutoOpenDrawing(
                    appearAction.projectSource,
                    appearAction.drawingId,
                )
            }

            is OnAppearAction.PostOnboardingMessageLink -> {
                // The notification does not hide itself; openExternal is the inverse of
                // internalLink, so an internal link gives openExternal false, and the appear
                // action's code becomes the notification id.
                notificationsViewModel.notificationEvent(
                    NotificationsViewModel.NotificationEvent.Show(
                        message = resources.getString(appearAction.actionTextResId),
                        title = resources.getString(appearAction.titleResId),
                        autohide = Autohide.None,
                        iconId = CommonR.drawable.ic_info_button,
                        actionEvent = NotificationAction.OpenWebLink(
                            url = resources.getString(appearAction.actionLinkResId),
                            externalBrowserOverride = !appearAction.internalLink,
                        ),
                        code = appearAction.code,
                    ),
                )
            }

            null -> appViewModel.processPendingIntent()
        }

        // Centers the drag handle in galleryMain as a square with externalDragThumbnailSize on
        // each side.
        binding.galleryMain.addView(
            dragDropHandleView,
            FrameLayout.LayoutParams(externalDragThumbnailSize, externalDragThumbnailSize).apply {
                gravity = Gravity.CENTER
            },
        )
        val sortingList = binding.gallerySortingList
        // Sorting and grouping lists get their options before their event collectors start below.
        sortingList.setOptions(SortingView.sortingOptions)
        binding.galleryGroupingList.setOptions(SortingView.groupingOptions)

        viewLifecycleOwner.onStarted {
            binding.gallerySortingList.events.collect(SortingEventCollector(this@GalleryFragment))
        }

        viewLifecycleOwner.onStarted {
            binding.galleryGroupingList.events.collect(GroupingEventCollector(this@GalleryFragment))
        }

        viewLifecycleOwner.onStarted {
            galleryViewModel.sidePanelData.collect(SidePanelDataCollector(this@GalleryFragment))
        }

        viewLifecycleOwner.onStarted {
            galleryViewModel.mainPaneProjects.collect(MainPaneCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            backupViewModel.events.collect(BackupEventCollector(this@GalleryFragment, backupViewModel))
        }
        viewLifecycleOwner.onStarted {
            galleryViewModel.addButtonEnabled.collect(AddButtonEnabledCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            galleryViewModel.sidePanelVisibility.collect(SidePanelVisibilityCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            galleryViewModel.headerBarState.collect(HeaderBarStateCollector(this@GalleryFragment))
        }

        // Import errors, permission requests and billed-feature logging are sent back to this
        // fragment through method references, and double padding for large screens is turned off.
        binding.importImages.setDependencies(
            viewModel = importImagesViewModel,
            allowMultipleImages = false,
            lifecycleOwner = viewLifecycleOwner,
            grantPermissionAction = ::onViewCreatedLambda4,
            noPermissionAction = ::onViewCreatedLambda3,
            handleSelectedImages = ::onViewCreatedLambda5,
        )

        // Vertical padding for rounded corners is read from the app view model for as long as the
        // view is started.
        viewLifecycleOwner.onStarted {
            appViewModel.roundedCornerVerticalPadding.collect(ListPaddingCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            accountsViewModel.questionnaireCompletedApplications.collect(QuestionnaireCollector(this@GalleryFragment))
        }
        viewLifecycleOwner.onStarted {
            interstitialViewModel.events.collect(InterstitialCollector(this@GalleryFragment))
        }
    }


    /**
     * Dev mode requests on the gallery: only the newsletter sign-up is shown here and consumed;
     * first-time setup and the questionnaire stay pending for the canvas, which shows them.
     */
    private fun onDevModeEvent(event: DevModePopup.Event, events: MutableEventFlow<DevModePopup.Event>) {
        if (event is DevModePopup.Event.ShowNewsletter) {
            showNewsletterDialog(event.lightMode)
            events.consumed(event)
        }
    }

    /**
     * Closing the in-app browser closes its overlay, an external link goes to the system browser,
     * a page error shows the no-browser error and a share opens the share sheet; every event is
     * then consumed.
     */
    private fun onInAppBrowserEvent(event: InAppBrowserOverlay.Event) {
        when (event) {
            InAppBrowserOverlay.Event.Closed -> overlaysViewModel.close(Overlay.InAppBrowser)
            is InAppBrowserOverlay.Event.OpenExternalBrowser ->
                context?.openLink(link = event.url, fail = { showErrorNoBrowser() })
            is InAppBrowserOverlay.Event.Error -> showErrorNoBrowser()
            is InAppBrowserOverlay.Event.ShareUrl ->
                startActivity(shareUrlIntent(title = getString(R.string.concepts_share), url = event.url))
        }
        overlaysContainer.inAppBrowser.eventConsumed(event)
    }

    /**
     * Because the class is sealed, a `when` over OnAppearAction must cover these three subclasses
     * to be exhaustive. Adding a subclass makes every exhaustive `when` over it fail to compile
     * until it handles the new case.
     */
    sealed class OnAppearAction {
        data class PostOnboardingMessageLink(
            @StringRes val titleResId: Int,
            @StringRes val actionTextResId: Int,
            @StringRes val actionLinkResId: Int,
            val internalLink: Boolean,
            val code: Int
        ) : OnAppearAction()
        /**
         * A data object carries no payload. It is a single instance with generated equals and
         * toString, so it can be compared with == or matched as `is ShowStoreOneOffs`.
         */
        data object ShowStoreOneOffs : OnAppearAction()
        /**
         * Pairs the drawing's id with the ProjectSource it belongs to, so one action names both
         * where the drawing is and which drawing to open.
         */
        data class AutoOpenDrawing(
            val projectSource: ProjectSource,
            val drawingId: GalleryId
        ) : OnAppearAction()
    }
}

/**
 * Id of the first drawing the main panel shows: in the groups when the content is grouped, else in
 * the flat list; null when there is no drawing.
 */
private fun List<GalleryItem>.firstDrawing(groups: List<GalleryRepository.MainPanelContent.Group>?): GalleryId? =
    (groups?.flatMap { it.content } ?: this).firstOrNull { it is GalleryDrawing }?.id
