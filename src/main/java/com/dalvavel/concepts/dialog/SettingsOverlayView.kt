/*
 * Hosts the settings overlay, whose tab bar switches between Workspace, Interaction and, when
 * present, Test pages that SettingsMenuAdapter builds. Each page view is wired up in
 * configureChild the first time the adapter hands it over. Settings, tint colours, tools and the
 * eraser are cached here so pages created later start in the current state. configureBeforeShow
 * must run before a page is configured, because configureChild dereferences uiSettings and the
 * canvas objects with !!. User intents leave through the actions flow, and the host must call
 * consumeAction after handling each one.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import com.google.android.material.tabs.TabLayout
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.controls.SizeDefinition
import com.dalvavel.concepts.controls.standardSizeDefinition
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.CanvasBackgroundController
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.databinding.MainOptionsDialogContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.utility.isChromeOS
import com.dalvavel.concepts.view.DialogInteraction
import com.dalvavel.concepts.view.DialogTest
import com.dalvavel.concepts.view.DialogWorkspace
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.tintRippleBackground
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SettingsOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    Hilt_SettingsOverlayView(context, attrs, defStyleAttr, Overlay.Settings),
    Tintable {

    companion object {

        /**
         * Delegates to the shared standard size definition, so this overlay is sized like other
         * dialogs that use standardSizeDefinition.
         */
        fun sizeDefinition(resources: Resources): SizeDefinition {
            return standardSizeDefinition(resources)
        }
    }

    /**
     * Outgoing requests published on actions; None is the idle value and is never emitted to
     * collectors.
     */
    sealed class Action {

        data object Close : Action()
        data object InfoButton : Action()
        data class ChooseBackgroundColor(val backgroundColor: Int) : Action()
        data object None : Action()
    }

    /**
     * The Workspace and Interaction branches decide which page's presentSetting receives the
     * request in presentSetting().
     */
    sealed class PresentSetting {
        sealed class Workspace : PresentSetting() {

            data object GridType : Workspace()
            data object GridSettings : Workspace()
            data object DrawingScale : Workspace()
        }

        sealed class Interaction : PresentSetting() {

            data object DrawAndHold : Interaction()
        }
    }

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var colorStates: ColorStates

    @Inject
    lateinit var appViewModel: AppViewModel

    @Inject
    lateinit var canvasViewModel: CanvasViewModel

    @Inject
    lateinit var fragmentsViewModel: FragmentsViewModel

    @Inject
    lateinit var palette: PaletteColors

    @Inject
    lateinit var flowScope: @JvmSuppressWildcards CoroutineScope

    @Inject
    lateinit var analytics: Analytics

    /**
     * These three are getters, not stored fields, so every access reads the current
     * canvasViewModel state and can yield null.
     */
    private val canvasController: CanvasController? get() = canvasViewModel.canvasController
    private val canvasElements: CanvasElements? get() = canvasViewModel.canvasElements
    private val backgroundController: CanvasBackgroundController? get() = canvasController?.backgroundController

    data class UISettings(
        val toolMode: LayoutData.ToolMode,
        val colorPalette: LayoutData.ColorPalette
    )

    private val binding = MainOptionsDialogContentBinding.inflate(LayoutInflater.from(context), this, true)

    private val scrollToSettingHandler = Handler(Looper.getMainLooper())

    /**
     * A StateFlow drops a value equal to the current one, so two Close requests in a row reach
     * collectors only if consumeAction resets the value to None in between.
     */
    private val _actions = MutableStateFlow<Action>(Action.None)
    val actions = _actions
        .filter { it != Action.None }

    private val settingsAdapter: SettingsMenuAdapter

    /**
     * Cached by tintContent so pages configured later can be tinted with the same colours.
     */
    private var backgroundColor: Int = 0
    private var foregroundColor: Int = 0

    private var settingsMenuPage: SettingsMenuPage = SettingsMenuPage.Workspace

    fun getSettingsMenuPage(): SettingsMenuPage {
        return settingsMenuPage
    }

    /**
     * A pending request that presentSetting() clears once it has been scheduled, so each request
     * runs at most once.
     */
    private var presentSetting: PresentSetting? = null
    /**
     * Set by the EditPoints event; when the overlay is hidden, it triggers vanishing-point editing
     * on the grid.
     */
    private var editPoints: Boolean = false

    private var openCustomGrid = false

    private var dialogWorkspace: DialogWorkspace? = null
    private var dialogInteraction: DialogInteraction? = null

    private var uiSettings: UISettings? = null

    /**
     * Kept so the Interaction page, created lazily, can receive the tools and eraser that changed
     * before it existed.
     */
    private var activeTools : List<ToolIdentifier> = emptyList()
    private var activeEraser: String? = null

    private var proUser: Boolean = false

    init {
        val hover = HandHover(getContext())
        binding.tabBar.setOnHoverListener(hover)

        binding.closeBtn.setOnClickListener {
            _actions.value = Action.Close
        }

        // The Test page is included only when a "Tests" entry exists in the app's files directory.
        val includeTestPage = File(context.applicationContext.filesDir, "Tests").exists()

        // The adapter calls back into configureChild with each page view it creates, so page
        // wiring stays in this class.
        settingsAdapter = SettingsMenuAdapter(resources, includeTestPage) { parent, setting ->
            configureChild(parent, setting)
        }

        binding.viewSwitcher.setAdapter(settingsAdapter)
        binding.tabBar.setTabs(settingsAdapter)

        binding.tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The cast relies on setTabs tagging every tab with its SettingsMenuPage.
                    val page = tab.tag as SettingsMenuPage
                    // selectChild runs before settingsMenuPage is updated because it compares the
                    // old page with the new one to decide whether to close the colour picker.
                    selectChild(page)
                    settingsMenuPage = page
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselection is treated like selection, so selecting the already-current tab in
                // configureBeforeShow still switches the view and logs analytics.
                onTabSelected(tab)
            }
        })

        binding.infoBtn.visible(true)
        binding.infoBtn.setOnClickListener {
            _actions.value = Action.InfoButton
        }
    }

    /**
     * Any non-None argument resets the current value to None, whatever that value is, so a later
     * identical action is emitted again.
     */
    fun consumeAction(action: Action) {
        if (action != Action.None) {
            _actions.value = Action.None
        }
    }

    // ChildSettings and Events
    private fun configureChild(parent: ViewGroup, page: SettingsMenuPage) {
        val viewGroup: FrameLayout = when (page) {
            SettingsMenuPage.Workspace -> {
                (parent as DialogWorkspace).also { workspace ->
                    val setWorkspace = (dialogWorkspace == null)
                    dialogWorkspace = workspace

                    // Throws if configureBeforeShow has not supplied uiSettings or the canvas
                    // controller or elements are not yet available.
                    workspace.setSettings(uiSettings!!, canvasController!!, canvasElements!!, appViewModel.isPro, palette)

                    if (setWorkspace) {
                        workspace.attachListeners()
                        workspace.tintContent(backgroundColor, foregroundColor)
                        // Collapse states round-trip through a string stored under
                        // "workspaceCollapseStates", loaded here and saved by the collector below
                        // whenever they change.
                        workspace.setCollapsedStates(WorkspaceCollapseStates.unpackFromString(userPreferences.loadString("workspaceCollapseStates", "")))

                        flowScope.launch {
                            workspace.getWorkspaceCollapseStates()
                                .collect {
                                    userPreferences.saveString("workspaceCollapseStates", it.packToString())
                                }
                        }

                        flowScope.launch {
                            workspace.events
                                .collect {
                                    handleWorkspaceEvent(it, workspace)
                                }
                        }
                    }
                }
            }
            SettingsMenuPage.Interaction -> {
                ((parent as DialogInteraction).also { interaction ->
                    val setInteraction = (dialogInteraction == null)
                    dialogInteraction = interaction

                    if (setInteraction) {
                        // Replays the cached tools and eraser, since earlier calls to toolsChanged
                        // and activeEraserChanged could only store them.
                        interaction.toolsChanged(activeTools)
                        activeEraser?.let { interaction.eraserChanged(it)}

                        interaction.tintContent(backgroundColor, foregroundColor)
                        // A missing controller or input controller counts as keyboard input
                        // disabled.
                        val keyboardEnabled = canvasController?.inputController?.keyboardInputEnabled() == true
                        interaction.setKeyboardShortcutsEnabledState(keyboardEnabled)

                        interaction.stylus.setSettings(canvasElements!!)
                        interaction.gestures.setSettings(canvasElements!!)

                        // The unpacked collapse states also depend on whether the app runs on
                        // ChromeOS.
                        interaction.setCollapsedStates(InteractionCollapseStates.unpackFromString(userPreferences.loadString("interactionCollapseStates", ""), isChromeOS(context)))

                        flowScope.launch {
                            interaction.collapseStates
                                .collect {
                                    userPreferences.saveString("interactionCollapseStates", it.packToString())
                                }
                        }
                    }
                })
            }
            // Unlike the other pages, the Test page is reconfigured on every call, with no
            // first-time guard.
            SettingsMenuPage.Test -> {
                ((parent as DialogTest).also {
                    it.setCanvasController(canvasController)
                    it.updateFilter()
                })
            }
        }
        viewGroup.requestLayout()
    }

    private fun handleWorkspaceEvent(event: DialogWorkspace.Event, workspace: DialogWorkspace) {
        when (event) {
            is DialogWorkspace.Event.ToolModeChanged -> {
                canvasViewModel.toolModeChanged(event.toolMode)
            }
            is DialogWorkspace.Event.OpenStore -> {
                fragmentsViewModel.showStore(TransactionSource.MainStore)
            }
            is DialogWorkspace.Event.EditPoints -> {
                editPoints = true
                // Closing the overlay hides it, and onVisibilityChanged then starts
                // vanishing-point editing because editPoints is set.
                _actions.value = Action.Close
            }
            is DialogWorkspace.Event.ColorWheelOpened -> { }
            is DialogWorkspace.Event.SelectedBackgroundColor -> {
                // No action is published when there is no background controller.
                backgroundController?.let {
                    _actions.value = Action.ChooseBackgroundColor(it.color())
                }
            }
        }
        // Every event is acknowledged after it is handled, including ColorWheelOpened, which does
        // nothing here.
        workspace.eventConsumed(event.id)
    }

    private fun logToAnalytics(page: SettingsMenuPage) {
        when (page) {
            // Workspace starts a timed event that is ended in onVisibilityChanged when the overlay
            // is hidden; Interaction logs a plain event.
            SettingsMenuPage.Workspace -> analytics.logTimedEvent(AnalyticsEvent.SCREEN_SETTINGS)
            SettingsMenuPage.Interaction -> analytics.logEvent(AnalyticsEvent.SCREEN_INTERACTION)
            SettingsMenuPage.Test -> {}
        }
    }

    private fun presentSetting() {
        // The request is cleared before the delayed post, so calls from both configureBeforeShow
        // and onVisibilityChanged present it only once.
        val presentSetting = presentSetting ?: return
        this.presentSetting = null

        // Scroll to the requested setting after a short delay
        scrollToSettingHandler.postDelayed({
            when (presentSetting) {
                is PresentSetting.Workspace -> {
                    // If the target page has not been created yet, the request is dropped.
                    dialogWorkspace?.presentSetting(presentSetting)
                }
                is PresentSetting.Interaction -> {
                    dialogInteraction?.presentSetting(presentSetting)
                }
            }
        }, 400)
    }

    private fun selectChild(page: SettingsMenuPage) {
        if (settingsMenuPage == SettingsMenuPage.Workspace && page != SettingsMenuPage.Workspace) {
            // Closes any open colour picker only when the user leaves the Workspace page.
            dialogWorkspace?.closeColorPicker()
        }
        logToAnalytics(page)
        // Converts the page to its position among the pages the adapter actually built, so indices
        // stay correct whether or not the Test page exists.
        val position = settingsAdapter.convertOrdinal(page)
        binding.viewSwitcher.displayedChild = position
    }

    fun activeEraserChanged(activeEraser: String) {
        this.activeEraser = activeEraser
        dialogInteraction?.eraserChanged(activeEraser)
    }

    fun attachCanvasListeners() {
        dialogWorkspace?.attachListeners()
    }

    fun configureBeforeShow(
        uiSettings: UISettings,
        presentSetting: PresentSetting? = null,
        openCustomGrid: Boolean = false,
        settingsMenuPage: SettingsMenuPage? = null
    ) {
        // A null page keeps the page that was shown last.
        settingsMenuPage?.let {
            this.settingsMenuPage = it
        }

        this.uiSettings = uiSettings
        this.presentSetting = presentSetting
        this.openCustomGrid = openCustomGrid

        // Resets the flag so a previous EditPoints request does not carry over into this showing.
        editPoints = false

        // If the overlay is already visible, no visibility change will follow, so the pending
        // setting is presented now.
        if (isVisible) {
            presentSetting()
        }

        // Selecting the tab fires the tab listener, which switches the displayed page; reselection
        // is routed the same way.
        binding.tabBar.apply { selectTab(getTabAt(settingsAdapter.convertOrdinal(this@SettingsOverlayView.settingsMenuPage)), true) }
    }

    fun detachCanvasListeners() {
        dialogWorkspace?.detachListeners()
    }

    override val closeButton: ImageButton get() = binding.closeBtn

    override val topBar: View get() = binding.dialogTopBar

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            presentSetting()
            // The flag is cleared first so the grid panel opens only once per configureBeforeShow
            // call.
            if (openCustomGrid) {
                openCustomGrid = false
                // A zero delay still defers opening until after the current main-thread message
                // completes.
                scrollToSettingHandler.postDelayed({ dialogWorkspace?.openGridSettingsPanel() }, 0)

            }
        }
        else {
            // Drops pending scroll and grid-panel callbacks so they cannot run after the overlay
            // is hidden.
            scrollToSettingHandler.removeCallbacksAndMessages(null)

            dialogWorkspace?.onDismiss()
            dialogInteraction?.onDismiss()

            analytics.endTimedEvent(AnalyticsEvent.SCREEN_SETTINGS)

            if (editPoints) {
                canvasElements?.settingsElement()?.gridElement()?.editVanishingPoints()
            }
        }
    }

    fun setUpgrades(results: IAPResults, isPro: Boolean) {
        // The user counts as pro if either the essentials purchase result or the isPro flag is
        // true.
        proUser = results.essentials || isPro
        dialogWorkspace?.setPro(proUser)
    }

    fun shutdown() {
        dialogWorkspace?.shutdown()
    }

    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        this.backgroundColor = backgroundColor
        this.foregroundColor = foregroundColor
        // Tints the dialog shell and tab bar; the pages are tinted below only if they already
        // exist, otherwise configureChild tints them with the cached colours.
        this.tintShell(backgroundColor, foregroundColor, binding.tabBar, colorStates)

        dialogWorkspace?.tintContent(backgroundColor, foregroundColor)
        dialogInteraction?.tintContent(backgroundColor, foregroundColor)

        binding.infoBtn.apply {
            tintRippleBackground(lightColor(backgroundColor))
            // The info button uses the foreground colour at alpha 127 of 255, roughly half
            // opacity.
            setTintColor(foregroundColor.alpha(127))
        }
    }

    fun toolsChanged(activeTools: List<ToolIdentifier>) {
        this.activeTools = activeTools
        dialogInteraction?.toolsChanged(activeTools)
    }
}
