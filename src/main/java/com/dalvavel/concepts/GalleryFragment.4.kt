/*
 * Runs the gallery screen as a Hilt-injected fragment that also receives pinch-scale events and
 * Drive folder browser callbacks. Most collaborators arrive through field injection, while the
 * gallery view model is created lazily and scoped to this fragment. Undo after a delete dispatches
 * on a snackbar type to the gallery view model's restore calls. Newsletter sign-up is launched as
 * a coroutine on the app view model's scope. The blurred backdrop is rebuilt from the main panel
 * content by loading one thumbnail and passing it to the blur effect with the window size.
 */
package com.dalvavel.concepts

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.PinchZoomTouchHandler
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.controller.OverlayPositioning
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.ui.GalleryToastElement
import com.dalvavel.concepts.devmode.DevModePopup
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.extensions.windowSizePx
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.effects.BlurBackground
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
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment(), PinchZoomTouchHandler.ScaleEventListener, DriveFolderBrowserDialogFragment.Listener {
    // region props
    @Inject lateinit var alertDialogs: AlertDialogs
    @Inject lateinit var accountAlertDialogs: AccountAlertDialogs
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var engine: Engine
    @Inject lateinit var viewModel: FragmentsViewModel
    @Inject lateinit var canvasViewModel: CanvasViewModel
    /**
     * Unlike the injected fields, this is created on first access by the fragment's own
     * ViewModelProvider, scoped to this fragment, and kept across configuration changes.
     */
    val galleryViewModel: GalleryViewModel by viewModels()
    @Inject lateinit var overlaysViewModel: OverlaysViewModel
    @Inject lateinit var importController: ImportController
    @Inject lateinit var userSupport: UserSupport
    @Inject lateinit var reminderViewModel: PurchaseReminderViewModel
    @Inject lateinit var reengagementViewModel: ReengagementViewModel
    @Inject lateinit var reverseTrialStartViewModel: ReverseTrialStartViewModel
    @Inject lateinit var reverseTrialEndViewModel: ReverseTrialEndViewModel
    @Inject lateinit var whatsNewViewModel: WhatsNewViewModel
    @Inject lateinit var conceptsLinks: ConceptsLinks
    @Inject lateinit var userPrefs: UserPreferences
    @Inject lateinit var devMode: DevModePopup
    @Inject lateinit var blurBackground: BlurBackground
    @Inject lateinit var toastElement: GalleryToastElement
    @Inject lateinit var connectivity: Connectivity
    @Inject lateinit var headerBar: HeaderBar
    @Inject lateinit var startup: Startup
    @Inject lateinit var interstitialViewModel: InterstitialViewModel
    @Inject lateinit var galleryRepo: GalleryRepository
    @Inject lateinit var upgrades: Upgrades
    @Inject lateinit var miniStore: MiniStore
    @Inject lateinit var notificationsViewModel: NotificationsViewModel
    @Inject lateinit var userRating: UserRating
    @Inject lateinit var accountsViewModel: AccountsViewModel
    @Inject lateinit var accountRepo: AccountRepository
    @Inject lateinit var colorStates: ColorStates
    @Inject lateinit var lastDrawing: LastDrawing
    @Inject lateinit var overlayPositioning: OverlayPositioning
    @Inject lateinit var bugsnagStateRecorder: BugsnagStateRecorder
    @Inject lateinit var blankingView: BlankingView

    @Inject lateinit var userPreferences: UserPreferences

    /**
     * Each constant carries the string resource for its snackbar message and also selects which
     * restore call the undo action makes.
     */
    enum class SnackbarType(@StringRes val msgResId: Int) {
        DrawingDeleted(R.string.drawing_deleted),
        FolderDeleted(R.string.folder_deleted)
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
    private fun signUpToNewsletter(emailAddress: String, referrer: String) {
        // The coroutine belongs to the app view model's scope rather than to this fragment, so it
        // keeps running if the fragment is destroyed and is cancelled only when that view model is
        // cleared. The result is not read here.
        appViewModel.viewModelScope.launch {
            accountRepo.signUpToNewsletter(emailAddress, referrer)
        }
    }
    //end region

    private suspend fun updateBlurredBackground(content: GalleryRepository.MainPanelContent) {

        // Blurred Background, taken from the first drawing's thumbnail or a 1x1 empty bitmap
        val firstDrawingId = content.flatList.firstDrawing(content.groupingLists)
        // There are two separate fallbacks. If firstDrawing returns null, for example when the
        // panel holds only folders, the outer elvis supplies the empty 1x1 bitmap. If an id exists
        // but loadThumbnail yields null, the inner elvis supplies it instead. This function
        // suspends while the thumbnail loads, so callers must run it from a coroutine.
        val bitmap: Bitmap =
            firstDrawingId?.let { id ->
                galleryRepo.loadThumbnail(id)?.bitmap ?: BitmapX.empty(1, 1)
            } ?: BitmapX.empty(1, 1)

        // The new source bitmap is handed over first, and only then is the backdrop applied to
        // binding.backgroundBlur using the window size in pixels read from resources.
        blurBackground.updateBlurBitmap(bitmap)
        blurBackground.setBlurredBackground(
            windowSizePx(resources), binding.backgroundBlur
        )
    }
    //end region
}
