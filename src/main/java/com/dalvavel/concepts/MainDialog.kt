/*
 * Shows a full-screen dialog fragment with heading tabs that switch a ViewFlipper between
 * settings, about, store and help pages. Each page is built from its ViewStub the first time it is
 * selected. newInstance puts the starting tab in the arguments. onStart takes a Settings snapshot
 * from the canvas controller, and onCreateView subscribes to upgrade results, which decide whether
 * the store tab is shown and what it says. onResume selects the starting tab, or waits for results
 * first when that tab is the store. Network changes are passed to pages already built and cached
 * for pages built later, and dismissing posts any background color request.
 */
package com.dalvavel.concepts

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.ViewModelProviders

import com.helpshift.support.Support
import com.dalvavel.concepts.analytics.Analytics
import com.dalvavel.concepts.analytics.AnalyticsEvent
import com.dalvavel.concepts.common.CanvasBackground
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.fragment.ConceptsFullDialogFragment
import com.dalvavel.concepts.fragment.setFullscreenThemeForPhones
import com.dalvavel.concepts.model.Settings
import com.dalvavel.concepts.model.toApp
import com.dalvavel.concepts.settings.MultiFingerTapAction
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.DialogAbout
import com.dalvavel.concepts.view.DialogHelp
import com.dalvavel.concepts.view.DialogSettings
import com.dalvavel.concepts.view.DialogStore
import com.dalvavel.concepts.view.HelpShiftListener
import com.dalvavel.concepts.view.OpenSourceLicensesDialog
import com.dalvavel.concepts.view.OpenSourceLicensesListener
import com.dalvavel.concepts.view.openAppListing
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Contains the UI and interaction for the settings, about, help and store dialog box.
 */
@Suppress("RedundantLambdaArrow")
class MainDialog : ConceptsFullDialogFragment(), HelpShiftListener, OpenSourceLicensesListener, DialogStore.StoreListener {

    /**
     * Set in onStart and may stay null; selecting the Settings page while it is null throws
     * IllegalStateException.
     */
    private var canvasController: CanvasController? = null
    private lateinit var viewModel: FragmentsViewModel
    /**
     * Latest upgrade results, null until the first emission; selectChild throws if the store is
     * chosen while this is still null.
     */
    private var iaps: IAPResults? = null
    /**
     * Captured in the subscription's onSubscribe callback and disposed in onDestroyView.
     */
    private var iapsDisposable: Disposable? = null
    /**
     * Ordinal of the shown page, used directly as the ViewFlipper child index in selectChild.
     */
    private var menuItemIndex = MenuOption.About.ordinal
    /**
     * Becomes true once the Settings page is opened; onDismiss then ends the timed settings event.
     */
    private var saveSettings = false
    private var settings: Settings? = null
    private var showSettings = true
    /**
     * Set by the settings page's background color selector just before it dismisses the dialog;
     * onDismiss then asks the canvas to pick a custom color.
     */
    private var selectBackgroundColor = false
    /**
     * True while the dialog is meant to open on the store but no IAP results have arrived; the
     * subscription clears it and selects the store.
     */
    private var waitForIAPs = false
    private var analytics: Analytics? = null
    private lateinit var connectivity: Connectivity
    /**
     * Null until the first network callback; pages are only told the network state once it is
     * known.
     */
    private var networkAvailable: Boolean? = null
    /**
     * Filled in onCreateView with an entry for every MenuOption, which changeTab relies on when it
     * uses !!.
     */
    private lateinit var tabBindings: Map<MenuOption, TextView>

    /**
     * Ordinals are stored in the arguments and used as flipper indexes, so reordering the
     * constants changes which page each one opens.
     */
    enum class MenuOption {
        Settings,
        About,
        Store,
        Help;

        // Returns the neighbouring option and wraps at both ends. Adding values.size before %
        // keeps the index non-negative, because Kotlin's % keeps the sign of the dividend. For
        // example, Settings backward gives 0 - 1 = -1, then (-1 + 4) % 4 = 3, which is Help.
        fun skip(forward: Boolean): MenuOption {
            val skip = if(forward) 1 else -1
            val values = MenuOption.values()
            val rawIndex = ordinal + skip
            val index = (rawIndex + values.size) % values.size
            return values[index]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = (activity?.application as App?)?.analytics()
        viewModel = ViewModelProviders.of(activity!!).get(FragmentsViewModel::class.java)
        // Pages that have not yet been built from their stubs are not found by id and are skipped;
        // they get the cached networkAvailable value when selectChild builds them.
        connectivity = Connectivity(object : Connectivity.Listener {
            override fun networkChanged(available: Boolean) {
                networkAvailable = available
                val dialogStore = requireView().findViewById<DialogStore>(R.id.dialogStore)
                dialogStore?.networkAvailable(available)
                val dialogAbout = requireView().findViewById<DialogAbout>(R.id.dialogAbout)
                dialogAbout?.networkAvailable(available)
                val dialogHelp = requireView().findViewById<DialogHelp>(R.id.dialogHelp)
                dialogHelp?.networkAvailable(available)
            }
        })
        // Started here against the activity and stopped in onDestroy against the activity, so the
        // two calls stay paired.
        connectivity.start(activity!!)
    }

    override fun onStart() {
        super.onStart()

        // Rebuilds the snapshot on every start from the controller's current values. If there is
        // no controller, settings keeps its previous value, which is null on the first start.
        val canvasController = app().canvasController()
        if (canvasController != null) {
            val workspaceSettings = canvasController.workspaceSettings
            val appCanvasSettings = canvasController.appCanvasSettings
            val appInputSettings = canvasController.appInputSettings
            val appRenderSettings = canvasController.appRenderSettings

            // The two-finger tap actions are fixed to Undo and Redo, not read from the controller.
            settings = Settings(
                    backgroundType = workspaceSettings.backgroundType.toApp(),
                    backgroundTint = workspaceSettings.backgroundTint,
                    gridType = workspaceSettings.gridType.toApp(),
                    fingerAction = appInputSettings.fingerAction.toApp(),
                    allowPressure = appInputSettings.isPressureEnabled,
                    allowTilt = appInputSettings.isTiltEnabled,
                    allowPinchToZoom = appCanvasSettings.isCanvasZoomEnabled,
                    allowRotate = appCanvasSettings.isCanvasRotationEnabled,
                    snapToZoomLevels = appCanvasSettings.isCanvasZoomSnapEnabled,
                    snapToRotationLevels = appCanvasSettings.isCanvasRotationSnapEnabled,
                    longPressDelay = appInputSettings.longPressDelay.toFloat(),
                    pressureRange = appInputSettings.pressureRange.min,
                    pressureMax = appInputSettings.pressureRange.max,
                    twoFingerDownAction = MultiFingerTapAction.Undo,
                    twoFingerUpAction = MultiFingerTapAction.Redo,
                    hasConfigurableLowLatencyMode = appRenderSettings.isLowLatencyModeSettingEnabled,
                    useMinimumLatencyMode = appRenderSettings.isLowLatencyModeEnabled
            )
        }
        this.canvasController = canvasController
    }

    private fun app() = activity!!.application as App

    override fun onDestroy() {
        super.onDestroy()
        connectivity.stop(activity!!)
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.main_options_dialog_content, container, false)

        // Without arguments the dialog opens on About with the Settings tab hidden, even though
        // the field default for showSettings is true.
        menuItemIndex = arguments?.getInt(MenuItemIndex) ?: MenuOption.About.ordinal
        showSettings = arguments?.getBoolean(MenuItemShowSettings) ?: false

        val header = rootView.findViewById<LinearLayout>(R.id.heading)
        header.findViewById<TextView>(R.id.settingsTitle).visible(showSettings)
        header.findViewById<ImageButton>(R.id.closeBtn).setOnClickListener({
            dismiss()
        })

        tabBindings = mapOf(
                MenuOption.Settings to header.findViewById<TextView>(R.id.settingsTitle),
                MenuOption.About to header.findViewById<TextView>(R.id.aboutTitle),
                MenuOption.Help to header.findViewById<TextView>(R.id.helpTitle),
                MenuOption.Store to header.findViewById<TextView>(R.id.storeTitle)
        )
        tabBindings.forEach { entry ->
            entry.value.setOnClickListener { selectChild(entry.key.ordinal) }
        }
        val closeButton = header.findViewById<ImageButton>(R.id.closeBtn)
        closeButton.isFocusable = false

        // Shows the store tab at once when the dialog opens on it; a later IAP emission can hide
        // it again.
        if (menuItemIndex == MenuOption.Store.ordinal) {
            header.findViewById<TextView>(R.id.storeTitle).visible(true)
        }

        val app = activity!!.application as App
        // The four lambdas handle next, error, complete and subscribe. Each emission shows the
        // store tab only when there is at least one SKU and the user is not an education user, and
        // labels it Pro for pro users.
        app.upgrades().subject().subscribe(
                { result -> Timber.d("maindialog onNext")
                    iaps = result
                    header.findViewById<TextView>(R.id.storeTitle).visible(iaps!!.skus.isNotEmpty() && !isEduUser())
                    header.findViewById<TextView>(R.id.storeTitle).setText(if (result.userIsPro()) R.string.header_pro else R.string.store)
                    if (waitForIAPs && !isEduUser()) {
                        // Cleared before switching, so later emissions only refresh the tab and do
                        // not force the store page again.
                        waitForIAPs = false
                        selectChild(MenuOption.Store.ordinal)
                    }
                },
                { error -> Timber.e("maindialog onError $error") },
                { Timber.d("maindialog onComplete") },
                { it.let { iapsDisposable = it } }
        )

        return rootView
    }

    private fun isEduUser(): Boolean {
        return (activity!!.application as App).isEducation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        iapsDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Ctrl plus DPAD left or right switches tabs on key up. Both the down and the up event of
        // that combination return true, so the dialog does not also handle them; every other key
        // returns false.
        dialog.setOnKeyListener ({ _, _, event ->
            val isTabKey = (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            val isCtrl = event.hasModifiers(KeyEvent.META_CTRL_ON)
            if (isTabKey && isCtrl) {
                if (event.action == KeyEvent.ACTION_UP) {
                    changeTab(event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                }
            }
            isTabKey && isCtrl
        })

        // Runs on every resume, so coming back reselects the current page and sets its listeners
        // again. Opening on the store before results arrive is deferred, which avoids the
        // exception in selectChild.
        if (menuItemIndex == MenuOption.Store.ordinal && iaps == null) {
            waitForIAPs = true
        } else {
            selectChild(menuItemIndex)
        }
    }

    /**
     * Skips hidden tabs. For example, from About (1) going forward with the store hidden, index 2
     * is invisible and index 3, Help, is visible, so Help is selected.
     */
    private fun changeTab(forward: Boolean) {
        val values = MenuOption.values()

        var newIndex = menuItemIndex
        // Step through the tabs, wrapping around, until a visible one is found
        while (true) {
            newIndex = if (forward) newIndex + 1 else newIndex - 1
            newIndex = (newIndex + values.size) % values.size
            val button = tabBindings[values[newIndex]]!!
            if (button.visibility == View.VISIBLE) {
                break
            }
        }
        Timber.d("was $menuItemIndex now $newIndex")
        selectChild(newIndex)
    }

    override fun onPause() {
        super.onPause()
        // Listeners given to the pages in selectChild are cleared while paused; onResume sets them
        // again through selectChild.
        requireView().findViewById<DialogHelp>(R.id.dialogHelp)?.setHelpshiftListener(null)
        requireView().findViewById<DialogAbout>(R.id.dialogAbout)?.setHelpshiftListener(null)
        requireView().findViewById<DialogAbout>(R.id.dialogAbout)?.setOpenSourceLicensesListener(null)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        if (saveSettings) {
            analytics?.endTimedEvent(AnalyticsEvent.SCREEN_SETTINGS)
            if (selectBackgroundColor) {
                // settings cannot be null here, because saveSettings is only set after the
                // Settings branch has passed its null check. The tint comes from the snapshot
                // taken in onStart.
                viewModel.canvasEventBus().selectBackgroundColor.onNext(Pair(CanvasBackground.CustomColor, settings!!.backgroundTint))
            }
        }
    }

    @Suppress("NON_EXHAUSTIVE_WHEN")
    internal fun selectChild(i: Int) {
        // Stored first, so the exception messages and the flipper below use the new index.
        menuItemIndex = i
        val isEduUser = isEduUser()

        when (i) {
            MenuOption.Settings.ordinal -> {
                // Setting a ViewStub visible builds its page and takes the stub out of the tree,
                // so on later visits the lookup returns null and ?. skips the step.
                requireView().findViewById<ViewStub>(R.id.settingsStub)?.visibility = View.VISIBLE

                analytics?.logTimedEvent(AnalyticsEvent.SCREEN_SETTINGS)
                saveSettings = true
                val dialogSettings = requireView().findViewById<DialogSettings>(R.id.dialogSettings)
                dialogSettings.setViewModel(viewModel)
                // The page gets a copy, so its edits leave the onStart snapshot unchanged. A
                // missing snapshot or controller throws.
                dialogSettings.setSettings(settings?.copy() ?: throw IllegalStateException("Setting panel selected and no settings set (menuItemIndex $menuItemIndex)"),
                                           canvasController ?: throw IllegalStateException("Setting panel selected and no canvas controller set (menuItemIndex $menuItemIndex)"))
                // The callback sets the flag and then dismisses, so the color request is posted
                // from onDismiss.
                dialogSettings.setBackgroundColorSelector {
                    selectBackgroundColor = true
                    dismiss()
                }
            }
            MenuOption.About.ordinal -> {
                analytics?.logEvent(AnalyticsEvent.SCREEN_ABOUT)

                requireView().findViewById<ViewStub>(R.id.aboutStub)?.visibility = View.VISIBLE

                requireView().findViewById<DialogAbout>(R.id.dialogAbout).let {
                    it.setAnalytics(analytics)
                    // The cached network state is passed only after a callback has reported it;
                    // before that the page keeps its own default.
                    networkAvailable?.let { networkAvailable -> it.networkAvailable(networkAvailable) }
                    it.setCanvasController(canvasController)
                    it.isEduUser(isEduUser)
                    it.setHelpshiftListener(this)
                    it.setOpenSourceLicensesListener(this)
                }
            }
            MenuOption.Help.ordinal -> {
                analytics?.logEvent(AnalyticsEvent.SCREEN_HELP)

                requireView().findViewById<ViewStub>(R.id.helpStub)?.visibility = View.VISIBLE

                requireView().findViewById<DialogHelp>(R.id.dialogHelp).let {
                    it.setHelpshiftListener(this)
                    // Education users get neither the help link nor the review link.
                    it.showHelpLink(!isEduUser)
                    it.showReviewLink(!isEduUser) {
                        analytics?.logEvent(AnalyticsEvent.APP_REVIEW_TAPPED)
                        activity!!.openAppListing()
                    }
                    networkAvailable?.let { networkAvailable -> it.networkAvailable(networkAvailable) }
                }
            }
            MenuOption.Store.ordinal -> {
                requireView().findViewById<ViewStub>(R.id.storeStub)?.visibility = View.VISIBLE

                requireView().findViewById<DialogStore>(R.id.dialogStore).let {
                    networkAvailable?.let { networkAvailable -> it.networkAvailable(networkAvailable) }
                    // Throws when no IAP results exist; onResume and the subscription make sure
                    // the store is only selected after results arrive.
                    iaps?.let { iaps -> it.iaps(iaps) } ?: throw IllegalStateException("Shouldn't be able to select store if there's no IAPs")
                    it.setStoreListener(this)
                }
            }
        }

        // Shows the flipper child whose position equals the option's ordinal.
        requireView().findViewById<ViewFlipper>(R.id.contentFlipper).setDisplayedChild(menuItemIndex)

        // Mark the heading tab of the shown page as selected; heading children start at index 1
        val heading = requireView().findViewById<LinearLayout>(R.id.heading)
        (1 until heading.childCount)
                .map { heading.getChildAt(it) }
                .forEachIndexed { index, view -> view.isSelected = index == i }
    }

    /**
     * HelpShiftListener callback set on the About and Help pages; it logs the event and opens the
     * FAQ screen.
     */
    override fun showFAQ() {
        analytics?.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)
        Support.showFAQs(activity)
    }

    /**
     * Same listener path as showFAQ, but opens a support conversation.
     */
    override fun showConversation() {
        analytics?.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)
        Support.showConversation(activity)
    }

    /**
     * Closes this dialog and then shows the licenses dialog in a back-stack transaction, removing
     * any earlier instance with the same tag. It does nothing if the fragment has no activity.
     */
    override fun showLicenses() {
        activity?.let {
            dismiss()

            val ft = it.supportFragmentManager.beginTransaction()
            val prev = it.supportFragmentManager.findFragmentByTag("dialog_licenses")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val dialog = OpenSourceLicensesDialog()
            dialog.show(ft, "dialog_licenses")
        }
    }

    /**
     * Store page callback; passes the purchase to the app's upgrades object together with the
     * hosting activity.
     */
    override fun buy(skuId: String, productType: String) {
        (activity!!.application as App).upgrades().buy(skuId = skuId, productType = productType, activity = activity!!)
    }

    companion object {

        /**
         * Argument keys written by newInstance and read in onCreateView.
         */
        private const val MenuItemIndex = "MENUINDEX"
        private const val MenuItemShowSettings = "SHOWSETTINGS"

        /**
         * Puts the option's ordinal and the settings flag into fragment arguments, which the
         * framework keeps across recreation, then applies the full-screen theme on phones.
         */
        fun newInstance(resources: Resources, menuOption: MenuOption, showSettings: Boolean): MainDialog {

            val dialog = MainDialog()

            val args = Bundle()
            args.putInt(MenuItemIndex, menuOption.ordinal)
            args.putBoolean(MenuItemShowSettings, showSettings)

            dialog.arguments = args
            dialog.setFullscreenThemeForPhones(resources, R.style.AppTheme)

            return dialog
        }
    }
}
