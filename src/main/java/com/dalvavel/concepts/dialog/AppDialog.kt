/*
 * A full-screen options dialog fragment that shows About, Help and Account pages in a tabbed view
 * pager. The companion factories put the starting page and an account-only flag into the
 * arguments, which onCreate and onCreateView read back. The adapter calls configureChild as each
 * page is built; that step wires the page's listeners and gives it the current network status, and
 * later connectivity changes go to every page built so far. Tab taps, Ctrl+arrow keys and onResume
 * all update menuItemOption and move the pager to match. Help-page actions set flags before
 * dismissing, and onDismiss turns those flags into gallery events.
 */
package com.dalvavel.concepts.dialog

import android.content.res.Resources
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.dalvavel.concepts.AppDialogConfigFactory
import com.dalvavel.concepts.AppViewModel
import com.dalvavel.concepts.CanvasViewModel
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.AccountsViewModelFactory
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.databinding.MainOptionsDialogContentBinding
import com.dalvavel.concepts.fragment.setFullscreenThemeForPhones
import com.dalvavel.concepts.input.HandHover
import com.dalvavel.concepts.privacy.ShowPrivacyPolicy
import com.dalvavel.concepts.store.openReviewFlow
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.toolwheel.ToolMode
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.DialogAbout
import com.dalvavel.concepts.view.DialogAccount
import com.dalvavel.concepts.view.DialogHelp
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.HelpShiftListener
import com.dalvavel.concepts.view.inFirebaseTestEnvironment
import com.dalvavel.concepts.view.networkAvailable
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements HelpShiftListener so the About and Help pages can send support requests back through
 * showConversation and showFAQ.
 */
@AndroidEntryPoint
class AppDialog : Hilt_AppDialog(), HelpShiftListener {

    @Inject
    lateinit var appViewModel: AppViewModel

    @Inject
    lateinit var backupService: BackupService

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var palette: PaletteColors

    @Inject
    lateinit var userSupport: UserSupport

    /**
     * Set by the caller after creation, run at the end of onDismiss, and cleared in onDestroyView.
     */
    var dismissed: (() -> Unit)? = null

    @Inject
    lateinit var headerBar: HeaderBar

    /**
     * Only the tool mode's enum name is parcelled, and createFromParcel reads it back with
     * ToolMode.valueOf, so the stored string must match an existing ToolMode constant.
     */
    data class UISettings(val toolMode: ToolMode) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.toolMode.name)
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

    /**
     * Both are assigned in onCreateView; selectChild, which runs from onResume, needs them to be
     * set already.
     */
    private lateinit var binding: MainOptionsDialogContentBinding
    private lateinit var appDialogAdapter: AppDialogAdapter

    /**
     * Read again from the activity-scoped canvas view model on every access, so no controller
     * reference is cached here.
     */
    private val canvasController: CanvasController
        get() = canvasViewModel.canvasController

    /**
     * Assigned only on a fresh creation; onDestroy uses the initialised flag to avoid touching it
     * otherwise.
     */
    private lateinit var connectivity: Connectivity

    /**
     * Each page reference stays null until the adapter builds that page, and the connectivity
     * listener skips pages that are still null.
     */
    private var dialogAccount: DialogAccount? = null
    private var dialogAbout: DialogAbout? = null

    private var dialogHelp: DialogHelp? = null

    private lateinit var privacyPolicyListener: DialogAbout.PrivacyPolicyListener
    /**
     * Stays null until onCreate reads the current status; while it is null, new pages are not told
     * anything about the network.
     */
    private var networkAvailable: Boolean? = null

    private var initialMenuOption: AppMenuOption? = null

    /**
     * The tab currently shown, and the tab that onResume restores.
     */
    private var menuItemOption = AppMenuOption.About

    private val canvasViewModel: CanvasViewModel by activityViewModels()
    private val viewModel: FragmentsViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built through a factory that is given the injected account
     * repository.
     */
    private val accountViewModel: AccountsViewModel by viewModels {
        AccountsViewModelFactory(accountRepository)
    }

    private var initialised = false
    /**
     * Set by the Help page's callbacks just before dismiss(), then read in onDismiss to pick the
     * gallery event to send.
     */
    private var openNewsletterSignup = false
    private var openWhatsNew = false
    private var showAccountOnly: Boolean = false

    private var iapsDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh creation sets up state. A dialog restored from saved state is dismissed at
        // once, so initialised stays false and connectivity is never started.
        if (savedInstanceState == null) {
            initialised = true

            // Defaults to false when there are no arguments or the key is missing, as happens with
            // newInstance.
            showAccountOnly = arguments?.getBoolean(MenuItemAccountOnly, false) ?: false


            connectivity = Connectivity(object : Connectivity.Listener {
                override fun networkChanged(available: Boolean) {
                    networkAvailable = available
                    dialogAbout?.networkAvailable(available)
                    dialogAccount?.networkAvailable(available)
                    dialogHelp?.networkAvailable(available)
                }
            }
            )
            // Monitoring starts first, and then the current status is read as the starting value
            // for pages built later.
            connectivity.start(requireActivity())
            networkAvailable = requireActivity().networkAvailable()


            privacyPolicyListener = ShowPrivacyPolicy(requireActivity())

        } else {
            dismissAllowingStateLoss()
        }
    }


    /**
     * Runs once for each page the adapter builds. The view is cast to the page type that matches
     * the option, so the adapter's view for each option must be that type. Each branch keeps the
     * page reference, attaches listeners and passes in the known network status.
     */
    private fun configureChild(ui: ViewGroup, menuOption: AppMenuOption) {

        // Computed once per page build. For bytebot users it hides the help and review links.
        val bytebotUser = isBytebotUser()

        when (menuOption) {
            AppMenuOption.About -> {
                dialogAbout = ui as DialogAbout
                dialogAbout?.let {
                    networkAvailable?.let { it1 -> it.networkAvailable(it1) }
                    it.setCanvasController(canvasController)
                    it.isBytebotUser(bytebotUser)
                    it.setHelpshiftListener(this@AppDialog)
                    it.setPrivacyPolicyListener(privacyPolicyListener)
                }
            }

            AppMenuOption.Help -> {
                dialogHelp = ui as DialogHelp
                dialogHelp?.let {
                    it.setHelpshiftListener(this@AppDialog)
                    it.showHelpLink(!bytebotUser)

                    // Sets the flag and then dismisses, so onDismiss sends the What's New event
                    // after the dialog has closed.
                    it.showWhatsNew(true) {
                        openWhatsNew = true
                        dismiss()
                    }

                    it.setNewsletterListener {
                        openNewsletterSignup = true
                        dismiss()
                    }

                    // Shown only to non-bytebot users. A tap logs an analytics event and starts
                    // the store review flow without closing the dialog.
                    it.showReviewLink(!bytebotUser) {
                        analytics.logEvent(AnalyticsEvent.APP_REVIEW_TAPPED)
                        openReviewFlow(requireActivity())
                    }

                    networkAvailable?.let { na -> it.networkAvailable(na) }
                }
            }

            AppMenuOption.Account -> {
                dialogAccount = ui as DialogAccount
                dialogAccount?.let {
                    // The this here is the fragment, because let does not change the receiver.
                    it.configure(accountViewModel, this, activity as AppCompatActivity)
                    networkAvailable?.let { na -> it.networkAvailable(na) }
                    it.setPrivacyPolicyListener(privacyPolicyListener)
                    // Dismisses first and then asks the host to open the store, so the host
                    // activity must be a MainActivity.
                    it.setProShopListener {
                        dismiss()
                        (activity as MainActivity).showStore()
                    }
                }
            }

            else -> Unit
        }
    }


    private fun isBytebotUser(): Boolean {
        return appViewModel.isBytebot()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainOptionsDialogContentBinding.inflate(inflater, container, false)

        // Links the tab bar to the pager so tab selection and pager position stay in step.
        binding.tabBar.setupWithViewPager(binding.viewPager)

        // The page set depends on the account-only flag.
        val adapterDefinition = AppDialogConfigFactory.create(showAccountOnly)

        binding.tabBar.setOnHoverListener(HandHover(requireActivity()))

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // The lambda is the per-page hook that runs configureChild as each page is built.
        appDialogAdapter =
            AppDialogAdapter(resources, adapterDefinition, true, !showAccountOnly) { ui, menuOption ->
                configureChild(ui, menuOption)
            }
        binding.viewPager.adapter = appDialogAdapter

        // getInt returns 0 for a missing key, so the index falls back to the first constant.
        // newAccountsOnlyInstance stores Account.ordinal, so that dialog opens on Account. The
        // page is only selected later, in onResume.
        val menuOption = arguments?.let {
            val menuIndex = it.getInt(MenuItemIndex)
            return@let AppMenuOption.values()[menuIndex]
        } ?: AppMenuOption.About

        initialMenuOption = menuOption
        menuItemOption = menuOption

        // The header bar buttons stay disabled while the dialog exists, and onDestroy turns them
        // back on.
        headerBar.enableButtons(false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this guard, a dialog restored and dismissed in onCreate would access
        // connectivity before it was set and throw UninitializedPropertyAccessException.
        if (initialised) {
            connectivity.stop(requireActivity())
            headerBar.enableButtons(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView")
        // Detaches the page callbacks so they can no longer reach this fragment once its view is
        // gone.
        dialogAccount?.setPrivacyPolicyListener(null)
        dialogAccount?.setProShopListener(null)
        dialogHelp?.setNewsletterListener(null)
        dialogHelp?.setHelpshiftListener(null)
        dismissed = null
        iapsDisposable?.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // If both flags are set, only What's New is sent.
        if (openWhatsNew) {
            viewModel.galleryEventBus().showWhatsNew.onNext(Unit)
        } else if (openNewsletterSignup) {
            viewModel.galleryEventBus().showNewsletterSignup.onNext(Unit)
        }
        dismissed?.invoke()
    }

    /**
     * Tied to the main looper. onPause clears any pending messages.
     */
    private val scrollToSettingHandler = Handler(Looper.getMainLooper())

    enum class ScrollToSetting {
        None,
        Grid
    }

    override fun onPause() {
        super.onPause()
        // The support listeners are removed while paused, and onResume attaches them again.
        scrollToSettingHandler.removeCallbacksAndMessages(null)
        dialogHelp?.setHelpshiftListener(null)
        dialogAbout?.setHelpshiftListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Ctrl + left/right arrow switches between tabs
        dialog?.setOnKeyListener { _, _, event ->
            val moved =
                (event!!.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && event.hasModifiers(
                    KeyEvent.META_CTRL_ON
                )
            // Tabs change only on key up, so a press and release moves one tab, not two.
            if (moved && event.action == KeyEvent.ACTION_UP) {
                changeTab(event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            }
            // Returning true consumes both the down and up events of Ctrl+Left or Ctrl+Right, so
            // the dialog's own key handling does not also act on them.
            moved
        }

        // Support listeners cleared in onPause are attached again to the pages already built.
        dialogHelp?.setHelpshiftListener(this)
        dialogAbout?.setHelpshiftListener(this)

        // Applies the stored tab every time the dialog resumes, which also logs the screen view.
        selectChild(menuItemOption)
    }

    private fun changeTab(forward: Boolean) {
        val newMenuItem = menuItemOption.skip(forward)
        selectChild(newMenuItem)
    }

    private fun selectChild(menuItem: AppMenuOption) {
        menuItemOption = menuItem
        logToAnalytics()
        // The option is translated through the adapter rather than used as a pager index directly,
        // because the page set varies with the account-only flag.
        binding.viewPager.currentItem = appDialogAdapter.convertOrdinal(menuItemOption)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps menuItemOption in step when the user taps or swipes, so the next onResume restores
        // the tab the user last viewed.
        binding.tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.d("onTabSelected: ${tab?.text}")
                tab?.let {
                    menuItemOption = appDialogAdapter.convertPosition(it.position)
                    logToAnalytics()
                }
            }


            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun logToAnalytics() {
        // Only About and Help count as screen views; Account is not logged here.
        when (menuItemOption) {
            AppMenuOption.About -> analytics.logEvent(AnalyticsEvent.SCREEN_ABOUT)
            AppMenuOption.Help -> analytics.logEvent(AnalyticsEvent.SCREEN_HELP)
            else -> Unit
        }
    }

    override fun showConversation() {
        val context = context
        // The event is logged unless a context is present and reports a Firebase test environment.
        // With a null context the event is still logged, but activity is then checked separately
        // before the support UI opens.
        if (!(context != null && context.inFirebaseTestEnvironment())) {
            analytics.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)
            activity?.let {
                userSupport.showConversation(it)
            }
        }
    }

    override fun showFAQ() {
        val context = context
        if (!(context != null && context.inFirebaseTestEnvironment())) {
            analytics.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)
            activity?.let {
                userSupport.showFaq(it)
            }
        }
    }

    companion object {
        const val MenuItemIndex = "MENUINDEX"
        const val MenuItemAccountOnly = "ACCOUNTONLY"

        /**
         * Only the page ordinal is stored, so the account-only flag reads as false and all pages
         * are shown.
         */
        fun newInstance(resources: Resources, menuOption: AppMenuOption): AppDialog {
            return AppDialog().apply {
                arguments = Bundle().apply {
                    putInt(MenuItemIndex, menuOption.ordinal)
                }
                setFullscreenThemeForPhones(
                    resources,
                    R.style.AppTheme
                )
            }
        }

        /**
         * Stores the Account page together with the account-only flag, which onCreate reads and
         * which decides the page set chosen in onCreateView.
         */
        fun newAccountsOnlyInstance(resources: Resources): AppDialog {
            return AppDialog().apply {
                arguments = Bundle().apply {
                    putInt(MenuItemIndex, AppMenuOption.Account.ordinal)
                    putBoolean(MenuItemAccountOnly, true)
                }
                setFullscreenThemeForPhones(
                    resources,
                    R.style.AppTheme
                )
            }
        }
    }
}
