/*
 * Shows a tabbed settings dialog whose pages (workspace, stylus, gestures) are built by a pager
 * adapter, and gives each page a copy of a Settings snapshot read lazily from the activity's
 * canvas controller. The companion factories put the launch options in the arguments bundle.
 * onCreate and onCreateView read them, and onResume selects the starting tab and posts any pending
 * scroll or grid-panel action. Page callbacks either push UI settings to the shared view model or
 * set a flag and dismiss, and onDismiss then emits the matching canvas event and invokes the
 * dismissed callback. A dialog recreated from saved state dismisses itself, and the initialised
 * flag limits header-bar and connectivity teardown to freshly created dialogs.
 */
package com.dalvavel.concepts.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.dalvavel.concepts.AppViewModel
import com.dalvavel.concepts.CanvasViewModel
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.common.CanvasBackground
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.databinding.MainOptionsDialogContentBinding
import com.dalvavel.concepts.fragment.setFullscreenThemeForPhones
import com.dalvavel.concepts.input.HandHover
import com.dalvavel.concepts.model.Settings
import com.dalvavel.concepts.model.toApp
import com.dalvavel.concepts.privacy.ShowPrivacyPolicy
import com.dalvavel.concepts.settings.MultiFingerTapAction
import com.dalvavel.concepts.settings.toTapAction
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.toolwheel.ToolMode
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.DialogAbout
import com.dalvavel.concepts.view.DialogGestures
import com.dalvavel.concepts.view.DialogStylus
import com.dalvavel.concepts.view.DialogWorkspace
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.HelpShiftListener
import com.dalvavel.concepts.view.inFirebaseTestEnvironment
import com.dalvavel.concepts.view.networkAvailable
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SettingsDialog : Hilt_SettingsDialog(), HelpShiftListener {

    /**
     * Page views are stored when the adapter configures them, so lifecycle callbacks can reach
     * them; each stays null until its page has been built.
     */
    private var dialogWorkspace: DialogWorkspace? = null
    private var dialogStylus: DialogStylus? = null
    private var dialogGestures: DialogGestures? = null
    private var iapsDisposable: Disposable? = null

    private val canvasViewModel: CanvasViewModel by activityViewModels()
    private val viewModel: FragmentsViewModel by activityViewModels()

    /**
     * Invoked at the end of onDismiss and cleared in onDestroyView.
     */
    var dismissed : (() -> Unit)? = null
    @Inject
    lateinit var appViewModel: AppViewModel
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var backupService: BackupService
    @Inject
    lateinit var palette: PaletteColors
    @Inject
    lateinit var userSupport: UserSupport
    @Inject
    lateinit var headerBar: HeaderBar
    @Inject
    lateinit var analytics: Analytics

    /**
     * The first two flags are set by workspace page actions just before dismissing, and onDismiss
     * reads them to choose which canvas event to emit. openCustomGrid comes from the arguments and
     * is consumed once in onResume.
     */
    private var selectBackgroundColor = false
    private var selectGridLayer = false
    private var openCustomGrid = false

    /**
     * Cache filled by the first getSettings call that finds a canvas controller; after that, every
     * later call returns this same object.
     */
    private var _settings: Settings? = null

    private val canvasController: CanvasController?
        get() = canvasViewModel.canvasController

    private lateinit var binding: MainOptionsDialogContentBinding
    private var uiSettings : UISettings? = null
    private lateinit var connectivity: Connectivity
    /**
     * Seeded by a direct check in onCreate and then updated by the Connectivity listener.
     */
    private var networkAvailable: Boolean? = null

    private lateinit var settingsMenuAdapter: SettingsMenuAdapter

    private var scrollToSetting: ScrollToSetting? = null
    private var privacyPolicyListener: DialogAbout.PrivacyPolicyListener? = null

    /**
     * The tab currently shown. Both selectChild and the tab-selected listener keep it in sync, so
     * onResume reselects whatever page the user last had open.
     */
    private var settingsMenuPage: SettingsMenuPage = SettingsMenuPage.Workspace
    private var initialMenuPage : SettingsMenuPage? = null

    /**
     * True only when onCreate ran without saved state. connectivity is lateinit and is assigned
     * only on that path, so stopping it in onDestroy without this guard would throw
     * UninitializedPropertyAccessException.
     */
    private var initialised = false

    /**
     * Main-thread handler for the delayed page actions; onPause removes all of its pending
     * callbacks and messages.
     */
    private val scrollToSettingHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The neighbouring page comes from SettingsMenuPage.skip, which alone decides what happens
     * past the first or last page.
     */
    private fun changeTab(forward : Boolean) {
        selectChild(settingsMenuPage.skip(forward))
    }

    /**
     * The adapter calls this for each page view it creates, and the cast must match the page type.
     * Each page receives getSettings()!!.copy() rather than the cached object, and both the !! on
     * the settings and the one on canvasController throw if no controller exists when a page is
     * built.
     */
    private fun configureChild(view: ViewGroup, menuOption: SettingsMenuPage) {
        when (menuOption) {
            SettingsMenuPage.Workspace -> {
                dialogWorkspace = (view as DialogWorkspace).apply {
                    this.setViewModel(this@SettingsDialog.viewModel)
                    // The two lambdas forward UI-setting changes and unit changes to the shared
                    // view model.
                    this.setSettings(getSettings()!!.copy(), canvasController!!, appViewModel.isPro(), palette,
                        {
                            this@SettingsDialog.viewModel.updateUISettings(it)
                        }, { this@SettingsDialog.viewModel.updateUnits() })
                    // These actions only set a flag and dismiss; the canvas event itself is sent
                    // from onDismiss.
                    this.setBackgroundColorSelector {
                        selectBackgroundColor = true
                        dismiss()
                    }
                    // The cast throws ClassCastException if the dialog is hosted by any activity
                    // other than MainActivity.
                    setOpenStoreAction {
                        dismiss()
                        (activity as MainActivity).showStore()
                    }
                    setEditPointsAction {
                        selectGridLayer = true
                        dismiss()
                    }
                }
            }

            SettingsMenuPage.Stylus -> {
                dialogStylus = (view as DialogStylus).apply {
                    this.setViewModel(this@SettingsDialog.viewModel)
                    setSettings(getSettings()!!.copy(), canvasController!!, { this@SettingsDialog.viewModel.updateUISettings(it) })
                }
            }
            SettingsMenuPage.Gestures -> {
                dialogGestures = (view as DialogGestures).apply {
                    this.setViewModel(this@SettingsDialog.viewModel)
                    setSettings(getSettings()!!.copy(), canvasController!!, { this@SettingsDialog.viewModel.updateUISettings(it) })
                }
            }
            else -> {}
        }
    }

    /**
     * Builds the snapshot from the controller's workspace, transform, input and renderer settings,
     * plus grid, artboard and measurement state. While no controller exists it returns null and
     * tries again on the next call. The three multi-finger options are passed Undo, Redo and
     * DoNothing respectively, and the long-press delays are converted to Float.
     */
    private fun getSettings(): Settings? {
        if (_settings == null) {
            canvasController?.let { controller ->
                val workspaceSettings = controller.workspace.settings
                val transformSettings = controller.transform.settings
                val inputSettings = controller.input.settings
                val rendererSettings = controller.renderer.settings
                _settings = Settings(
                    backgroundType = workspaceSettings.backgroundType.toApp(),
                backgroundTint = workspaceSettings.backgroundTint,
                gridCategory = controller.grid.category,
                canvasDimensions = controller.artboard.dimensions,
                measurementUnit = controller.measurement.source,
                fingerInputMode = controller.input.fingerAction.state,
                secondaryButton = controller.input.secondaryButtonAction.state,
                pressureEnabled = inputSettings.isPressureEnabled,
                tiltOrientationEnabled = inputSettings.isTiltEnabled,
                lastUsedTool = (inputSettings.longPressBehavior == LongPressBehavior.LastUsed),
                controlLayerDragging = inputSettings.isArtboardDragEnabled,
                canvasZoomGestureEnabled = transformSettings.isCanvasZoomEnabled,
                canvasRotationGestureEnabled = transformSettings.isCanvasRotationEnabled,
                canvasZoomSnapEnabled = transformSettings.isCanvasZoomSnapEnabled,
                canvasRotationSnapEnabled = transformSettings.isCanvasRotationSnapEnabled,
                longPressInterval = inputSettings.longPressDelay.toFloat(),
                minLongPressDelay = inputSettings.minLongPressDelay.toFloat(),
                maxLongPressDelay = inputSettings.maxLongPressDelay.toFloat(),
                systemDnDEnabled = inputSettings.isSystemDragAndDropEnabled,
                minPressure = inputSettings.pressureRange.min,
                maxPressure = inputSettings.pressureRange.max,
                twoFingerAction = inputSettings.twoFingerTapOption.toTapAction(MultiFingerTapAction.Undo),
                threeFingerAction = inputSettings.threeFingerTapOption.toTapAction(MultiFingerTapAction.Redo),
                fourFingerAction = inputSettings.fourFingerTapOption.toTapAction(MultiFingerTapAction.DoNothing),
                uiSettings = uiSettings,
                lowLatencyModeSettingEnabled = rendererSettings.isLowLatencyModeSettingEnabled,
                lowLatencyModeEnabled = rendererSettings.isLowLatencyModeEnabled
                )
            }
        }
        return _settings
    }

    /**
     * Workspace starts a timed event that onDismiss ends, Stylus and Gestures log one-off events,
     * and any other page logs nothing.
     */
    private fun logToAnalytics() {
        when (settingsMenuPage) {
            SettingsMenuPage.Workspace -> analytics.logTimedEvent(AnalyticsEvent.SCREEN_SETTINGS)
            SettingsMenuPage.Stylus -> analytics.logEvent(AnalyticsEvent.SCREEN_STYLUS)
            SettingsMenuPage.Gestures -> analytics.logEvent(AnalyticsEvent.SCREEN_GESTURES)
            else -> {}
        }
    }

    /**
     * Setting currentItem to the page already shown causes no tab change, so the tab listener
     * added in onViewCreated does not fire and analytics is logged here instead. For a different
     * position, the listener does the logging.
     */
    private fun selectChild(menuOption: SettingsMenuPage) {
        settingsMenuPage = menuOption
        val position = settingsMenuAdapter.convertOrdinal(settingsMenuPage)
        if (binding.viewPager.currentItem == position) logToAnalytics()
        binding.viewPager.currentItem = position
    }

    /**
     * A fresh creation reads the arguments, starts connectivity monitoring and sets initialised. A
     * restored instance is dismissed at once and leaves initialised false, so onCreateView and
     * onDestroy skip the header-bar and connectivity work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            initialised = true
            uiSettings = arguments?.getParcelable(MenuItemUISettings)
            // -1 marks a missing key. Any other value is a ScrollToSetting ordinal, so 1 maps to
            // Grid and an out-of-range value throws.
            scrollToSetting = arguments?.getInt(MenuItemScrollToSetting, -1)?.let {
                if (it != -1) ScrollToSetting.values()[it] else null
            }
            connectivity = Connectivity(object : Connectivity.Listener {
                override fun networkChanged(available: Boolean) {
                    networkAvailable = available
                }
            })
            connectivity.start(requireActivity())
            networkAvailable = requireActivity().networkAvailable()
            // Stored, but no code in this file reads it.
            privacyPolicyListener = ShowPrivacyPolicy(requireActivity())
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MainOptionsDialogContentBinding.inflate(inflater, container, false)

        arguments?.let {
            openCustomGrid = it.getBoolean(MenuItemOpenCustomGrid)
        }

        binding.tabBar.setupWithViewPager(binding.viewPager)
        binding.tabBar.setOnHoverListener(HandHover(requireActivity()))

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // The adapter invokes this lambda for every page view it inflates.
        settingsMenuAdapter = SettingsMenuAdapter(resources) { view, option ->
            configureChild(view, option)
        }

        binding.viewPager.adapter = settingsMenuAdapter

        // Without arguments the dialog opens on Workspace; an index outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        settingsMenuPage = arguments?.let {
            SettingsMenuPage.values()[it.getInt(MenuItemIndex)]
        } ?: SettingsMenuPage.Workspace
        initialMenuPage = settingsMenuPage

        // Header buttons stay disabled while the dialog exists and are re-enabled in `onDestroy`;
        // both happen only for a dialog that went through fresh creation.
        if (initialised) headerBar.enableButtons(false)

        return binding.root
    }

    /**
     * Undoes only the setup done on the fresh-creation path.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (initialised) {
            connectivity.stop(requireActivity())
            headerBar.enableButtons(true)
        }
    }

    /**
     * Clears the workspace page's action lambdas and the dismissed callback, so none of them keep
     * a reference to this fragment, and disposes the subscription if one was set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView")

        dialogWorkspace?.setBackgroundColorSelector(null)
        dialogWorkspace?.setOpenStoreAction(null)
        dismissed = null
        iapsDisposable?.dispose()
    }

    /**
     * endTimedEvent runs whichever page was open. The tint sent comes from getSettings(), which
     * reads the cached snapshot rather than a page's copy; the !! throws if no snapshot or
     * controller exists at that point.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dialogWorkspace?.onDismiss()
        analytics.endTimedEvent(AnalyticsEvent.SCREEN_SETTINGS)
        if (selectBackgroundColor)
            viewModel.canvasEventBus().selectBackgroundColor.onNext(Pair(CanvasBackground.CustomColor, getSettings()!!.backgroundTint))
        if (selectGridLayer)
            viewModel.canvasEventBus().selectGridLayer.onNext(Unit)
        dismissed?.invoke()
    }

    override fun onPause() {
        super.onPause()
        scrollToSettingHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        // The listener is installed again on every resume. It reports Ctrl+Left and Ctrl+Right as
        // handled for both key-down and key-up but switches tab only on ACTION_UP, so one press
        // moves exactly one page; for example, releasing Ctrl+Right calls changeTab(true).
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            // Ctrl + left/right arrow switches between tabs
            val handled = (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && event.hasModifiers(KeyEvent.META_CTRL_ON)

            if (handled && event.action == KeyEvent.ACTION_UP)
                changeTab(event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)

            handled
        }

        // Re-applies the stored page after the view exists, which also makes sure analytics is
        // logged for the page shown.
        selectChild(settingsMenuPage)

        // The field is cleared before posting, so the scroll is requested once per dialog; if
        // onPause runs before the 400 ms pass, the pending scroll is dropped.
        scrollToSetting?.let {
            scrollToSetting = null
            scrollToSettingHandler.postDelayed({ dialogWorkspace?.scrollToSetting(it)}, 400)
        }

        if (openCustomGrid) {
            openCustomGrid = false
            // Even a zero delay defers the call to a later main-loop pass, after the current
            // resume work has finished.
            scrollToSettingHandler.postDelayed({ dialogWorkspace?.openGridSettingsPanel()}, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps settingsMenuPage in step with tab taps and pager swipes by mapping the tab
        // position back through convertPosition.
        binding.tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.d("onTabSelected: ${tab?.text}")
                tab?.let {
                    settingsMenuPage = settingsMenuAdapter.convertPosition(it.position)
                    logToAnalytics()
                }
            }
        })
    }

    /** HelpShiftListener **/

    override fun showConversation() {
        // When context is null, the check is still not true, so analytics is logged, and the
        // conversation is skipped only because activity is then null too; showFAQ follows the same
        // logic.
        if (context?.inFirebaseTestEnvironment() != true) {
            analytics.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)
            activity?.let { userSupport.showConversation(it) }
        }
    }

    override fun showFAQ() {
        if (context?.inFirebaseTestEnvironment() != true) {
            analytics.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)
            activity?.let { userSupport.showFaq(it) }
        }
    }

    /**
     * Ordinals are stored in the arguments and indexed in onCreate, so reordering the constants
     * changes what a stored value means.
     */
    enum class ScrollToSetting {
        None,
        Grid,
    }

    /**
     * Only the tool mode's enum name is parcelled; createFromParcel rebuilds it with valueOf,
     * which throws if the name is not a ToolMode constant.
     */
    data class UISettings(val toolMode: ToolMode) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(toolMode.name)
        }

        companion object CREATOR : Parcelable.Creator<UISettings> {
            override fun createFromParcel(parcel: Parcel): UISettings {
                return UISettings(ToolMode.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<UISettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * Argument keys shared by the factories below and by onCreate and onCreateView.
         */
        const val MenuItemIndex = "MENUINDEX"
        const val MenuItemScrollToSetting = "SCROLLTOSETTING"
        const val MenuItemOpenCustomGrid = "OPENCUSTOMGRID"
        const val MenuItemUISettings = "UISETTINGS"

        /**
         * Stores no scroll target or custom-grid request, so onCreate reads -1, leaving
         * scrollToSetting null, and onCreateView reads false.
         */
        fun newInstance(resources: Resources, menuOption: SettingsMenuPage, uiSettings: UISettings? = null): SettingsDialog {

            return SettingsDialog().apply {
                arguments = Bundle().apply {
                    putInt(MenuItemIndex, menuOption.ordinal)
                    uiSettings?.let { putParcelable(MenuItemUISettings, it)}
                }
                setFullscreenThemeForPhones(resources, R.style.AppTheme)
            }
        }

        /**
         * Always opens on Workspace, with a scroll target and, if openCustomGrid is true, a
         * request to open the grid settings panel in onResume.
         */
        fun newSettingsInstance(resources: Resources, uiSettings: UISettings, scrollToSetting: ScrollToSetting, openCustomGrid: Boolean): SettingsDialog {

            return SettingsDialog().apply {
                arguments = Bundle().apply {
                    putInt(MenuItemIndex, SettingsMenuPage.Workspace.ordinal)
                    putBoolean(MenuItemOpenCustomGrid, openCustomGrid)
                    putInt(MenuItemScrollToSetting, scrollToSetting.ordinal)
                    putParcelable(MenuItemUISettings, uiSettings)
                }

                setFullscreenThemeForPhones(resources, R.style.AppTheme)
            }
        }
    }
}
