/*
 * Lays out and drives the top header bar of the gallery and canvas screens: a top-left title area,
 * an optional strip of canvas toggles, a measurements status view, a search view and a right-hand
 * button container. Its own onMeasure and onLayout split the width around display cutouts and
 * rounded screen corners, and decide whether the toggles get their own strip or fold into the
 * button container. Clicks become Event and ToggleEvent values on MutableEventFlow streams, which
 * callers acknowledge with consumeEvent and consumeToggleEvent. Mode, purchase state and XR
 * support together decide which buttons are visible, through updateButtonListVisibility.
 */
package com.dalvavel.concepts.view

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.RoundedCorner
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.appcompat.widget.ActionMenuView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.R as AccountsR
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.controls.R as ControlsR
import com.dalvavel.concepts.gallery.R as GalleryR
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.common.view.getViewScope
import com.dalvavel.concepts.databinding.HeaderBarContentBinding
import com.dalvavel.concepts.drawable.extensions.rippleDrawable
import com.dalvavel.concepts.drawable.extensions.rippleDrawableWithHover
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.features.xr.NoXRFeature
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.MutableHandlerTimer
import androidx.core.view.children
import com.dalvavel.concepts.view.extensions.fade
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.isDown
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.extensions.withinView

import java.util.UUID

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Properties initialize in declaration order, and the init block sits between them. setMode,
 * called from init, depends on galleryButtons and allButtons, which are declared above it.
 * viewMappings and centerGapState are declared below init and are still null while it runs, so
 * init must not reach onClick or updateCenterGap.
 */
class HeaderBar(
    context: Context,
    private val xrFeature: XRFeature = NoXRFeature(),
    private val hasAccountsFeature: Boolean = false,
    featureFlagEnabled: Boolean = true,
) : FrameLayout(context), View.OnHoverListener by HandHover(context), View.OnClickListener, HeaderTitleText.Listener, ControlsSection {

    val binding = HeaderBarContentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * These three views have their outlines clipped in init, and they are the areas whose
     * touch-down fires headerBarInteraction.
     */
    private val containers = listOf(binding.navigationContainer, binding.measurementsStatusBarView, binding.buttonsContainer)
    /**
     * Only setCanvasTitle writes this value; a rename reported through onNameChanged changes it
     * only if the caller then sets the title again.
     */
    private val drawingName = MutableStateFlow("")

    val drawingNameFlow: StateFlow<String> = drawingName.asStateFlow()

    /**
     * The returned Rect is the shared tempRect, so the next call overwrites it. A caller that
     * keeps the bounds must copy them.
     */
    fun boundsInWindow(): Rect {
        getLocationInWindow(tempLocation)
        val (x, y) = tempLocation
        tempRect.set(x, y, x + width, y + height)

        return tempRect
    }

    private val mutableToggleEvents = MutableEventFlow<ToggleEvent>()
    val toggleEvents: Flow<ToggleEvent> = mutableToggleEvents.flow

    private val mutableEvents = MutableEventFlow<HeaderBar.Event>()
    val events: Flow<HeaderBar.Event> = mutableEvents.flow

    private val galleryPadding = resources.getDimensionPixelSize(GalleryR.dimen.gallery_padding)
    private val headerBarPadding = resources.getDimensionPixelSize(CommonR.dimen.header_bar_padding)
    private val headerBarItemGap = resources.getDimensionPixelSize(CommonR.dimen.header_bar_margin)
    private val headerBarHeight = resources.getDimensionPixelSize(CommonR.dimen.header_bar_height)
    /**
     * Buttons are square, so one item's width is the bar height.
     */
    private val buttonBarItemWidth = headerBarHeight
    private val minSizeForToggles = resources.getDimensionPixelSize(CommonR.dimen.header_bar_min_space_for_toggles)
    private val minimumSpaceForMeasurements = resources.getDimensionPixelSize(CommonR.dimen.minimum_space_for_measurements)

    private var mode = Mode.Gallery
    private var togglesVisible = false
    /**
     * Holds the buttons shown for the current mode once buttonHidden has filtered them; every
     * other entry of allButtons is hidden.
     */
    private var activeButtons: List<View>? = null
    /**
     * The start and end x of a centered display cutout. It is null when there is none, when the
     * parent ConstraintLayout has top padding, or below API 28.
     */
    private var centerCutoutStartEnd: Pair<Int, Int>? = null
    /**
     * The last insets received, kept so onSizeChanged can reapply corner padding after a resize.
     */
    private var insets: WindowInsets? = null
    /**
     * While the buttons are flipped to vertical, this holds their old left edge, so the
     * measurements and search views stay anchored there instead of following the narrower
     * container.
     */
    private var temporaryMeasurementsRight: Int? = null
    private var spatialSupported = false
    private var iapsAvailable = false

    private var bytebotUser = false

    private var searchVisibility = SearchVisibility(featureFlagEnabled = featureFlagEnabled)

    var headerBarInteraction: (() -> Unit)? = null

    /**
     * Rounded-corner insets exist only from API 31. Any non-zero top corner radius yields
     * galleryPadding on both sides; the radius itself never sets the amount. Example: corners of 0
     * and 40 give galleryPadding to galleryPadding, and corners of 0 and 0 give 0 to 0.
     */
    private fun getHeaderBarPaddingForRoundedCorners(insets: WindowInsets?) = if (Build.VERSION.SDK_INT >= 31) {
        val topLeft = insets?.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
        val topRight = insets?.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
        val maxCornerRadius = kotlin.math.max(
            topLeft?.radius ?: 0,
            topRight?.radius ?: 0
        )
        if (maxCornerRadius == 0) {
            0 to 0
        } else {
            galleryPadding to galleryPadding
        }
    } else {
        0 to 0
    }

    /**
     * Each side's horizontal padding is the larger of the cutout padding and the corner padding.
     * Example: cutout padding (0, 90) with corner padding (24, 24) gives left 24 and right 90.
     */
    private fun adjustPositionsForInsets(insets: WindowInsets?) {
        val (startHCutout, endHCutout) = cutoutDecorator.getHorizontalPaddingFromCutout()
        val (startHPadding, endHPadding) = getHeaderBarPaddingForRoundedCorners(insets)
        setPadding(max(startHCutout, startHPadding), 0, max(endHCutout, endHPadding), 0)
        centerCutoutStartEnd =
            if (parentHasTopPadding() || Build.VERSION.SDK_INT < 28) null else cutoutDecorator.centerCutoutStartEnd()
    }

    /**
     * The ControlsSection entry point always also collapses the buttons back to horizontal.
     */
    override fun otherControlInteractionStarted() = otherControlInteractionStarted(true)

    /**
     * Clears text focus in both editable views. clearToggles is false only for the ellipsis click,
     * so the orientation flip it just made is kept.
     */
    private fun otherControlInteractionStarted(clearToggles: Boolean = true) {
        binding.measurementsStatusBarView.clearEditTextFocus()
        binding.drawingName.clearEditTextFocus()
        if (clearToggles) resetButtonsToHorizontal()
    }

    private fun resetButtonsToHorizontal() {
        cancelResetTimer()
        binding.buttonsContainer.resetToHorizontal()
    }

    private var verticalDisplayTimer: MutableHandlerTimer? = null

    /**
     * After 2500 the buttons go back to horizontal and the measurements anchor is released. The
     * toggle click listener restarts the countdown through update().
     */
    private fun startResetTimer() {
        verticalDisplayTimer?.cancel()
        verticalDisplayTimer = MutableHandlerTimer(2500) {
            temporaryMeasurementsRight = null
            binding.buttonsContainer.resetToHorizontal()
        }
    }

    /**
     * Clearing temporaryMeasurementsRight here lets the next layout place measurements and search
     * against the container's real left edge again.
     */
    private fun cancelResetTimer() {
        temporaryMeasurementsRight = null
        verticalDisplayTimer?.cancel()
        verticalDisplayTimer = null
    }

    /**
     * Gallery always shows the fixed galleryButtons list. Canvas rebuilds its list so that
     * fullScreenModeButton appears only while spatialSupported is true.
     */
    internal fun updateButtonListVisibility(mode: Mode) {
        activeButtons = when (mode) {
            Mode.Gallery -> galleryButtons
            Mode.Canvas -> getCanvasButtons()
        }.filterNot { view -> buttonHidden(view) }
        // Any button missing from the active list is hidden, for example importButton in gallery
        // and accountButton in canvas.
        allButtons.values.forEach { it.visible(activeButtons?.contains(it) == true) }
    }

    /**
     * The pro button is only ever enabled here, never disabled, and only after IAP availability
     * has been reported as true.
     */
    private fun enableProButtonOnceIAPsAndBytebotChecksComplete() {
        if (iapsAvailable) {
            binding.proButton.isEnabled = true
        }
    }

    fun updateIAPsAvailable(iapsAvailable: Boolean) {
        this.iapsAvailable = iapsAvailable
        enableProButtonOnceIAPsAndBytebotChecksComplete()
    }

    /**
     * The label takes the first matching state, in this order: trial, teams, bytebotUser, pro,
     * then store. Example: pro and teams both true shows header_teams.
     */
    fun updatePurchaseState(pro: Boolean, bytebotUser: Boolean, teams: Boolean, trial: Boolean) {
        this.bytebotUser = bytebotUser
        binding.proButton.setText(when {
            trial -> R.string.header_trial
            teams -> R.string.header_teams
            bytebotUser -> R.string.header_edu
            pro -> R.string.header_pro
            else -> R.string.store
        })
        binding.proButton.isEnabled = !bytebotUser
        // Account visibility is evaluated again because a change to bytebotUser changes
        // accountsEnabled.
        binding.accountButton.apply { visible(!buttonHidden(binding.accountButton)) }
    }

    private fun accountsEnabled() = hasAccountsFeature && !bytebotUser

    private fun getCanvasButtons() = listOfNotNull(
        if (spatialSupported) binding.fullScreenModeButton else null,
        binding.navigationButton,
        binding.proButton,
        binding.importButton,
        binding.settingsButton,
        binding.helpButton,
        binding.exportButton
    )

    private fun backupButton() = binding.backupButton

    private val galleryButtons = listOf(
        binding.navigationButton,
        binding.proButton,
        binding.accountButton,
        binding.helpButton,
        backupButton()
    )

    /**
     * Pro is hidden for bytebotUser. Account is hidden when accounts are disabled or in canvas
     * mode. No other button is ever hidden by this check.
     */
    private fun buttonHidden(view: View) = when {
        view == binding.proButton && bytebotUser -> true
        view == binding.accountButton && !accountsEnabled() -> true
        view == binding.accountButton && mode == Mode.Canvas -> true
        else -> false
    }

    enum class Button {
        DrawingName,
        Sidebar,
        Menu,
        Pro,
        Account,
        Import,
        Export,
        Help,
        Settings,
        Backup,
        DevMode,
        Xr
    }

    enum class Mode {
        Gallery,
        Canvas
    }

    /**
     * ButtonEvent is a data class, so onClick can compare it structurally against a freshly built
     * Help event.
     */
    sealed class Event {
        data class ButtonEvent(val button: Button) : Event()
        data class RenameDrawing(val newName: String) : Event()
        data object RenameCancelled : Event()
    }

    /**
     * id is declared in the sealed parent, not in a data-class constructor, so each instance gets
     * a new UUID that equals() and hashCode() ignore.
     */
    sealed class ToggleEvent(val id: String = UUID.randomUUID().toString()) {
        data class PrecisionClicked(val selected: Boolean) : ToggleEvent()
        data class ObjectsClicked(val selected: Boolean) : ToggleEvent()
        data class LayersClicked(val selected: Boolean) : ToggleEvent()
    }

    /**
     * A scratch buffer and Rect reused by boundsInWindow to avoid allocating on every call.
     */
    private var tempLocation = IntArray(2)
    private var tempRect = Rect()
    /**
     * The buttons whose visibility, enabled state, click and hover listeners are managed as a
     * group. Keys are also used by setNotification.
     */
    private val allButtons = mapOf(
        HeaderBarButtonType.Xr to binding.fullScreenModeButton,
        HeaderBarButtonType.Menu to binding.navigationButton,
        HeaderBarButtonType.Pro to binding.proButton,
        HeaderBarButtonType.Import to binding.importButton,
        HeaderBarButtonType.Export to binding.exportButton,
        HeaderBarButtonType.Settings to binding.settingsButton,
        HeaderBarButtonType.Account to binding.accountButton,
        HeaderBarButtonType.Help to binding.helpButton,
        HeaderBarButtonType.Backup to backupButton(),
    )

    /**
     * The event carries the state the user asks for, the opposite of the current selection. This
     * listener does not change the selection itself; setToggleStates updates both the strip and
     * the container copies.
     */
    private val toggleClickListener = OnClickListener { view ->
        val clickEvent = when (view.id) {
            R.id.layersButton -> ToggleEvent.LayersClicked(!view.isSelected)
            R.id.precisionButton -> ToggleEvent.PrecisionClicked(!view.isSelected)
            R.id.objectsButton -> ToggleEvent.ObjectsClicked(!view.isSelected)
            else -> error("Unknown view id in ControlsToggles")
        }

        mutableToggleEvents.add(clickEvent)
        verticalDisplayTimer?.update() // restarts the countdown before the buttons return to horizontal
    }

    val measurementsStatusBar = binding.measurementsStatusBarView
    val navigationView = binding.navigationContainer
    val buttonsView = binding.buttonsContainer
    val togglesView: View = binding.controlsToggles

    /**
     * Each read builds a new flow that emits a search event only after 300 ms with no newer one.
     */
    val searchStateFlow get() = binding.searchView.searchEventFlow.debounce(300)

    /**
     * Assigned partway through init, after setMode has run, so nothing setMode reaches may use it.
     */
    private val cutoutDecorator: CutoutDecorator

    init {
        setMode(Mode.Gallery)
        setBackgroundColor(Color.TRANSPARENT)

        // Animating CHANGING transitions makes size changes inside these groups animate, not only
        // adds and removes.
        listOf(binding.topLeftContainer, binding.navigationContainer, binding.buttonsContainer, binding.searchView).forEach { viewGroup ->
            viewGroup.layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
        }

        // Clipping to the background outline makes children follow the shape of each container's
        // background.
        containers.forEach { view ->
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = true
        }

        allButtons.values.forEach { view ->
            view.setOnClickListener(this)
            view.setOnHoverListener(this)
        }

        // bytebotUser is still false here; updatePurchaseState applies the real value later.
        binding.apply {
            accountButton.visible(accountsEnabled())
            proButton.visible(!bytebotUser)
            backupButton.visible(true)
            ellipsisButton.setOnHoverListener(this@HeaderBar)
            ellipsisButton.setOnClickListener(this@HeaderBar)
            sideBarToggle.setOnClickListener(this@HeaderBar)
            sideBarToggle.setOnHoverListener(this@HeaderBar)
            navigationButton.setOnClickListener(this@HeaderBar)
            drawingName.setOnClickListener(this@HeaderBar)
            drawingName.setOnHoverListener(this@HeaderBar)
            drawingName.tooltipText = context.getString(GalleryR.string.tap_to_edit_drawing_name)
            drawingName.setDrawingNameChangedListener(this@HeaderBar)
            measurementsStatusBarView.tooltipText = context.getString(ControlsR.string.tap_to_show_measurements)
            proButton.tooltipText = context.getString(R.string.go_to_store)

            importButton.background = ExpandIndicatorDrawable(context)
        }

        cutoutDecorator = CutoutDecorator(this)
        setAccountIcon(AccountsR.drawable.ic_accounticon_neversignedin, "")

        binding.controlsToggles.setToggleClickListener(toggleClickListener)
        binding.buttonsContainer.setTogglesClickListener(toggleClickListener)
        // The bar starts with every button disabled and hidden from layout until enableButtons and
        // show or hiddenUIMode are called.
        enableButtons(enabled = false)
        hidden(true)
    }

    /**
     * Both account views map to Button.Account. drawingName and sideBarToggle are listed too, but
     * onClick handles them in earlier branches first.
     */
    private val viewMappings: Map<View, Button> = mapOf(
        binding.drawingName to Button.DrawingName,
        binding.sideBarToggle to Button.Sidebar,
        binding.navigationButton to Button.Menu,
        binding.proButton to Button.Pro,
        binding.fullScreenModeButton to Button.Xr,
        binding.accountIconButton to Button.Account,
        binding.accountPhotoButton to Button.Account,
        binding.importButton to Button.Import,
        binding.exportButton to Button.Export,
        binding.helpButton to Button.Help,
        binding.settingsButton to Button.Settings,
        binding.backupButton to Button.Backup
    )

    /**
     * Hidden only once the fade to 0 completes. show does the reverse, becoming visible at once
     * while fading in.
     */
    private fun hide() = fade(0f) { hidden(true) }

    fun show() {
        fade(1f)
        hidden(false)
    }

    fun setEngineSearchEnabled(enabled: Boolean) {
        updateSearchVisibility { searchVisibility.copy(userSettingEnabled = enabled) }
    }

    /**
     * Stores the new state, pushes its visible flag to searchView, and returns that flag to the
     * caller.
     */
    private fun updateSearchVisibility(block: () -> SearchVisibility) = block()
        .also { searchVisibility = it }
        .visible
        .also { binding.searchView.visible(it) }

    /**
     * Collapses the buttons first, then rebuilds the button list, then switches measurements,
     * toggles and search for the new mode. togglesVisible takes effect only in the next
     * measureContent.
     */
    private fun setMode(mode: Mode) {
        this.mode = mode
        resetButtonsToHorizontal()
        // Gallery uses the expand indicator as the navigation button's background; canvas removes
        // the background.
        binding.navigationButton.background = if (mode == Mode.Gallery) ExpandIndicatorDrawable(context) else null
        updateButtonListVisibility(mode)
        binding.measurementsStatusBarView.visible(mode == Mode.Canvas)
        togglesVisible = mode == Mode.Canvas
        binding.buttonsContainer.onCanvas(mode == Mode.Canvas)
        updateSearchVisibility { searchVisibility.copy(onGallery = mode == Mode.Gallery) }
    }

    fun showGallery() {
        setMode(Mode.Gallery)
        showAddIcon()
    }

    fun closeSearch() = binding.searchView.clear()

    fun showCanvas() {
        setMode(Mode.Canvas)
        showMenuIcon()
    }

    /**
     * The toggles appear in two places, the standalone strip and inside the button container, so
     * both must receive the same states.
     */
    fun setToggleStates(layers: Boolean, precision: Boolean, objects: Boolean) {
        binding.controlsToggles.setToggleStates(layers, precision, objects)
        binding.buttonsContainer.setToggleStates(layers, precision, objects)
    }

    private fun showMenuIcon() {
        binding.navigationButton.setImageResource(CommonR.drawable.ic_hud_gallery)
        binding.navigationButton.tooltipText = resources.getString(R.string.to_gallery)
    }

    private fun showAddIcon() {
        binding.navigationButton.setImageResource(CommonR.drawable.ic_add)
        binding.navigationButton.tooltipText = resources.getString(GalleryR.string.create_project)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cutoutDecorator.onAttachedToWindow()
        // The collection runs in the view's scope and refreshes the canvas button list each time
        // spatial support changes.
        getViewScope(this).launch {
            xrFeature.spatialSupported.collect {
                spatialSupported = it
                updateButtonListVisibility(mode)
            }
        }
    }

    /**
     * Most clicks emit one ButtonEvent, then clear focus and collapse the buttons. The special
     * cases below change which of those steps run.
     */
    override fun onClick(view: View) {
        var buttonEvent: Event.ButtonEvent? = null
        var startResetTimer = true
        when {
            // The dev mode button is matched by id because viewMappings does not contain it.
            view.id == R.id.dev_mode_button ->  buttonEvent = Event.ButtonEvent(Button.DevMode)
            // In canvas mode a click on the side bar toggle does nothing, not even clearing focus.
            view == binding.sideBarToggle -> {
                if (mode == Mode.Gallery) buttonEvent = Event.ButtonEvent(Button.Sidebar)
                else startResetTimer = false
            }
            // No focus clearing here, because otherControlInteractionStarted would clear the
            // drawing name's own edit focus.
            view == binding.drawingName -> buttonEvent = Event.ButtonEvent(Button.DrawingName).also { startResetTimer = false }
            viewMappings.containsKey(view) -> buttonEvent = Event.ButtonEvent(viewMappings.getValue(view))
            // The current left edge is saved before flipping, so onLayout can keep measurements
            // and search where they were while the buttons are vertical.
            view == binding.ellipsisButton -> {
                temporaryMeasurementsRight = binding.buttonsContainer.left
                binding.buttonsContainer.flipOrientation()
                startResetTimer()
                requestLayout()
            }
        }
        // A Help click calls setNotification for Help with no icon.
        if (buttonEvent == Event.ButtonEvent(Button.Help)) setNotification(HeaderBarButtonType.Help)
        buttonEvent?.let { mutableEvents.add(it) }
        if (startResetTimer) otherControlInteractionStarted(clearToggles = view != binding.ellipsisButton)
    }

    override fun onNameChanged(name: String) {
        mutableEvents.add(Event.RenameDrawing(name))
    }

    override fun onEditCancelled() {
        mutableEvents.add(Event.RenameCancelled)
    }

    fun consumeEvent(event: Event) = mutableEvents.consumed(event)

    fun consumeToggleEvent(event: ToggleEvent) = mutableToggleEvents.consumed(event)

    /**
     * A disabled bar returns true and takes every touch, so its children get none.
     * headerBarInteraction fires on a touch-down inside a container only when the bar is enabled.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent) =
        with (motionEvent) {
            if (isDown && withinChildContainers(this) && isEnabled) headerBarInteraction?.invoke()
            !isEnabled || super.onInterceptTouchEvent(motionEvent)
        }

    private fun withinChildContainers(motionEvent: MotionEvent) = containers.any { motionEvent.withinView(it) }

    /**
     * A corner cutout is assumed when a cutout exists, none is centered, and left padding was
     * applied. In that case the top-left container drops its extra margin.
     */
    private fun leftCornerCutout() = hasCutouts() && centerCutoutStartEnd == null && paddingLeft > 0

    private fun parentHasTopPadding() = (parent as? ConstraintLayout)?.run { paddingTop > 0 } ?: false

    private fun hasCutouts() = !parentHasTopPadding() && cutoutDecorator.hasCutouts()

    fun enableDMode(enabled: Boolean) {
        if (enabled) binding.buttonsContainer.addDModeButton(this)
        else binding.buttonsContainer.removeDModeButton()
    }

    /**
     * isHovered is used as the highlight for the button of the overlay that is open.
     */
    fun highlightOverlay(overlay: Overlay?) {
        binding.objectsButton.isHovered = overlay == Overlay.Objects
        binding.settingsButton.isHovered = overlay == Overlay.Settings
        binding.exportButton.isHovered = overlay == Overlay.Export
    }

    /**
     * The toggle marker is 3 dp tall in expanded XR mode and 2 dp otherwise.
     */
    fun xrMode(expanded: Boolean) {
        binding.fullScreenModeButton.setImageResource(if (expanded) R.drawable.ic_xr_collapse else R.drawable.ic_xr_expand)
        binding.controlsToggles.setToggleMarkerHeight(
            height = dpToPx(if (expanded) 3 else 2),
        )
    }

    /**
     * Gallery and canvas titles use different views: the side bar toggle shows the gallery title,
     * and the editable drawingName plus a divider show the canvas title.
     */
    fun setGalleryTitle(title: String) {
        binding.drawingName.visible(false)
        binding.divider.visible(false)
        binding.sideBarToggle.visible(true)

        binding.sideBarToggle.text = title
    }

    fun setCanvasTitle(title: String) {
        binding.sideBarToggle.visible(false)
        binding.divider.visible(true)
        binding.drawingName.visible(true)

        binding.drawingName.setDrawingName(title)
        drawingName.value = title
    }

    fun setAccountIcon(iconId: Int, description: String, hasNotification: Int? = null) {
        binding.accountButton.setIcon(iconId, description, hasNotification)
    }

    /**
     * Only HeaderBarButton instances accept notifications; other views and missing keys are
     * ignored.
     */
    fun setNotification(button: HeaderBarButtonType, icon: Int? = null) {
        allButtons[button].let { buttonView ->
            (buttonView as? HeaderBarButton)?.setNotification(icon)
        }
    }

    fun updateBackground(tintColors: TintColors) = tintColors.run {
        binding.drawingName.updateThemeColors(foregroundColor, borderColor)
        binding.divider.background = ColorDrawable(borderColor)
        binding.navigationContainer.updateBackground(foregroundColor, tintColors)
        binding.navigationButton.foreground = tintColors.rippleDrawableWithHover()
        binding.sideBarToggle.foreground = tintColors.rippleDrawableWithHover()
        binding.drawingName.foreground = tintColors.rippleDrawableWithHover()
        binding.accountButton.foreground = rippleDrawable(foregroundColor)
        binding.sideBarToggle.updateBackground(tintColors)
        binding.sideBarToggle.clipToOutline = true
        binding.measurementsStatusBarView.updateBackground(foregroundColor, tintColors)
        binding.measurementsStatusBarView.setThemeColors(tintColors)
        binding.controlsToggles.updateBackground(foregroundColor, tintColors)
        binding.searchView.updateBackground(tintColors)
        binding.buttonsContainer.updateBackground(foregroundColor, tintColors)
        // The filter is set on whatever background is present at the time. setMode installs a new
        // drawable for gallery and none for canvas.
        binding.navigationButton.background?.colorFilter = PorterDuffColorFilter(borderColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * The cutout decorator decides whether the insets changed anything. Padding and the center
     * cutout are recomputed only when it reports a change.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val shouldUpdateCutout = cutoutDecorator.onApplyWindowInsets(insets)
        this.insets = insets
        if (shouldUpdateCutout) adjustPositionsForInsets(insets)
        return super.onApplyWindowInsets(insets)
    }

    /**
     * navigationButtonEnabled lets the navigation button differ from the rest, for example staying
     * usable while the other buttons are off.
     */
    fun enableButtons(enabled: Boolean, navigationButtonEnabled: Boolean = enabled) {
        binding.navigationButton.isEnabled = navigationButtonEnabled
        allButtons.values.forEach { it.isEnabled = if (it === binding.navigationButton) navigationButtonEnabled else enabled }
        binding.drawingName.isEnabled = enabled
        binding.sideBarToggle.isEnabled = enabled
        // Hover listeners are attached to ActionMenuView children only on enable, so calling this
        // repeatedly replaces the same listener.
        if (enabled) {
            (binding.root as ViewGroup).children.filterIsInstance<ActionMenuView>().forEach { group ->
                group.children.forEach { button ->
                    button.setOnHoverListener(this)
                }
            }
        }
    }

    /**
     * The whole bar is dimmed to 0.4 alpha when disabled. Touch blocking comes from
     * onInterceptTouchEvent reading isEnabled.
     */
    fun disable(disabled: Boolean) {
        this.isEnabled = !disabled
        alpha = if(this.isEnabled) 1f else 0.4f
    }

    /**
     * A null gap is not published, so the flow keeps its previous value, initially 0 to 0.
     */
    fun updateCenterGap() {
        centerGap()?.let { centerGapState.value = it }
    }

    fun hiddenUIMode(hidden: Boolean) {
        when {
            hidden -> hide()
            else -> show()
        }
    }

    fun drawingLoading() {
        binding.sideBarToggle.visible(false)
    }

    fun editDrawingName() = binding.drawingName.editDrawingName()

    fun clearDrawingRename() = binding.drawingName.clearEditTextFocus()

    /**
     * Every child is placed at headerBarPadding from the top. Left-side views are placed left to
     * right; right-side views are placed right to left from the buttons container.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val topLeftThenRightWithAdditionalPadding = with (binding.topLeftContainer) {
            val leftStart = left + this@HeaderBar.paddingLeft + topLeftContainerLeftMargin()
            val left = leftStart
            val top = headerBarPadding
            val right = left + measuredWidth
            val bottom = top + measuredHeight

            layout(left, top, right, bottom)

            right
        }

        // The toggles strip starts one headerBarPadding after the top-left container's right edge.
        with (binding.controlsToggles) {
            val left = topLeftThenRightWithAdditionalPadding + headerBarPadding
            val top = headerBarPadding
            val right = left + measuredWidth
            val bottom = top + measuredHeight

            layout(left, top, right, bottom)
        }

        // Laid out before measurements and search, because both read this container's new left
        // edge.
        with (binding.buttonsContainer) {
            val right = right - this@HeaderBar.paddingRight - headerBarPadding
            val left = right - measuredWidth
            val top = headerBarPadding
            val bottom = top + measuredHeight
            layout(left, top, right, bottom)
        }

        with (binding.measurementsStatusBarView) {
            // Example: the container left is 900 and headerBarPadding is 8, so the right edge is
            // 892. While the buttons are vertical, the saved left edge is used in place of 900.
            val right = (temporaryMeasurementsRight ?: binding.buttonsContainer.left) - headerBarPadding
            val left = right - measuredWidth
            val top = headerBarPadding
            val bottom = top + measuredHeight

            layout(left, top, right, bottom)
        }

        // Search shares the measurements anchor; in gallery mode the measurements view is hidden,
        // so the two do not compete.
        with (binding.searchView) {
            val right = (temporaryMeasurementsRight ?: binding.buttonsContainer.left) - headerBarPadding
            val left = right - measuredWidth
            val top = headerBarPadding
            val bottom = top + measuredHeight

            layout(left, top, right, bottom)
        }

        // centerGap reads the child positions just set, so it must run after all of them are laid
        // out.
        updateCenterGap()
    }

    /**
     * With a corner cutout on the left, the cutout padding already gives the spacing, so no extra
     * headerBarPadding is added.
     */
    private fun topLeftContainerLeftMargin() = if (leftCornerCutout()) 0 else headerBarPadding

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cutoutDecorator.onSizeChanged()
        // Cutout geometry depends on the view size, so padding is recomputed with the last stored
        // insets.
        adjustPositionsForInsets(insets)
    }

    data class SearchVisibility(
        val featureFlagEnabled: Boolean = false,
        val isExpandable: Boolean = false,
        val onGallery: Boolean = false,
        val userSettingEnabled: Boolean = false,
    ) {
        /**
         * Computed once, when each instance is built; copy() builds a new instance, which
         * recomputes it. isExpandable is stored but does not affect visibility.
         */
        val visible: Boolean = featureFlagEnabled && onGallery && userSettingEnabled
    }

    /**
     * With a cutout the count is 3 when measurements show and 2 when they don't. Without a cutout
     * it is 4 when measurements show and 3 when they don't. Example: a gap of 8, no cutout, canvas
     * mode gives 32.
     */
    private fun calculateSpaceForGaps(): Int {
        val topRightButtonsVisible = binding.measurementsStatusBarView.visibility == VISIBLE
        val gapCount = when {
            !hasCutouts() && topRightButtonsVisible -> 4
            hasCutouts() || topRightButtonsVisible -> when {
                centerCutoutStartEnd == null && topRightButtonsVisible -> 3
                centerCutoutStartEnd != null && topRightButtonsVisible -> 3
                centerCutoutStartEnd == null && !topRightButtonsVisible -> 2
                centerCutoutStartEnd != null && !topRightButtonsVisible -> 2
                else -> 0 // unreachable
            }
            else -> 3
        }
        return headerBarItemGap * gapCount
    }

    /**
     * Remeasures the children with custom specs in a fixed order, because each step uses widths
     * measured before it: toggles, search, measurements, a first pass of the top-left container,
     * the buttons, then a final pass of the top-left container.
     */
    fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val topRightButtonsVisible = binding.measurementsStatusBarView.visibility == VISIBLE

        val largeScreen = isLargeScreen(Point(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)), context.resources.displayMetrics.density)
        binding.searchView.isExpandable = largeScreen

        // The centered cutout's width is subtracted, since nothing can be drawn under it.
        val neededSpaceForCutout = centerCutoutStartEnd?.let { (start, end) -> end - start } ?: 0
        // Example: width 1200, no padding, no cutout, measurements visible, gap 8 gives 1200 - 0 -
        // 0 - 32 = 1168.
        val totalPaddingAvailablePer2Gaps = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight - neededSpaceForCutout -
                calculateSpaceForGaps()

        // The toggles get their own strip only in canvas mode and when at least minSizeForToggles
        // remains. Otherwise the button container carries them.
        val togglesExpanded = togglesVisible && totalPaddingAvailablePer2Gaps >= minSizeForToggles

        binding.buttonsContainer.includeToggles(!togglesExpanded)

        binding.controlsToggles.visible(togglesExpanded)

        val widthForTogglesSpec =
            if (togglesExpanded) {
                binding.controlsToggles.measure(
                    MeasureSpec.makeMeasureSpec(totalPaddingAvailablePer2Gaps, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(headerBarHeight, MeasureSpec.EXACTLY)
                )
                binding.controlsToggles.measuredWidth + headerBarPadding
            } else 0

        // searchView.setExpandable has just run, so the stored isExpandable reflects the current
        // screen size.
        val searchVisible = updateSearchVisibility { searchVisibility.copy(isExpandable = binding.searchView.isExpandable) }

        val widthForSearch =
            if (mode == Mode.Gallery && searchVisible) {
                binding.searchView.measure(
                    MeasureSpec.makeMeasureSpec(
                        totalPaddingAvailablePer2Gaps,
                        MeasureSpec.AT_MOST
                    ),
                    MeasureSpec.makeMeasureSpec(headerBarHeight, MeasureSpec.EXACTLY)
                )
                binding.searchView.measuredWidth + headerBarPadding
            } else 0

        val widthForTopRightButtonsToTheRightOfTheCutout =
            if (topRightButtonsVisible) {
                // With a centered cutout, the measurements get all the space right of it.
                // Otherwise they get half the free width, for example 1168 * .5 = 584.
                val topRightButtonsWidthSpec = if (centerCutoutStartEnd != null) {
                    MeasureSpec.getSize(widthMeasureSpec) -
                            centerCutoutStartEnd!!.second -
                            paddingRight
                } else {
                    (totalPaddingAvailablePer2Gaps * .5).roundToInt()
                }
                // If the space is below minimumSpaceForMeasurements, the view switches to minimum
                // mode and gets exactly one square item width.
                val useMinimumMode = minimumSpaceForMeasurements > topRightButtonsWidthSpec
                binding.measurementsStatusBarView.setUseMinimumMode(useMinimumMode)
                binding.measurementsStatusBarView.measure(
                    if (useMinimumMode) MeasureSpec.makeMeasureSpec(buttonBarItemWidth, MeasureSpec.EXACTLY)
                    else MeasureSpec.makeMeasureSpec(topRightButtonsWidthSpec, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(headerBarHeight, MeasureSpec.EXACTLY)
                )
                binding.measurementsStatusBarView.measuredWidth
            } else 0

        // With a centered cutout, the top-left container must end one gap before the cutout
        // starts. Otherwise it gets the smaller of the space left after the other items and half
        // the free width.
        val maximumWidthSpecForLogo =
            if (centerCutoutStartEnd != null) {
                centerCutoutStartEnd!!.first - paddingLeft - headerBarItemGap - widthForTogglesSpec
            } else {
                min(
                    totalPaddingAvailablePer2Gaps - widthForTopRightButtonsToTheRightOfTheCutout - buttonBarItemWidth - widthForTogglesSpec - widthForSearch,
                    (totalPaddingAvailablePer2Gaps * .5).roundToInt()
                )
            }

        binding.topLeftContainer.measure(
            MeasureSpec.makeMeasureSpec(maximumWidthSpecForLogo, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(headerBarHeight, MeasureSpec.EXACTLY)
        )

        // The first measured width of the top-left container, which the button space and the final
        // pass are based on.
        val widthAvailableForBackButton = binding.topLeftContainer.measuredWidth
        // With a centered cutout, the buttons get what remains right of the cutout after the
        // measurements and two gaps. Otherwise they get what the left-side items and the
        // measurements leave. Search width is subtracted in both cases.
        val totalPaddingAvailablePer2GapsAfterMeasuringWidthAvailableForBackButton =
            if (centerCutoutStartEnd != null) {
                MeasureSpec.getSize(widthMeasureSpec) -
                            centerCutoutStartEnd!!.second -
                            widthForTopRightButtonsToTheRightOfTheCutout -
                            2 * headerBarItemGap
            } else {
                totalPaddingAvailablePer2Gaps - widthForTopRightButtonsToTheRightOfTheCutout - widthAvailableForBackButton - widthForTogglesSpec
            } - widthForSearch

        val heightForLeftButtons = if (binding.buttonsContainer.isHorizontal()) {
            buttonBarItemWidth
        } else ViewGroup.LayoutParams.WRAP_CONTENT

        // Less than three items of room shrinks the buttons to a single item width. Example: item
        // 48 and 120 left gives 48, since 120 < 144.
        val actualWidthForLeftButtons = when {
            totalPaddingAvailablePer2GapsAfterMeasuringWidthAvailableForBackButton < buttonBarItemWidth * 3 -> buttonBarItemWidth
            else -> totalPaddingAvailablePer2GapsAfterMeasuringWidthAvailableForBackButton
        }
        binding.buttonsContainer.measure(
            MeasureSpec.makeMeasureSpec(actualWidthForLeftButtons, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(heightForLeftButtons, MeasureSpec.AT_MOST)
        )

        // Width left unused after the buttons, clamped at 0. It goes to the top-left container
        // only when there are no cutouts.
        val differenceToExtendBackButton = maxOf(
            0,
            totalPaddingAvailablePer2Gaps -
                    binding.buttonsContainer.measuredWidth -
                    widthAvailableForBackButton -
                    widthForTopRightButtonsToTheRightOfTheCutout -
                    widthForTogglesSpec -
                    widthForSearch
        )

        val adjustedWidthSpecForMenuButton =
            if (hasCutouts()) widthAvailableForBackButton else widthAvailableForBackButton + differenceToExtendBackButton

        // Measure again, letting the top left container take up any remaining space
        binding.topLeftContainer.measure(
            MeasureSpec.makeMeasureSpec(adjustedWidthSpecForMenuButton, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(headerBarHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * FrameLayout measures every child first and sets this view's own size. measureContent then
     * remeasures selected children, and its specs win because they come last.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureContent(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returns the free span around the screen's center, but only when there is no centered cutout
     * and the span strictly contains the center x.
     */
    fun centerGap(): Pair<Int, Int>? {
        val centerOfScreen = width / 2
        val hasTopRightButtons = binding.measurementsStatusBarView.visibility == VISIBLE

        // With measurements visible, a gap exists only if they start right of center. Otherwise
        // the start is one item gap past the navigation container.
        var centerGapStart = if (hasTopRightButtons) {
            if (binding.measurementsStatusBarView.left > centerOfScreen) {
                binding.navigationContainer.right + headerBarItemGap
            } else {
                null
            }
        } else {
            binding.navigationContainer.right + headerBarItemGap
        }

        // Example, gallery with search hidden: width 1000 gives a center of 500. A navigation
        // container right edge of 300 gives a start of 308. A buttons left edge of 800 gives an
        // end of 792, so the result is 308 to 792.
        var centerGapEnd = if (hasTopRightButtons) {
            if (binding.measurementsStatusBarView.left > centerOfScreen) {
                binding.measurementsStatusBarView.left - headerBarItemGap
            } else {
                null
            }
        } else {
            when {
                binding.searchView.visibility == VISIBLE -> binding.searchView.left - headerBarItemGap
                else -> binding.buttonsContainer.left - headerBarItemGap
            }
        }

        return if (centerCutoutStartEnd == null && centerGapStart != null && centerGapEnd != null && centerGapStart < centerOfScreen && centerGapEnd > centerOfScreen) {
            centerGapStart to centerGapEnd
        } else null
    }

    /**
     * Starts at 0 to 0 and is written only by updateCenterGap, which skips null results.
     */
    private val centerGapState = MutableStateFlow<Pair<Int, Int>>(0 to 0)
    val centerGapUpdates = centerGapState.asStateFlow()
}
