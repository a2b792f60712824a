/*
 * Everything the screen shows is wired in onCreate: it adds the injected header bar and blanking
 * view to the inflated layout, sets up drag and drop and navigation, seeds the view models with
 * the current night and multi-window state, and then starts one collector per flow, each a small
 * class handed this activity. The collectors only run between onStart and onStop and are
 * relaunched on every start. onStart and onStop bracket connectivity, bytebot, upgrades and the
 * backup worker, and onDestroy undoes the power-save and Google account attachments from onCreate.
 * Key events pass shortcut and stylus handlers before the fragments hear of them.
 */
package com.dalvavel.concepts

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.analytics.AppAnalytics
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.analytics.Logs
import com.dalvavel.concepts.analytics.UsageAnalytics
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.common.utility.ImmersiveBehavior
import com.dalvavel.concepts.controller.AirActionShortcuts
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.controller.LoadingManager
import com.dalvavel.concepts.core.AppPlatform
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.ui.GalleryDeveloperElement
import com.dalvavel.concepts.core.ui.GalleryToastElement
import com.dalvavel.concepts.core.ui.SubscribeElement
import com.dalvavel.concepts.core.ui.stateFlow
import com.dalvavel.concepts.databinding.ActivityMainBinding
import com.dalvavel.concepts.device.PowerSaveMode
import com.dalvavel.concepts.devmode.DevModePopup
import com.dalvavel.concepts.diagnostics.ProcessStateSummary
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.dragndrop.DragDropController
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.google.GoogleAccountWrapper
import com.dalvavel.concepts.importsupport.ClipboardAdapter
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.reengagement.ReengagementStateModel
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrial
import com.dalvavel.concepts.reversetrial.ReverseTrialAnalytics
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.sharing.di.SignedInFlow
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel
import com.dalvavel.concepts.store.Bytebot
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.stylus.VendorStylii
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.NotificationPermissionRequester
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationAction
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch

/**
 * The one activity of the app. It hosts the navigation graph (start, gallery, canvas, onboarding)
 * under the header bar, and carries out what the app-wide view models ask of the screen: header
 * and notification banner, loading overlay and touch blocking, file pickers, dialogs, incoming
 * intents and key events.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NotificationPermissionRequester {

    @Inject lateinit var acceptShareViewModel: AcceptShareViewModel
    @Inject lateinit var accountsRepository: AccountRepository
    @Inject lateinit var accountsViewModel: AccountsViewModel
    @Inject lateinit var airActions: AirActionShortcuts
    @Inject internal lateinit var alertDialogs: AlertDialogs
    @Inject lateinit var analytics: AppAnalytics
    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var backupViewModel: BackupViewModel
    @Inject lateinit var blankingView: BlankingView
    @Inject lateinit var bugsnagStateRecorder: BugsnagStateRecorder
    @Inject lateinit var bytebot: Bytebot
    /**
     * Paired with upgrades.featuresFlow for the purchase collector started in onCreate.
     */
    @Inject lateinit var bytebotFlow: StateFlow<Bytebot.BytebotState>
    @Inject lateinit var canvasViewModel: CanvasViewModel
    @Inject lateinit var clipboardAdapter: ClipboardAdapter
    @Inject lateinit var colorStates: ColorStates
    @Inject lateinit var conceptsLinks: ConceptsLinks
    @Inject lateinit var connectivity: Connectivity
    @Inject lateinit var devMode: DevModePopup
    @Inject lateinit var developerElement: GalleryDeveloperElement
    @Inject lateinit var engine: Engine
    @Inject lateinit var fragmentsViewModel: FragmentsViewModel
    @Inject lateinit var googleAccount: GoogleAccountWrapper
    @Inject lateinit var gson: Gson
    @Inject lateinit var headerBar: HeaderBar
    @Inject lateinit var immersiveness: ImmersiveBehavior
    @Inject lateinit var importController: ImportController
    @Inject lateinit var importExport: ImportExport
    @Inject lateinit var intentProcessing: IntentProcessing
    @Inject lateinit var interstitialViewModel: InterstitialViewModel
    @Inject lateinit var loadingManager: LoadingManager
    @Inject lateinit var logs: Logs
    @Inject lateinit var miniStore: MiniStore
    @Inject lateinit var notificationsViewModel: NotificationsViewModel
    @Inject lateinit var onboardingStoreViewModel: OnboardingStoreViewModel
    @Inject lateinit var overlaysViewModel: OverlaysViewModel
    @Inject lateinit var platform: AppPlatform
    @Inject lateinit var powerSaveMode: PowerSaveMode
    @Inject lateinit var processStateSummary: ProcessStateSummary
    @Inject lateinit var reengagementStateModel: ReengagementStateModel
    @Inject lateinit var reengagementViewModel: ReengagementViewModel
    @Inject lateinit var reverseTrial: ReverseTrial
    @Inject lateinit var reverseTrialAnalytics: ReverseTrialAnalytics
    @Inject lateinit var reverseTrialEndViewModel: ReverseTrialEndViewModel
    @Inject lateinit var reverseTrialStartViewModel: ReverseTrialStartViewModel
    @Inject @SignedInFlow lateinit var signedInFlow: Flow<Boolean>
    @Inject lateinit var startupBehavior: Startup
    @Inject lateinit var subscribeElement: SubscribeElement
    @Inject lateinit var toastElement: GalleryToastElement
    @Inject lateinit var upgrades: Upgrades
    @Inject lateinit var usageAnalytics: UsageAnalytics
    @Inject lateinit var userPrefs: UserPreferences
    @Inject lateinit var userRating: UserRating
    @Inject lateinit var userSupport: UserSupport
    @Inject lateinit var vendorStylii: VendorStylii
    @Inject lateinit var xrFeature: XRFeature

    /**
     * Assigned in onCreate before any collector is launched; collectors such as
     * ActivityMultiWindowModeCollector reach binding.screenRoot through it.
     */
    lateinit var binding: ActivityMainBinding

    /** The view model the collectors send navigation-level requests to. */
    val viewModel: FragmentsViewModel get() = fragmentsViewModel

    /** Tag the re-engagement dialog is shown and found under. */
    val reengagmentDialogTag = "ReengagementDialog"

    /** Set once the screen root exists; null until then. */
    var dragDropController: DragDropController? = null

    /** The text a pending save-text request writes once the user has chosen the file. */
    var pendingTextToSave: String? = null

    /**
     * Registered while the activity is being constructed, which meets the rule that result
     * launchers be registered before the activity is started. The input is the suggested file
     * name; a cancelled picker yields a null URI, which clears pendingTextToSave so the dropped
     * text is not left pending.
     */
    val saveTextLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
            if (uri != null) onSaveTextResult(this, uri) else pendingTextToSave = null
        }

    /**
     * authorizationResult gets true for any result code other than RESULT_OK, e.g. RESULT_CANCELED
     * (0) when the user backs out, and false only for RESULT_OK (-1).
     */
    val googleDriveAuthLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            googleAccount.value.authorizationResult(result.resultCode != Activity.RESULT_OK)
        }

    /**
     * A cancelled picker returns an empty list, so nothing is imported; each chosen URI is
     * imported on its own with the Files source.
     */
    private val importFileLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            uris.forEach { importController.importFromUri(it, ImportController.Source.Files) }
        }

    /** Asked by the support chat before it opens; the chat opens once the user has answered. */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { userSupport.showConversation(this) }

    /**
     * Back closes what is shown over the screen first: on the canvas its dismissible views (overlays,
     * precision popups), in the gallery its overlays (Help, the in-app browser ...). With nothing
     * open, back goes on to the navigation, and from the gallery leaves the app.
     */
    private val closeShownOnBack = object : OnBackPressedCallback(true) {
        // When the current destination is a canvas with a UI controller, its answer decides;
        // otherwise, a canvas with a null uiController included, the gallery overlays are closed.
        // Either returns true when it closed something, which ends the back press here.
        override fun handleOnBackPressed() {
            val canvas = navHost.childFragmentManager.primaryNavigationFragment as? CanvasFragment
            val closed = canvas?.uiController?.closeDismissibleViewIfAny() ?: overlaysViewModel.closeAll()
            if (!closed) {
                // Disabling this callback before re-dispatching lets the press reach the next
                // enabled callback or the framework default; without it, onBackPressed would call
                // this same callback again. Re-enabling it means the next press is checked again.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Looked up on each use rather than stored; the non-null cast throws if the nav host fragment
     * is not in the layout, so this and navController are only usable after setContentView.
     */
    private val navHost
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private val navController
        get() = navHost.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first because the @Inject fields are filled inside it, and
        // everything below reads them.
        super.onCreate(savedInstanceState)
        immersiveness.onCreate(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The header bar goes just below the loading overlay, so the overlay covers it; the
        // blanking view sits at the bottom of the stack.
        binding.root.addView(
            headerBar,
            binding.root.indexOfChild(binding.loadingOverlay),
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        )
        // Order check: if the loading overlay sits at index 2, the header bar is inserted at 2 and
        // the overlay moves to 3; inserting the blanking view at 0 then shifts them to 3 and 4, so
        // the header stays just under the overlay.
        binding.root.addView(
            blankingView, 0,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Needs binding.screenRoot, so it can only be built after inflation.
        dragDropController = DragDropController(this, binding.screenRoot, fragmentsViewModel)
        navController.addOnDestinationChangedListener(ConceptsNavigation(headerBar, immersiveness))

        // Both this and the power-save attach are undone in onDestroy, in reverse order, with
        // setActivity getting null.
        googleAccount.value.setActivity(this)
        powerSaveMode.attach(this)
        // These seed the view models with the state at creation; onConfigurationChanged and
        // onMultiWindowModeChanged keep them current afterwards.
        appViewModel.setSystemLightMode(!isNightMode(resources.configuration))
        appViewModel.setMultiWindowMode(isInMultiWindowMode)
        interstitialViewModel.setLargeScreen(resources.isLargeScreen())
        onBackPressedDispatcher.addCallback(this, closeShownOnBack)
        // A null bundle means a fresh creation; after a recreation such as a rotation the bundle
        // is non-null and the launching intent, already handled, is not parsed again. Later
        // intents come through onNewIntent.
        if (savedInstanceState == null) {
            intentProcessing.parseDelayedIntent(intent, contentResolver)
        }

        // Because collectWhileStarted restarts each collection on every start, a flow that keeps a
        // current value hands it over again once the app is back in the foreground.
        collectWhileStarted { appViewModel.events.collect(AppEventCollector(this@MainActivity)) }
        collectWhileStarted { intentProcessing.eventFlow.collect(IntentEventCollector(this@MainActivity)) }
        collectWhileStarted { loadingManager.overlayState.collect(LoadingStateCollector(this@MainActivity)) }
        collectWhileStarted { notificationsViewModel.notificationEvents.collect(NotificationEventCollector(this@MainActivity)) }
        collectWhileStarted { headerBar.centerGapUpdates.collect(NotificationHeaderCollector(this@MainActivity)) }
        collectWhileStarted { appViewModel.roundedCornerVerticalPadding.collect(NotificationOffsetCollector(this@MainActivity)) }
        collectWhileStarted {
            // initial is read anew each time the collection restarts. runningFold emits its seed
            // first, so the collector receives (initial, initial) at once; for a later state B it
            // receives combineGalleryToast applied to the previous pair and B.
            val initial = toastElement.state()
            toastElement.stateFlow()
                .runningFold(initial to initial) { pair, state -> combineGalleryToast(pair, state) }
                .collect(GalleryToastCollector(this@MainActivity))
        }
        collectWhileStarted { developerElement.stateFlow().collect(DeveloperModeCollector(this@MainActivity)) }
        @Suppress("UNCHECKED_CAST")
        collectWhileStarted { (powerSaveMode.powerSaveModeFlow as StateFlow<Boolean>).collect(PowerSaveModeCollector(this@MainActivity)) }
        collectWhileStarted { appViewModel.blockTouchesFlow.collect(TouchBlockCollector(this@MainActivity)) }
        collectWhileStarted { appViewModel.windowInsetsState.collect(WindowInsetsCollector(this@MainActivity)) }
        collectWhileStarted {
            // combine waits until both flows have emitted, then emits a Pair of the latest values
            // whenever either changes; e.g. a new colour with lightTheme still true yields
            // (newColour, true). The two purchase collectors below pair their flows the same way.
            combine(appViewModel.appBackgroundColor, appViewModel.lightTheme, ::Pair).collect(AppBackgroundCollector(this@MainActivity))
        }
        collectWhileStarted { appViewModel.screen.collect(ScreenCollector(this@MainActivity)) }
        // Fed by setMultiWindowMode, which is called in onCreate and again from
        // onMultiWindowModeChanged.
        collectWhileStarted { appViewModel.isInMultiWindowModeFlow.collect(ActivityMultiWindowModeCollector(this@MainActivity)) }
        collectWhileStarted { connectivity.connectionAvailability.collect(ConnectivityCollector(this@MainActivity)) }
        collectWhileStarted { xrFeature.headerBarSpatial.collect(XrModeCollector(this@MainActivity)) }
        collectWhileStarted { accountsViewModel.accountConnectionState.collect(AccountStateCollector(this@MainActivity)) }
        collectWhileStarted { accountsViewModel.actionsFlow.collect(AccountActionCollector(this@MainActivity)) }
        collectWhileStarted { googleAccount.value.events.collect(GoogleAuthEventCollector(this@MainActivity, googleAccount.value)) }
        collectWhileStarted {
            combine(upgrades.featuresFlow, bytebotFlow, ::Pair).collect(OnCreatePurchaseCollector(this@MainActivity))
        }
        collectWhileStarted {
            combine(upgrades.productsFlow(), upgrades.knownPurchasesFlow(), ::Pair).collect(OnCreateSkusCollector(this@MainActivity))
        }
        collectWhileStarted { onboardingStoreViewModel.storeEvents.collect(OnboardingStoreEventCollector(this@MainActivity)) }
        collectWhileStarted { signedInFlow.collect(ReverseTrialSignInCollector(this@MainActivity)) }
        collectWhileStarted { acceptShareViewModel.acceptShareVisible.collect(AcceptShareCollector(this@MainActivity)) }
        collectWhileStarted { acceptShareViewModel.activityActions.collect(AcceptShareActionCollector(this@MainActivity)) }
    }

    /** Runs the collection each time the activity is started and stops it when it stops. */
    private fun collectWhileStarted(block: suspend () -> Unit) {
        // The job lives in lifecycleScope, which is cancelled when the activity is destroyed;
        // repeatOnLifecycle cancels block when the activity stops and launches it from scratch at
        // the next start, so values computed inside block are computed again each time.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    /**
     * onStop undoes these in reverse order: the backup worker is unscheduled while the app is
     * visible and scheduled again once it stops.
     */
    override fun onStart() {
        super.onStart()
        connectivity.start(application)
        bytebot.onStart()
        upgrades.appForegrounded(true)
        upgrades.appStarted(this)
        backupViewModel.unscheduleBackupWorker()
    }

    override fun onResume() {
        super.onResume()
        appViewModel.appForegrounded()
        immersiveness.onResume(inCanvas)
    }

    override fun onStop() {
        // The app's own teardown runs before super.onStop, the mirror image of onStart, where
        // super runs first.
        upgrades.appForegrounded(false)
        backupViewModel.scheduleBackupWorker()
        bytebot.onShutdown()
        connectivity.stop(application)
        super.onStop()
    }

    override fun onDestroy() {
        // Detaching happens before super.onDestroy, in reverse of the attach order in onCreate.
        powerSaveMode.detach(this)
        googleAccount.value.setActivity(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike the launching intent in onCreate, every new intent is handed on, with no
        // saved-state check.
        intentProcessing.runNewIntent(intent, contentResolver)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        immersiveness.onActivityFocused(hasFocus, inCanvas)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        appViewModel.setMultiWindowMode(isInMultiWindowMode)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only called for configuration changes the activity is declared to handle itself; any
        // other change recreates the activity, and onCreate seeds the same values.
        super.onConfigurationChanged(newConfig)
        appViewModel.setSystemLightMode(!isNightMode(newConfig))
        interstitialViewModel.setLargeScreen(resources.isLargeScreen())
    }

    /** Keyboard shortcuts first, then vendor stylus buttons, then every other key goes to the fragments. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key, so the stylus handler, the fragments and super never
        // see it.
        if (airActions.shortcutKeyEvent(event)) return true
        // The second argument is false on key down and true on key up.
        if (vendorStylii.keyEvent(keyCode, false)) return true
        // The fragments are told about the key but cannot consume it; the result still comes from
        // super.
        fragmentsViewModel.keyDownEvent(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (airActions.isShortcutKeyEvent(event)) return true
        if (vendorStylii.keyEvent(keyCode, true)) return true
        fragmentsViewModel.keyUpEvent(keyCode)
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Falls back to the framework's up handling when the navigation controller has no destination
     * to go up to.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    /** Leaves the canvas for the gallery. */
    fun exitCanvas() {
        onSupportNavigateUp()
    }

    fun hideHeader() {
        headerBar.hiddenUIMode(true)
    }

    /** Opens the system file picker for the given types; picked files are imported. */
    fun importFileFromPicker(mimeTypes: List<String>) {
        importFileLauncher.launch(mimeTypes.toTypedArray())
    }

    /** Asked once: the support chat opens after the answer, and from then on without asking. */
    override fun requestSupportNotificationPermission() {
        // The flag is saved before the request launches, so it is recorded even if the user
        // dismisses the prompt; the launcher's callback ignores the grant result and opens the
        // chat either way.
        userPrefs.saveBool("KeyHelpshiftNotificationRationaleShown", true)
        notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
    }

    fun showStore() {
        fragmentsViewModel.showStore(TransactionSource.MainStore)
    }

    fun showDialogFragment(dialog: DialogFragment, tag: String) {
        // Skipped while a fragment with this tag exists, so repeated calls, for example from a
        // flow re-delivering its value after a restart, do not stack duplicate dialogs.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    /**
     * No-op when nothing is found under the tag or what is found is not a DialogFragment.
     */
    fun dismissDialogFragment(tag: String) {
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }

    fun showTrialStartedToast() {
        notificationsViewModel.notificationEvent(
            NotificationsViewModel.NotificationEvent.ShowId(R.string.store_trial_text, Autohide.Long)
        )
    }

    /** What a tap on a notification banner's action does. */
    fun handleNotificationAction(action: NotificationAction) {
        // OpenWebLink passes ConceptsLinks.Medium.None along with the action's own browser
        // override; FreeUpDiskSpace leaves the app for the system storage settings screen.
        when (action) {
            is NotificationAction.OpenWebLink ->
                fragmentsViewModel.openLink(action.url, ConceptsLinks.Medium.None, action.externalBrowserOverride)
            is NotificationAction.ShowStore -> fragmentsViewModel.showStore(action.source)
            NotificationAction.AccountSignIn -> fragmentsViewModel.showAppDialog(AppMenuOption.Account)
            NotificationAction.FreeUpDiskSpace -> startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
            NotificationAction.ToastAction -> toastElement.perform()
        }
    }

    /**
     * Read at call time from the screen flow's current value, so onResume and onWindowFocusChanged
     * see the screen shown at that moment.
     */
    private val inCanvas: Boolean
        get() = appViewModel.screen.value == AppViewModel.Screen.Canvas

    /**
     * Infix and binds tighter than ==: for uiMode 0x21, masking with 0x30 gives 0x20, which is
     * UI_MODE_NIGHT_YES, so true; NIGHT_NO (0x10) and UNDEFINED (0) both give false, so an
     * undefined mode counts as light.
     */
    private fun isNightMode(configuration: Configuration) =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
