/*
 * Hosts the app-wide options overlay: a tab bar with a view switcher whose panels (Help, About,
 * Backup, Account) are built by an adapter once the view is attached. Each panel is set up in
 * configureChild, which tints it, wires its callbacks and starts collectors for its event flow in
 * a scope that lives from attach to detach. Panel events become Action values on a shared event
 * flow, or calls on the view models, and each handled event is then consumed. Tab selection drives
 * selectChild, and tintContent keeps the stored colors and every created panel in sync.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.google.android.material.tabs.TabLayout
import com.dalvavel.concepts.AppDialogConfigFactory
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.controls.standardSizeDefinition
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.databinding.MainOptionsDialogContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.Bytebot
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.DialogAbout
import com.dalvavel.concepts.view.DialogAccount
import com.dalvavel.concepts.view.DialogBackup
import com.dalvavel.concepts.view.DialogHelp
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.inFirebaseTestEnvironment
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.flow.StateFlow

/**
 * Panels are known only after configureChild has run for them, so the cached panel fields stay
 * null until the adapter builds that page.
 */
class AppOverlayView : Hilt_AppOverlayView, Tintable {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle, Overlay.App) {
        // The layout is inflated and attached to this view before anything reads binding, and the
        // first tint uses the overlay's non-light colors.
        binding = MainOptionsDialogContentBinding.inflate(LayoutInflater.from(context), this, true)
        tintContent(
            colorStates.overlayBackgroundColor(false),
            colorStates.overlayForegroundColor(false)
        )
        // The onCanvas attribute defaults to false, and the typed array must be recycled after
        // reading.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppOverlayView, 0, 0)
        onCanvas = typedArray.getBoolean(R.styleable.AppOverlayView_onCanvas, false)
        typedArray.recycle()

        // Hover events on the tab bar go through HandHover.
        val hh = HandHover(context)
        binding.tabBar.setOnHoverListener(hh)
        binding.closeBtn.setOnClickListener { onCloseTapped() }
    }

    companion object {
        fun sizeDefinition(resources: Resources) = standardSizeDefinition(resources)
    }

    /**
     * Holds whether the Google Drive and machine learning sections of the backup panel are
     * collapsed, stored in preferences as a two-character string.
     */
    data class SettingsCollapseStates(
        val googleDrive: Boolean,
        val machineLearning: Boolean
    ) {
        /**
         * Each flag becomes '1' or '0' in declaration order. For example, googleDrive=true and
         * machineLearning=false gives "10".
         */
        fun packToString(): String {
            return asBinary(googleDrive).toString() + asBinary(machineLearning)
        }

        companion object {
            fun default(): SettingsCollapseStates {
                return SettingsCollapseStates(true, true)
            }

            // Expects one '0'/'1' character per state, in declaration order
            fun unpackFromString(values: String): SettingsCollapseStates {
                // Strings shorter than two characters, including the empty preference default,
                // give both sections collapsed. Extra characters are ignored, and any character
                // other than '1' reads as false.
                if (values.length < 2) return default()

                return SettingsCollapseStates(
                    values[0] == '1',
                    values[1] == '1'
                )
            }

            fun asBinary(value: Boolean) = if (value) 1 else 0
        }
    }

    /**
     * Events for the host to handle. Each collected action should be passed back through
     * consumeAction.
     */
    private val _actions = MutableEventFlow<Action>()
    val actions = _actions.flow

    sealed class Action {
        data object Close : Action()
        data object BusinessSales : Action()
        data object ManageTeams : Action()
        data object SendToColleague : Action()
        data class ShowSupportFaq(val articleId: String? = null) : Action()
        data object ShowSupportConversion : Action()
        data object OpenAppReviewFlow : Action()
    }

    val binding: MainOptionsDialogContentBinding

    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var accountViewModel: AccountsViewModel
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var userSupport: UserSupport
    @Inject lateinit var backupService: BackupService
    @Inject lateinit var bytebotFlow: StateFlow<Bytebot.BytebotState>
    @Inject lateinit var fragmentsViewModel: FragmentsViewModel
    @Inject lateinit var palette: PaletteColors
    @Inject lateinit var colorStates: ColorStates
    @Inject lateinit var termsPrivacyListener: TermsPrivacyListener

    /**
     * These panel references are kept so tintContent can re-tint panels that already exist.
     */
    private var dialogAbout: DialogAbout? = null
    private var dialogAccount: DialogAccount? = null
    private var dialogBackup: DialogBackup? = null
    private var dialogHelp: DialogHelp? = null
    /**
     * The option of the most recently activated tab. It is used to detect leaving the Account tab.
     */
    private var menuItemOption: AppMenuOption? = null
    private var appDialogAdapter: AppDialogAdapter? = null
    var onCanvas: Boolean = false
    /**
     * Created on attach and cancelled on detach. Launches through the null-safe call are skipped
     * while the view is detached.
     */
    private var listenScope: CoroutineScope? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Set by tintContent and applied to panels when configureChild sets them up later.
     */
    private var foregroundColor: Int = 0
    private var backgroundColor: Int = 0

    /**
     * These tap handlers only emit an action and leave the response to the host.
     */
    private fun onCloseTapped() {
        _actions.add(Action.Close)
    }

    private fun onBusinessSalesTapped() {
        _actions.add(Action.BusinessSales)
    }

    private fun onManageTeamsTapped() {
        _actions.add(Action.ManageTeams)
    }

    private fun onSendToColleagueTapped() {
        _actions.add(Action.SendToColleague)
    }

    /**
     * Logs the analytics event before the action is emitted.
     */
    private fun onAppReviewTapped() {
        analytics.logEvent(AnalyticsEvent.APP_REVIEW_TAPPED)
        _actions.add(Action.OpenAppReviewFlow)
    }

    /**
     * Called by the adapter's invoker with a panel view and its option; initial carries the
     * bytebot-enabled flag read at attach. The parent must be the view type matching the option,
     * or the cast throws.
     */
    private fun configureChild(
        parent: ViewGroup,
        option: AppMenuOption,
        initial: Boolean
    ) {
        when (option) {
            AppMenuOption.Help -> {
                //Help
                val dialogHelp = parent as DialogHelp
                this.dialogHelp = dialogHelp
                dialogHelp.tintContent(
                    backgroundColor,
                    foregroundColor
                )
                // The collector runs until listenScope is cancelled. Each event is handled first
                // and then consumed on the panel.
                listenScope?.launch {
                    dialogHelp.eventFlow.collect { event ->
                        when (event) {
                            DialogHelp.Event.ShowFAQ -> showFAQ()
                            DialogHelp.Event.ShowConversation -> showConversation()
                            is DialogHelp.Event.SaveDiagnosticsToFile -> appViewModel.saveTextToFile(
                                event.content,
                                "concepts-diagnostics.txt"
                            )
                            DialogHelp.Event.OpenNewsletter -> fragmentsViewModel.showNewsletterSignup(
                                backgroundColor.lightColor()
                            )

                        }
                        dialogHelp.consumeEvent(event)
                    }
                }

                // The help and review links are shown only when bytebot is disabled, because
                // initial holds the bytebot-enabled flag.
                dialogHelp.showHelpLink(
                    !initial,
                    true
                )

                dialogHelp.showReviewLink(
                    !initial,
                    ::onAppReviewTapped
                )

                // The business section is always hidden here, though its three tap handlers are
                // still passed in.
                dialogHelp.showBusinessSection(
                    false,
                    ::onBusinessSalesTapped,
                    ::onManageTeamsTapped,
                    ::onSendToColleagueTapped
                )

                // Stories are set only when the blog feed is enabled and both the current response
                // and its story list are non-null.
                if (appViewModel.showBlogFeed()) {
                    appViewModel.currentStories?.let { response ->
                        response.stories?.let { stories ->
                            dialogHelp.setStories(stories.toList())
                        }
                    }
                }
            }
            AppMenuOption.About -> {
                val dialogAbout = parent as DialogAbout
                this.dialogAbout = dialogAbout
                dialogAbout.tintContent(
                    backgroundColor,
                    foregroundColor
                )

                // Chat is disallowed exactly when bytebot is enabled.
                dialogAbout.disallowChat(initial)
            }
            AppMenuOption.Backup -> {
                // firstTime is computed before the field is assigned. The tint, preference load
                // and collectors therefore run only on the first configuration of a backup panel,
                // and the field is never cleared on detach.
                val firstTime = dialogBackup !== parent
                val dialogBackup = parent as DialogBackup
                this.dialogBackup = dialogBackup
                if (firstTime) {
                    dialogBackup.tintContent(
                        backgroundColor,
                        foregroundColor
                    )

                    // A missing preference yields "" and so the default states.
                    val loadedCollapsedStates =
                        SettingsCollapseStates.unpackFromString(
                            userPreferences.loadString("settingsCollapseStates", "")
                        )
                    Timber.d("load collapseStates ${loadedCollapsedStates}")
                    dialogBackup.setCollapsedStates(loadedCollapsedStates)
                    // Every collapse change is written straight back under the same key in packed
                    // form.
                    listenScope?.launch {
                        dialogBackup.collapseStates.collect { value ->
                            val str = value.packToString()
                            Timber.d("save collapseStates: $value ($str)")
                            userPreferences.saveString(
                                "settingsCollapseStates",
                                value.packToString()
                            )
                        }
                    }
                    listenScope?.launch {
                        dialogBackup.eventFlow.collect { event ->
                            when (event) {
                                // Opens the FAQ at a fixed article id.
                                DialogBackup.Event.ShowSyncFAQ -> showFAQ("251")
                            }
                            dialogBackup.consumeEvent(event)
                        }
                    }
                }
            }
            AppMenuOption.Account -> {
                val dialogAccount = parent as DialogAccount
                this.dialogAccount = dialogAccount
                dialogAccount.tintContent(
                    backgroundColor,
                    foregroundColor
                )

                // Account panel events are forwarded to fragmentsViewModel, passing the panel's
                // lightMode through so the dialogs match it.
                listenScope?.launch {
                    dialogAccount.eventFlow.collect { event ->
                        when (event) {
                            is DialogAccount.Event.ShowProShop -> fragmentsViewModel.showStore(
                                TransactionSource.Accounts
                            )
                            is DialogAccount.Event.ShowAddPasswordDialog -> fragmentsViewModel.showAddPasswordDialog(
                                event.lightMode
                            )
                            is DialogAccount.Event.ShowChangePasswordDialog -> fragmentsViewModel.showChangePasswordDialog(
                                event.lightMode
                            )
                            is DialogAccount.Event.DeleteAccount -> fragmentsViewModel.deleteAccount(
                                event.lightMode
                            )
                            is DialogAccount.Event.ShowConfirmDisconnectAppleDialog -> fragmentsViewModel.showConfirmDisconnectAppleDialog(
                                event.lightMode
                            )
                            is DialogAccount.Event.ShowConfirmDisconnectGoogleDialog -> fragmentsViewModel.showConfirmDisconnectGoogleDialog(
                                event.lightMode
                            )
                            is DialogAccount.Event.ShowConfirmSignOutDialog -> fragmentsViewModel.showConfirmSignOutDialog(
                                event.lightMode,
                                event.isDangerous
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                        dialogAccount.consumeEvent(event)
                    }
                }
            }
        }
        // Relayout is requested after every configuration, because tinting and visibility changes
        // can alter the panel's size.
        parent.requestLayout()
    }

    /**
     * Only Help and About produce screen analytics.
     */
    private fun logToAnalytics(option: AppMenuOption) {
        when (option) {
            AppMenuOption.Help -> analytics.logEvent(AnalyticsEvent.SCREEN_HELP)
            AppMenuOption.About -> analytics.logEvent(AnalyticsEvent.SCREEN_ABOUT)
            AppMenuOption.Backup -> {
                //NoOp
            }
            AppMenuOption.Account -> {
                //NoOp
            }
        }
    }

    /**
     * Viewing Help or About consumes the app notification. The switcher moves to the adapter's
     * index for the option, and nothing switches while the adapter has not been built yet.
     */
    private fun selectChild(option: AppMenuOption) {
        logToAnalytics(option)

        when (option) {
            AppMenuOption.Help -> appViewModel.consumeNotification()
            AppMenuOption.About -> appViewModel.consumeNotification()
            AppMenuOption.Backup -> {
                //NoOp
            }
            AppMenuOption.Account -> {
                //NoOp
            }
        }
        appDialogAdapter?.let {
            binding.viewSwitcher.displayedChild = it.convertOrdinal(option)
        }
    }

    /**
     * Inside a Firebase test environment this returns before logging or emitting anything; showFAQ
     * uses the same guard.
     */
    private fun showConversation() {
        val ctx = context
        if (ctx != null && ctx.inFirebaseTestEnvironment()) return

        analytics.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)

        _actions.add(Action.ShowSupportConversion)
    }

    /**
     * A null articleId asks for the general FAQ rather than a specific article.
     */
    private fun showFAQ(articleId: String? = null) {
        val ctx = context
        if (ctx != null && ctx.inFirebaseTestEnvironment()) return

        analytics.logEvent(AnalyticsEvent.HELPSHIFT_SHOW)

        _actions.add(Action.ShowSupportFaq(articleId))
    }

    /**
     * Marks an action from actions as handled on the underlying event flow.
     */
    fun consumeAction(action: Action) {
        _actions.consumed(action)
    }

    override val topBar: View get() = binding.dialogTopBar

    override val closeButton: ImageButton get() = binding.closeBtn

    /**
     * A fresh scope is created on every attach. The adapter is built asynchronously once the
     * bytebot state is known, so the tabs appear only after that.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val dialogConfig = AppDialogConfigFactory.INSTANCE.create(false)
        listenScope =
            CoroutineScope(Dispatchers.Main + SupervisorJob())
        listenScope?.launchWithStackTrace {
            // first() suspends until bytebotFlow emits its first state.
            val bytebotEnabled = bytebotFlow.map { it.enabled }.first()
            // The account tab is included only when the overlay is not on the canvas.
            val account = !onCanvas
            val invoker = { parent: ViewGroup, option: AppMenuOption ->
                configureChild(parent, option, bytebotEnabled)
            }
            val adapter = AppDialogAdapter(resources, dialogConfig, account, !bytebotEnabled, invoker)
            appDialogAdapter = adapter
            binding.viewSwitcher.setAdapter(adapter)
            binding.tabBar.setTabs(adapter)
        }

        // Reselecting a tab activates it again, so selectChild and its analytics run on repeat
        // taps too.
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                activateTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Do nothing.
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                activateTab(tab)
            }

            private fun activateTab(tab: TabLayout.Tab?) {
                tab ?: return
                // The previous option is captured before being overwritten, so leaving Account can
                // be detected.
                val actuallySelectedOption = menuItemOption

                // Every tab's tag must be an AppMenuOption, or this cast throws.
                menuItemOption = tab.tag as AppMenuOption

                // if they were on Account and are switching to another tab, let Account view know they've exited
                if (actuallySelectedOption == AppMenuOption.Account && menuItemOption != actuallySelectedOption) {
                    accountViewModel.panelExited()
                }

                selectChild(menuItemOption!!)
            }
        }
        tabSelectedListener = tabListener
        binding.tabBar.addOnTabSelectedListener(tabListener)
    }

    /**
     * Cancelling stops all panel collectors. Nulling the scope makes later launches in
     * configureChild no-ops until the next attach.
     */
    override fun onDetachedFromWindow() {
        listenScope?.cancel()
        listenScope = null
        tabSelectedListener?.let { binding.tabBar.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        super.onDetachedFromWindow()
    }

    /**
     * Hiding the overlay while on Account counts as leaving that panel, just like switching tabs.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // if the dialog gets hidden while on Account tab, let Account Tab know the tab has been changed
        if (visibility != VISIBLE && menuItemOption == AppMenuOption.Account) {
            accountViewModel.panelExited()
        }
    }

    /**
     * Selecting the tab fires the tab listener, which runs activateTab and selectChild. Before the
     * adapter exists this does nothing.
     */
    fun show(option: AppMenuOption) {
        appDialogAdapter?.let {
            binding.tabBar.apply {
                selectTab(getTabAt(it.convertOrdinal(option)), true)
            }

        }
    }

    /**
     * The colors are stored for panels configured later, and the shell, tab bar and every panel
     * created so far are re-tinted.
     */
    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        this.backgroundColor = backgroundColor
        this.foregroundColor = foregroundColor
        tintShell(
            backgroundColor,
            foregroundColor,
            binding.tabBar,
            colorStates
        )

        dialogAccount?.tintContent(
            backgroundColor,
            foregroundColor
        )

        dialogAbout?.tintContent(
            backgroundColor,
            foregroundColor
        )

        dialogBackup?.tintContent(
            backgroundColor,
            foregroundColor
        )

        dialogHelp?.tintContent(
            backgroundColor,
            foregroundColor
        )
    }
}
