/*
 * Hosts a full-screen options dialog whose pages (settings, backup, store, about, help, test) sit
 * in a view pager under a tab bar. newInstance packs the starting page, a show-settings flag and
 * optional UI settings into the arguments. onCreate starts network monitoring, and onCreateView
 * subscribes to in-app purchase results, building the MainDialogAdapter when the first results
 * arrive. The adapter calls back into configureChild for each page it builds, which wires the page
 * to the canvas controller, view model, analytics and this fragment as listener. Flags set while
 * pages are open are read in onDismiss to decide which event to post once the dialog closes.
 */
package com.dalvavel.concepts.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.bugsnag.android.Bugsnag
import com.google.android.material.tabs.TabLayout
import com.dalvavel.concepts.App
import com.dalvavel.concepts.BuildConfig
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.MainDialogConfigFactory
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.CanvasBackground
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.fragment.ConceptsFullDialogFragment
import com.dalvavel.concepts.fragment.setFullscreenThemeForPhones
import com.dalvavel.concepts.help.view.ConceptsViewPager
import com.dalvavel.concepts.input.HandHover
import com.dalvavel.concepts.model.Settings
import com.dalvavel.concepts.model.toApp
import com.dalvavel.concepts.settings.MultiFingerTapAction
import com.dalvavel.concepts.settings.toTapAction
import com.dalvavel.concepts.store.BrushPack
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.openReviewFlow
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.toolwheel.ToolMode
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.DialogAbout
import com.dalvavel.concepts.view.DialogBackup
import com.dalvavel.concepts.view.DialogHelp
import com.dalvavel.concepts.view.DialogSettings
import com.dalvavel.concepts.view.DialogStore
import com.dalvavel.concepts.view.DialogTest
import com.dalvavel.concepts.view.HelpShiftListener
import com.dalvavel.concepts.view.inFirebaseTestEnvironment
import com.dalvavel.concepts.view.networkAvailable
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.parcel.Parcelize

import timber.log.Timber

class MainDialog : ConceptsFullDialogFragment(), HelpShiftListener, DialogStore.StoreListener {

    /**
     * The ordinal doubles as the page identifier: newInstance stores it in the arguments and
     * configureChild compares the adapter's index against it, so reordering the constants changes
     * which page opens and which setup each page gets.
     */
    enum class MenuOption(val stringResId: Int) {
        Settings(R.string.settings),
        Backup(R.string.backup),
        Store(R.string.store),
        About(R.string.about),
        Help(R.string.help),
        Test(R.string.test);

        /**
         * Steps one constant with wrap-around, adding size before the modulo so the index stays
         * non-negative. For example, Settings (0) stepped back gives (0 - 1 + 6) % 6 = 5, which is
         * Test.
         */
        fun skip(forward: Boolean): MenuOption {
            val offset = if (forward) 1 else -1
            val size = values().size
            return values()[(ordinal + offset + size) % size]
        }
    }

    /**
     * Travels in the arguments as a Parcelable and ends up inside the Settings snapshot that
     * getSettings builds.
     */
    @Parcelize
    data class UISettings(val toolMode: ToolMode): Parcelable

    companion object {
        /**
         * Argument keys written by newInstance and read back in onCreate and onCreateView.
         */
        private const val MenuItemIndex = "MENUINDEX"
        private const val MenuItemShowSettings = "SHOWSETTINGS"
        private const val MenuItemUISettings = "UISETTINGS"

        /**
         * Only the ordinal of menuOption is stored, and onCreateView turns it back into a constant
         * with values(). UI settings are written only when given, so reading them later yields
         * null otherwise.
         */
        fun newInstance(resources: Resources, menuOption: MenuOption, showSettings: Boolean,
                        uiSettings: UISettings? = null): MainDialog {
            val fragment = MainDialog()

            val extras = Bundle()
            extras.putInt(MenuItemIndex, menuOption.ordinal)
            extras.putBoolean(MenuItemShowSettings, showSettings)
            if (uiSettings != null) {
                extras.putParcelable(MenuItemUISettings, uiSettings)
            }
            fragment.arguments = extras

            fragment.setFullscreenThemeForPhones(resources, R.style.AppTheme)

            return fragment
        }
    }

    private var userSupport: UserSupport? = null
    private var analytics: Analytics? = null


    /**
     * Set when the first purchase results arrive and read only in error reports, to describe which
     * page the dialog was opened on.
     */
    public var initialMenuOption: MenuOption? = null
    /**
     * The page being shown. selectChild and the tab listener keep it current, and onResume reads
     * it back to reselect the same page.
     */
    var menuItemOption = MenuOption.About
    var showSettings = true
    private var uiSettings: UISettings? = null
    lateinit var mainDialogAdapter: MainDialogAdapter
    /**
     * Set in onPause, or in onResume when no results have arrived yet. It tells the purchase
     * subscriber to perform the page selection that onResume could not.
     */
    var waitForIAPs = false
    /**
     * Latest purchase results. It is null until the first emission, which is how the subscriber
     * recognises its first call.
     */
    var iaps: IAPResults? = null
    private var iapsDisposable: Disposable? = null
    /**
     * Cache filled by the first successful getSettings call, so every later call returns the same
     * object.
     */
    private var _settings: Settings? = null
    private lateinit var viewModel: FragmentsViewModel
    private lateinit var connectivity: Connectivity
    /**
     * Null until onCreate reads it. Pages receive a value only when it is non-null, while the
     * Store page treats null as available.
     */
    private var networkAvailable: Boolean? = null

    private var dismissed: (() -> Unit)? = null


    /**
     * Set by page actions and read in onDismiss. saveSettings is set when the Settings page is
     * selected; the other two are set by buttons that also dismiss. The Settings branch takes
     * priority, so openWhatsNew is ignored once saveSettings is true.
     */
    private var saveSettings = false
    private var openWhatsNew = false
    private var selectBackgroundColor = false

    fun app(): App {
        return requireActivity().application as App
    }

    /**
     * Works in adapter positions rather than ordinals. For example, with 4 pages and the current
     * page at position 0, going back gives (0 - 1 + 4) % 4 = 3, the last page, which
     * convertPosition maps back to an option.
     */
    private fun changeTab(forward: Boolean) {
        val size = mainDialogAdapter.count
        val position = mainDialogAdapter.convertOrdinal(menuItemOption.ordinal)
        selectChild(mainDialogAdapter.convertPosition((position + (if (forward) 1 else -1) + size) % size))
    }

    /**
     * The adapter passes the page's ordinal as index. Each branch finds that page's custom view
     * and hands it its dependencies. isBytebotUser is read once up front because both the About
     * and Help pages use it.
     */
    fun configureChild(view: ViewGroup, index: Int) {
        val isBytebotUser = this.isBytebotUser()
        if (index == MenuOption.Settings.ordinal) {
            // The page receives a copy() of the cached Settings, not the cached object itself, and
            // reports changes through the view model callbacks. If no settings can be built, the
            // page stays unconfigured and an error report records the canvas-controller state and
            // options.
            getSettings()?.let {
                view.findViewById<DialogSettings>(R.id.dialogSettings).setViewModel(viewModel)
                view.findViewById<DialogSettings>(R.id.dialogSettings).setSettings(it.copy(), getCanvasController()!!, { newUiSettings ->
                    viewModel.updateUISettings(newUiSettings)
                }, {
                    viewModel.updateUnits()
                }
                )
                // Picking a background color closes the dialog. onDismiss then sees
                // selectBackgroundColor and posts the request with the current tint.
                view.findViewById<DialogSettings>(R.id.dialogSettings).setBackgroundColorSelector {
                    selectBackgroundColor = true
                    dismiss()
                }
            } ?: Bugsnag.notify(java.lang.IllegalStateException("No settings set when opening settings. CanvasController is null: ${getCanvasController() == null}, initial option ${initialMenuOption}, current option ${menuItemOption}"))
        } else if (index == MenuOption.About.ordinal) {
            view.findViewById<DialogAbout>(R.id.dialogAbout).setAnalytics(analytics)
            networkAvailable?.let { view.findViewById<DialogAbout>(R.id.dialogAbout).networkAvailable(it) }
            view.findViewById<DialogAbout>(R.id.dialogAbout).setCanvasController(getCanvasController())
            view.findViewById<DialogAbout>(R.id.dialogAbout).isBytebotUser(isBytebotUser)
            view.findViewById<DialogAbout>(R.id.dialogAbout).setHelpshiftListener(this)
        } else if (index == MenuOption.Backup.ordinal) {
            view.findViewById<DialogBackup>(R.id.dialogBackup).setBackuphandler(activity as MainActivity)
        } else if (index == MenuOption.Help.ordinal) {
            view.findViewById<DialogHelp>(R.id.dialogHelp).setHelpshiftListener(this)
            view.findViewById<DialogHelp>(R.id.dialogHelp).showHelpLink(!isBytebotUser)
            // The flag passed is whether the canvas controller is absent. Tapping the entry sets
            // openWhatsNew and dismisses, leaving onDismiss to post the event.
            view.findViewById<DialogHelp>(R.id.dialogHelp).showWhatsNew((getCanvasController() == null)) {
                openWhatsNew = true
                dismiss()
            }

            // The review link is hidden for Bytebot users and in three named build flavors.
            view.findViewById<DialogHelp>(R.id.dialogHelp).showReviewLink(!isBytebotUser && BuildConfig.FLAVOR != "china" && BuildConfig.FLAVOR != "samsung" && BuildConfig.FLAVOR != "huawei") {
                analytics?.logEvent(AnalyticsEvent.APP_REVIEW_TAPPED)
                openReviewFlow(requireActivity())
            }

            networkAvailable?.let { view.findViewById<DialogHelp>(R.id.dialogHelp).networkAvailable(it) }
        } else if (index == MenuOption.Store.ordinal) {
            networkAvailable?.let {
                view.findViewById<DialogStore>(R.id.dialogStore).networkAvailable(it)
            }
            // The Store page needs purchase results. An unknown network state is passed to it as
            // available.
            view.findViewById<DialogStore>(R.id.dialogStore).iaps(iaps ?: throw IllegalStateException("Shouldn't be able to select store if there's no IAPs"), networkAvailable ?: true)
            view.findViewById<DialogStore>(R.id.dialogStore).setUpgrades(app().upgrades())
            view.findViewById<DialogStore>(R.id.dialogStore).setStoreListener(this)
        } else if (index == MenuOption.Test.ordinal) {
            // The Test page gets the canvas controller, which may be null, before its filter is
            // refreshed.
            view.findViewById<DialogTest>(R.id.dialogTest).setCanvasController(getCanvasController())
            view.findViewById<DialogTest>(R.id.dialogTest).updateFilter()
        }
    }

    private fun getCanvasController(): CanvasController? {
        return app().canvasController()
    }

    /**
     * Builds a Settings snapshot from the canvas controller's workspace, transform, input and
     * renderer settings, plus artboard dimensions, measurement source and uiSettings, and caches
     * it in _settings. It returns null when there is no controller and nothing is cached. Once a
     * snapshot is cached, later changes on the controller are not picked up.
     */
    private fun getSettings(): Settings? {
        return _settings ?: getCanvasController()?.let {canvasController ->
            val workspaceSettings = canvasController.workspace.getSettings()
            val transformSettings = canvasController.transform.getSettings()
            val inputSettings = canvasController.input.getSettings()
            val renderSettings = canvasController.renderer.getSettings()

            // The arguments are positional, so their order must match the Settings constructor.
            // Long-press behavior becomes a boolean that is true only for LastUsed. The two- and
            // three-finger tap options are converted with Undo and Redo passed to toTapAction.
            val settings = Settings(
                workspaceSettings.backgroundType.toApp(),
                workspaceSettings.backgroundTint,
                workspaceSettings.gridPreset,
                canvasController.artboard.getDimensions(),
                canvasController.measurement.getSource(),

                inputSettings.fingerAction,
                inputSettings.isPressureEnabled,
                inputSettings.isTiltEnabled,
                inputSettings.longPressBehavior == LongPressBehavior.LastUsed,
                inputSettings.isArtboardDragEnabled,

                transformSettings.isCanvasZoomEnabled,
                transformSettings.isCanvasRotationEnabled,
                transformSettings.isCanvasZoomSnapEnabled,
                transformSettings.isCanvasRotationSnapEnabled,

                inputSettings.longPressDelay.toFloat(),
                inputSettings.minLongPressDelay.toFloat(),
                inputSettings.maxLongPressDelay.toFloat(),

                inputSettings.pressureRange.min,
                inputSettings.pressureRange.max,

                inputSettings.twoFingerTapOption.toTapAction(MultiFingerTapAction.Undo),
                inputSettings.threeFingerTapOption.toTapAction(MultiFingerTapAction.Redo),
                uiSettings,

                renderSettings.isLowLatencyModeSettingEnabled,
                renderSettings.isLowLatencyModeEnabled
            )
            _settings = settings
            settings
        }
    }

    fun isBytebotUser(): Boolean {
        return app().isBytebot()
    }

    /**
     * Records the option, runs its side effects, then moves the pager. Selecting Settings without
     * settings or a canvas controller dismisses the dialog. Otherwise it starts a timed analytics
     * event and sets saveSettings, which onDismiss acts on. Both mainDialogAdapter and the view
     * must already exist.
     */
    fun selectChild(menuItemOption: MenuOption) {
        this.menuItemOption = menuItemOption

        when (menuItemOption) {
            MenuOption.Settings -> {
                if (getSettings() == null || getCanvasController() == null) {
                    dismiss()
                } else {
                    analytics?.logTimedEvent(AnalyticsEvent.SCREEN_SETTINGS)
                    saveSettings = true
                }
            }
            MenuOption.About -> {
                analytics?.logEvent(AnalyticsEvent.SCREEN_ABOUT)
            }
            MenuOption.Help -> {
                analytics?.logEvent(AnalyticsEvent.SCREEN_HELP)
            }
            else -> {
            }
        }

        // The pager is indexed by adapter position, which convertOrdinal derives from the option's
        // ordinal.
        val item = mainDialogAdapter.convertOrdinal(this.menuItemOption.ordinal)
        requireView().findViewById<ConceptsViewPager>(R.id.viewPager).setCurrentItem(item)
    }

    /**
     * Dispatches on the sku's type to the matching purchase call, with the activity cast to
     * AppCompatActivity. A sku of any other type is ignored.
     */
    override fun buy(sku: Sku) {
        val upgrades = app().upgrades()
        if (sku is BrushPack) {
            upgrades.buyBrushPack(sku.assetId, activity as AppCompatActivity)
        } else if (sku is Subscription) {
            upgrades.buySubscription(sku, activity as AppCompatActivity)
        } else if (sku is Product) {
            upgrades.buyProduct(sku, activity as AppCompatActivity)
        }
    }

    fun getDismissed(): (() -> Unit)? = dismissed

    /**
     * Reads the optional UI settings, then fetches analytics, user support and the activity-scoped
     * view model, and starts network monitoring. The listener pushes each change to the Store,
     * About and Help pages when they exist. The initial state is read right after starting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            uiSettings = it.getParcelable(MenuItemUISettings)
        }

        val app = activity?.application as App?
        analytics = app?.analytics()
        userSupport = app?.userSupport()
        viewModel = ViewModelProviders.of(requireActivity()).get(FragmentsViewModel::class.java)

        connectivity = Connectivity(object: Connectivity.Listener {
            override fun networkChanged(available: Boolean) {
                networkAvailable = available

                view?.findViewById<DialogStore>(R.id.dialogStore)?.networkAvailable(available)
                view?.findViewById<DialogAbout>(R.id.dialogAbout)?.networkAvailable(available)
                view?.findViewById<DialogHelp>(R.id.dialogHelp)?.networkAvailable(available)
            }
        })
        connectivity.start(requireActivity())
        networkAvailable = requireActivity().networkAvailable()
    }

    /**
     * Reads the show-settings flag, links the tab bar to the pager and subscribes to purchase
     * results. A tab selection updates menuItemOption by converting the tab's position back into
     * an option.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.main_options_dialog_content, container, false)!!

        arguments?.let {
            showSettings = it.getBoolean(MenuItemShowSettings)
        }

        v.findViewById<TabLayout>(R.id.tabBar).setupWithViewPager(v.findViewById<ConceptsViewPager>(R.id.viewPager))
        v.findViewById<TabLayout>(R.id.tabBar).addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    menuItemOption = mainDialogAdapter.convertPosition(it.position)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        val mainDialogConfig = MainDialogConfigFactory.create()

        val hover = HandHover(requireActivity())
        v.findViewById<TabLayout>(R.id.tabBar).setOnHoverListener(hover)

        val upgrades = (requireActivity().application as App).upgrades()
        // Each emission replaces iaps. Only the first builds the adapter, because the sku list
        // decides whether a store tab exists. The close button only responds once results have
        // arrived, since its listener is attached here.
        upgrades.subject().subscribe({ results ->
            Timber.d("maindialog onNext")
            val isFirst = iaps == null
            iaps = results
            v.findViewById<ImageButton>(R.id.closeBtn).setOnClickListener {
                dismiss()
            }

            if (isFirst) {
                // The store tab needs at least one sku, a non-Bytebot user and a config that shows
                // the store. The test tab needs a Tests folder under filesDir and a canvas
                // controller.
                val drawBrushes = results.skus.isNotEmpty() && !isBytebotUser() && mainDialogConfig.showStore
                val testsFolderExists = File(app().applicationContext.filesDir,"Tests").exists() && app().canvasController() != null
                mainDialogAdapter = MainDialogAdapter(
                    resources,
                    mainDialogConfig,
                    showSettings,
                    true,
                    drawBrushes,
                    testsFolderExists,
                    { view, index ->
                        configureChild(view, index)
                    }
                )
                v.findViewById<ConceptsViewPager>(R.id.viewPager).adapter = mainDialogAdapter

                // Without arguments the dialog starts on About. If onResume already ran
                // (waitForIAPs), the deferred selection happens here, except for Store, which the
                // check below handles.
                initialMenuOption = arguments?.let {
                    MenuOption.values()[it.getInt(MenuItemIndex)]
                } ?: MenuOption.About
                menuItemOption = initialMenuOption!!
                if (waitForIAPs && menuItemOption != MenuOption.Store) {
                    selectChild(menuItemOption)
                }
            }

            // While waiting, Store is reselected on every emission so it shows fresh results. This
            // never happens for Bytebot users.
            if (menuItemOption == MenuOption.Store && waitForIAPs && !this.isBytebotUser()) {
                selectChild(MenuOption.Store)
            }
        }, {
            Timber.e("maindialog onError $it")
        }, {
            Timber.d("maindialog onComplete")
        }, {
            // The fourth callback receives the subscription's Disposable, which is kept so
            // onDestroyView can cancel it.
            iapsDisposable = it
        })

        (requireActivity() as MainActivity).headerBar().enableButtons(false)

        return v
    }

    /**
     * Stops the network monitoring started in onCreate and re-enables the header bar buttons that
     * onCreateView disabled.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectivity.stop(requireActivity())

        (requireActivity() as MainActivity).headerBar().enableButtons(true)
    }

    /**
     * Cancels the purchase subscription, whose callbacks refer to the view being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        iapsDisposable?.dispose()
    }

    /**
     * The order of steps matters. The Settings page runs its own onDismiss first, then the timed
     * event ends, then the background-color request reads the cached snapshot through getSettings.
     * What's New goes to the canvas bus when settings were shown and to the gallery bus otherwise.
     * The dismissed callback runs last in every case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (saveSettings) {
            view?.findViewById<DialogSettings>(R.id.dialogSettings)?.onDismiss()

            analytics?.endTimedEvent(AnalyticsEvent.SCREEN_SETTINGS)

            if (selectBackgroundColor) {
                getSettings()?.let {
                    viewModel.canvasEventBus().selectBackgroundColor.onNext(Pair(CanvasBackground.CustomColor, it.backgroundTint))
                } ?: Bugsnag.notify(java.lang.IllegalStateException("No settings set when choosing background color. CanvasController is null: ${getCanvasController() == null}, initial option ${initialMenuOption}, current option ${menuItemOption}"))
            }
        } else if (openWhatsNew) {
            if (showSettings) {
                viewModel.canvasEventBus().showWhatsNew.onNext(Unit)
            } else {
                viewModel.galleryEventBus().showWhatsNew.onNext(Unit)
            }
        }

        dismissed?.invoke()
    }

    override fun onPause() {
        super.onPause()
        waitForIAPs = true

        // Support callbacks are detached while paused. configureChild attaches them, and onResume
        // again for pages already built.
        view?.findViewById<DialogHelp>(R.id.dialogHelp)?.setHelpshiftListener(null)
        view?.findViewById<DialogAbout>(R.id.dialogAbout)?.setHelpshiftListener(null)
    }

    override fun onResume() {
        super.onResume()
        val d = dialog
        if (d != null) {
            // Ctrl + left/right arrow switches between tabs
            d.setOnKeyListener { _, _, event ->
                val matched = (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) &&
                        event.hasModifiers(KeyEvent.META_CTRL_ON)
                // Returning matched consumes both the down and up events of a Ctrl+arrow press.
                // Only the up event switches tabs, so each press moves exactly one tab.
                if (matched && event.action == KeyEvent.ACTION_UP) {
                    changeTab(event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                }
                matched
            }
        }

        view?.findViewById<DialogHelp>(R.id.dialogHelp)?.setHelpshiftListener(this)
        view?.findViewById<DialogAbout>(R.id.dialogAbout)?.setHelpshiftListener(this)

        // Pages need mainDialogAdapter, which the first results create, and the Store page also
        // needs iaps. If results have not arrived yet, selection is deferred. The subscriber
        // below then selects the current option once waitForIAPs is set.
        if (iaps == null) {
            waitForIAPs = true
        } else {
            selectChild(menuItemOption)
        }
    }

    /**
     * Hands purchase restoration to the upgrades object, using the hosting activity.
     */
    override fun restore() {
        val upgrades = app().upgrades()
        upgrades.restorePurchases(activity as AppCompatActivity)
    }

    /**
     * The callback stored here runs at the end of onDismiss.
     */
    fun setDismissed(dismissed: (() -> Unit)?) {
        this.dismissed = dismissed
    }

    /**
     * Does nothing when inFirebaseTestEnvironment reports true; a missing context counts as false.
     * Otherwise it logs the event and opens the conversation, but only while the fragment has an
     * activity.
     */
    override fun showConversation() {
        if (!(context?.inFirebaseTestEnvironment() ?: false)) {
            analytics?.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)
            activity?.let {
                userSupport?.showConversation(it)
            }
        }
    }

    /**
     * Uses the same guard and analytics event as showConversation, but opens the FAQ instead.
     */
    override fun showFAQ() {
        if (!(context?.inFirebaseTestEnvironment() ?: false)) {
            analytics?.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)
            activity?.let {
                userSupport?.showFaq(it)
            }
        }
    }
}
