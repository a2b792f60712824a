/*
 * Declares a Hilt-injected gallery fragment that receives its collaborators (view models,
 * repositories, dialogs, analytics and engine access) through field injection. It also listens for
 * pinch-scale events and Drive folder browser callbacks. Nested types describe data passed in from
 * outside: OnAppearAction is a closed set of actions for the gallery to run when it appears, and
 * SnackbarType ties each snackbar kind to its message text. The companion object holds the
 * argument key strings that callers and the fragment must both use.
 */
package com.dalvavel.concepts

import androidx.annotation.StringRes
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
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.effects.BlurBackground
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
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
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GalleryFragment : BaseLightFragment(), PinchZoomTouchHandler.ScaleEventListener, DriveFolderBrowserDialogFragment.Listener {
    /**
     * Injected fields are kept in alphabetical order by name. Their values come from the Hilt
     * component, so this class never constructs them.
     */
    @Inject lateinit var accountAlertDialogs: AccountAlertDialogs
    @Inject lateinit var accountRepo: AccountRepository
    @Inject lateinit var accountsViewModel: AccountsViewModel
    @Inject lateinit var alertDialogs: AlertDialogs
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var blankingView: BlankingView
    @Inject lateinit var blurBackground: BlurBackground
    @Inject lateinit var bugsnagStateRecorder: BugsnagStateRecorder
    @Inject lateinit var canvasViewModel: CanvasViewModel
    @Inject lateinit var colorStates: ColorStates
    @Inject lateinit var conceptsLinks: ConceptsLinks
    @Inject lateinit var connectivity: Connectivity
    @Inject lateinit var devMode: DevModePopup
    @Inject lateinit var engine: Engine
    @Inject lateinit var galleryRepo: GalleryRepository
    @Inject lateinit var headerBar: HeaderBar
    @Inject lateinit var importController: ImportController
    @Inject lateinit var interstitialViewModel: InterstitialViewModel
    @Inject lateinit var lastDrawing: LastDrawing
    @Inject lateinit var miniStore: MiniStore
    @Inject lateinit var notificationsViewModel: NotificationsViewModel
    @Inject lateinit var overlayPositioning: OverlayPositioning
    @Inject lateinit var overlaysViewModel: OverlaysViewModel
    @Inject lateinit var reengagementViewModel: ReengagementViewModel
    @Inject lateinit var reminderViewModel: PurchaseReminderViewModel
    @Inject lateinit var reverseTrialEndViewModel: ReverseTrialEndViewModel
    @Inject lateinit var reverseTrialStartViewModel: ReverseTrialStartViewModel
    @Inject lateinit var startup: Startup
    @Inject lateinit var toastElement: GalleryToastElement
    @Inject lateinit var upgrades: Upgrades
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var userPrefs: UserPreferences
    @Inject lateinit var userRating: UserRating
    @Inject lateinit var userSupport: UserSupport
    @Inject lateinit var viewModel: FragmentsViewModel
    @Inject lateinit var whatsNewViewModel: WhatsNewViewModel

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

    /**
     * Each constant carries the string resource for its message, so code that shows a snackbar can
     * take the text from the type alone, for example DrawingDeleted.msgResId is
     * R.string.drawing_deleted.
     */
    enum class SnackbarType(@StringRes val msgResId: Int) {
        DrawingDeleted(R.string.drawing_deleted),
        FolderDeleted(R.string.folder_deleted)
    }

    companion object {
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
}
