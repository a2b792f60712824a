package com.dalvavel.concepts.dialog

import android.graphics.Point
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.features.xr.NoXRFeature
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OverlaysViewModel(
    private val analytics: Analytics,
    private val accountRepository: AccountRepository,
    private val xrFeature: XRFeature = NoXRFeature(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /** The running header-bar drop dwell timer, if any. */
    private var dwellJob: Job? = null

    /**
     * Index 0 is the most recently opened or focused overlay. Each insert removes an existing copy
     * first.
     */
    private val visibleOrderState = MutableStateFlow<List<Overlay>>(listOf())

    private val headerBarDrop = MutableStateFlow<HeaderBarDropState>(HeaderBarDropState.Idle)

    /**
     * The current header-bar drag state, see [HeaderBarDropState.Hovering] / [HeaderBarDropState.Armed].
     */
    val headerBarDropState: StateFlow<HeaderBarDropState> = headerBarDrop.asStateFlow()

    /**
     * Emits the overlay a drag "dropped" when the user releases it during
     * [HeaderBarDropState.Armed], i.e. after hovering the header bar for at least
     * [HEADER_BAR_DROP_DWELL_MS].
     */
    private val headerBarDropped = MutableSharedFlow<Overlay>(extraBufferCapacity = 1)
    val headerBarDrops: Flow<Overlay> = headerBarDropped

    /**
     * Overlays that are always pinned. Pinned overlays stay open when other interactions close
     * the rest.
     * Overlays the user drags become part of [userPinned]
     */
    private val alwaysPinned = setOf(Overlay.Pdf, Overlay.InAppBrowser, Overlay.Objects)

    /**
     * Tracks overlays user pinned,
     * see [alwaysPinned] for more details, this is a list of overlays pinned only after the user
     * drags them
     */
    private val userPinned = mutableSetOf<Overlay>()

    /**
     * While the color picker (color wheel) is open, the visible order is reported as empty outside
     * of the spatial state
     */
    private val colorWheelOpen = MutableStateFlow(false)

    /**
     * Tracks if we are on a small screen (i.e. showing fullscreen overlays)
     * or a big screen (i.e. iPad or other device where overlays show side by side)
     */
    private val isSmallScreen = MutableStateFlow(false)
    val smallScreenFlow: StateFlow<Boolean> = isSmallScreen.asStateFlow()

    /** The header bar's screen-space bounds, hit-tested against the drag position. */
    private val headerBarRect = Rect()

    /**
     * Because header bar hiding can depend on xr spatial state, it is computed here together with
     * the visible order instead of in the consuming views
     */
    val state = combine(
        visibleOrderState.asStateFlow(),
        headerBarDrop,
        isSmallScreen.asStateFlow(),
        xrFeature.spatialActive,
        colorWheelOpen.asStateFlow()
    ) { visibleOverlays, dropState, isSmallScreen, isSpatialActive, isColorWheelOpen ->

        // When the color wheel is open outside of the spatial state, report all overlays as closed
        val orderShouldBeEmpty = isColorWheelOpen && !isSpatialActive
        // hideHeaderBar below gets the unfiltered list. While the colour wheel empties the
        // reported order, a small screen still hides the header bar if any overlay is really open.
        val updatedVisibleOverlays = if (orderShouldBeEmpty) listOf() else visibleOverlays
        OverlaysVisibility(
            visibleOrder = updatedVisibleOverlays,
            hideHeaderBar = hideHeaderBar(isSpatialActive, isSmallScreen, visibleOverlays),
            armedDrop = (dropState as? HeaderBarDropState.Armed)?.overlay,
        )
    }

    init {
        // Make sure any observable states that relate to authentication reset themselves.
        accountRepository.eventsFlow.onEach { event ->
            when (event) {
                AccountRepository.Event.UserWasSignedOut -> {
                    // Objects is always pinned, so close() is used rather than
                    // closeUnlessPinned(). The event is consumed only after the overlay is
                    // removed.
                    close(Overlay.Objects)
                    accountRepository.consumeEvent(event)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun openSpatial(overlay: Overlay) {
        updateState { existingOverlays ->
            // If an overlay is already on the same "side" as the new overlay, replace it with the
            // new overlay, else just add it to the list
            val overlaySide = xrFeature.overlaySide(overlay)
            val firstOverlayOnSameSide = existingOverlays.firstOrNull {
                xrFeature.overlaySide(it) == overlaySide
            }
            if (firstOverlayOnSameSide != null) {
                // The same-side overlay is removed and the new one goes to the front. Overlays on
                // the other side are kept.
                existingOverlays.replace(firstOverlayOnSameSide, overlay)
            } else {
                existingOverlays.add(overlay)
            }
        }
    }

    /**
     * Open an overlay alongside the ones already shown
     */
    private fun openAlongside(overlay: Overlay) {
        // On a small screen, pinned overlays are dropped too.
        if (isSmallScreen.value) {
            // If the screen is small, we can only fit one overlay visible at a time
            updateState { listOf(overlay) }
        } else {
            // Otherwise, we can show multiple overlays "alongside" each other
            updateState { existingOverlays -> existingOverlays.add(overlay) }
        }
    }

    /**
     * Open an overlay on its own, only pinned overlays stay shown next to it
     */
    private fun openSingle(overlay: Overlay) {
        if (isSmallScreen.value) {
            // If the screen is small, we can only fit one overlay visible at a time
            updateState { listOf(overlay) }
        } else {
            // Otherwise, pinned overlays stay around as well
            updateState { existingOverlays -> existingOverlays.addSingle(overlay) { isPinned(it) } }
        }
    }

    /**
     * Remove [overlayToReplace] and put [overlayToReplaceWith] in the first position
     */
    private fun List<Overlay>.replace(
        overlayToReplace: Overlay,
        overlayToReplaceWith: Overlay,
    ): List<Overlay> {
        val modifiedList = toMutableList()
        modifiedList.remove(overlayToReplace)
        modifiedList.add(0, overlayToReplaceWith)
        return modifiedList
    }

    /**
     * Ensures [overlay] is in the list, and is in position 0
     */
    private fun List<Overlay>.bringToFront(overlay: Overlay): List<Overlay> {
        val modifiedList = toMutableList()
        modifiedList.remove(overlay)
        modifiedList.add(0, overlay)
        return modifiedList
    }

    /**
     * Remove [overlay] from the current order
     */
    private fun List<Overlay>.remove(overlay: Overlay): List<Overlay> {
        val modifiedList = toMutableList()
        modifiedList.remove(overlay)
        return modifiedList
    }

    /**
     * Keep only the other overlays matching [keep], and put [overlay] in the first position
     */
    private fun List<Overlay>.addSingle(overlay: Overlay, keep: (Overlay) -> Boolean): List<Overlay> {
        // The overlay is filtered out before being re-added, so it never appears twice. Example:
        // [Pdf, Brushes, Settings] plus Export gives [Export, Pdf].
        val modifiedList = filter { keep(it) && it != overlay }.toMutableList()
        modifiedList.add(0, overlay)
        return modifiedList
    }

    private fun canvasOverlays(): List<Overlay> = listOf(
        Overlay.Settings,
        Overlay.Pdf,
        Overlay.Objects,
        Overlay.Export,
        Overlay.FirstTimeSetup,
        Overlay.Brushes,
        Overlay.Import,
        Overlay.QuickClear
    )

    fun open(overlay: Overlay) {
        // In the spatial state, overlays are grouped by side instead of by screen size or pinning.
        if (xrFeature.isSpatialActive) {
            openSpatial(overlay)
            return
        }
        if (overlay == Overlay.InAppBrowser) {
            // Web links open alongside the current overlay
            openAlongside(overlay)
            return
        }
        openSingle(overlay)
    }

    fun close(overlay: Overlay) {
        updateState { it.remove(overlay) }
    }

    /** The screen, and sub-screen if any, an overlay shows (AppMenuOption, SettingsMenuPage). */
    data class ViewShown(val screen: String, val subScreen: String?)

    /** Opens [overlay] as [open] does; [viewShown] names the view it opens on. */
    fun open(overlay: Overlay, viewShown: ViewShown) {
        open(overlay)
    }

    /**
     * Close [overlay] unless it is pinned
     */
    fun closeUnlessPinned(overlay: Overlay) {
        if (!isPinned(overlay)) {
            close(overlay)
        }
    }

    fun closeIfNotSpatial(overlay: Overlay) {
        if (!xrFeature.isSpatialActive) {
            close(overlay)
        }
    }

    fun isVisible(overlay: Overlay): Boolean {
        return visibleOrderState.value.contains(overlay)
    }

    /**
     * Return true if any overlay is open, false otherwise
     */
    fun closeAll(): Boolean {
        // This is read before clearing, so the result reflects whether anything was open.
        val hasOpenOverlays = visibleOrderState.value.isNotEmpty()
        updateState { listOf() }
        return hasOpenOverlays
    }

    /**
     * We want everything to be closed other than moveable overlays and any pinned ones
     */
    fun canvasInteraction() {
        if (!xrFeature.isSpatialActive) {
            // In the spatial state, canvas interaction closes nothing.
            updateState { overlays -> overlays.filter { isPinned(it) || it.isMoveable } }
        }
    }

    /**
     * Close the canvas overlays and the color wheel when leaving the canvas
     */
    fun exitCanvas() {
        updateState { overlays ->
            val overlaysWithoutCanvasOverlays = overlays.toMutableList()
            canvasOverlays().forEach { overlayToRemove ->
                overlaysWithoutCanvasOverlays.remove(overlayToRemove)
            }
            overlaysWithoutCanvasOverlays
        }
        // The colour wheel flag is reset too, so the order is no longer reported as empty after
        // leaving the canvas.
        colorWheelOpened(false)
    }

    /**
     * Keep only the pinned overlays
     */
    fun otherControlInteraction() {
        if (!xrFeature.isSpatialActive) {
            updateState { overlays -> overlays.filter { isPinned(it) } }
        }
    }

    /**
     * If the app overlay is pinned, it should not be closed when user interacts with gallery
     */
    fun galleryInteraction() {
        closeUnlessPinned(Overlay.App)
    }

    fun toggle(overlay: Overlay) {
        // When not visible, this goes through open(), so spatial, browser and pinning rules apply.
        if (isVisible(overlay)) close(overlay) else open(overlay)
    }

    fun shutdown() {
        closeAll()
    }

    fun overlayFocused(overlay: Overlay) {
        // Closed overlays are not reopened by a focus event.
        updateState { if (it.contains(overlay)) it.bringToFront(overlay) else it }
    }

    fun overlayHiddenFlow(overlay: Overlay): Flow<Unit> {
        return visibleOrderState.map { overlays ->
            overlays.contains(overlay)
        }.distinctUntilChanged().filter { !it }.map {}
    }

    fun screenIsSmall(isSmallScreen: Boolean) {
        this.isSmallScreen.update { isSmallScreen }
        // On a phone the header bar is hidden whenever an overlay is open, so a drop armed (or
        // about to be) against it can't complete this frame — disarm rather than leave a stale
        // hot zone lit up.
        disarmHeaderBarDropIfHidden()
    }

    fun colorWheelOpened(isOpen: Boolean) {
        this.colorWheelOpen.update { isOpen }
    }

    /**
     * Drag of a moveable overlay. While the drag position sits inside the header bar for
     * [HEADER_BAR_DROP_DWELL_MS] the overlay goes [HeaderBarDropState.Armed]; release there emits it
     * on [headerBarDrops]. Leaving the header bar cancels the arm.
     */
    fun overlayDragPosition(overlay: Overlay, screenPosition: Point?) {
        // Non-moveable overlays are neither pinned nor tracked for drops.
        if (!overlay.isMoveable) return
        // Pin on any active drag, even outside the header bar.
        userPinned.add(overlay)
        // A null position counts as outside the bar and disarms. A hidden bar never matches, even
        // if headerBarRect still holds old bounds.
        val inHeaderBar = screenPosition != null &&
            !headerBarHidden() &&
            headerBarRect.contains(screenPosition.x, screenPosition.y)
        when {
            // The dwell only starts from Idle. Later positions inside the bar don't restart the
            // timer, so it measures time since first entry.
            inHeaderBar && headerBarDrop.value == HeaderBarDropState.Idle -> startHeaderBarDropDwell(overlay)
            !inHeaderBar -> disarmHeaderBarDrop()
            // Already Hovering or Armed — leave the dwell timer / armed state alone.
            else -> { /* no-op */ }
        }
    }

    /** Drag ended. Emits an overlay drop only if it was armed; otherwise it's a reorder/no-op. */
    fun overlayDragEnded(overlay: Overlay) {
        // Data class equality, so only the overlay that is actually armed is emitted. A Hovering
        // state, or an Armed state for another overlay, just disarms.
        if (headerBarDrop.value == HeaderBarDropState.Armed(overlay)) {
            // Dropped: the overlay is no longer user pinned.
            userPinned.remove(overlay)
            // This never suspends. With one buffer slot, a drop emitted before the collector takes
            // the previous one is not delivered. With no collector, the value is not kept.
            headerBarDropped.tryEmit(overlay)
        }
        disarmHeaderBarDrop()
    }

    /** Drag cancelled. Drops any in-progress dwell/armed state. */
    fun overlayDragCancelled(@Suppress("UNUSED_PARAMETER") overlay: Overlay) {
        disarmHeaderBarDrop()
    }

    /** Current header-bar bounds, hit-tested against the drag position. */
    fun setHeaderBarRect(rect: Rect) {
        headerBarRect.set(rect)
    }

    /** Whether the header bar is currently hidden, see [hideHeaderBar]. */
    private fun headerBarHidden(): Boolean = hideHeaderBar(
        isSpatialActive = xrFeature.isSpatialActive,
        isSmallScreen = isSmallScreen.value,
        visibleOrder = visibleOrderState.value,
    )

    private fun startHeaderBarDropDwell(overlay: Overlay) {
        headerBarDrop.update { HeaderBarDropState.Hovering(overlay) }
        // dwellJob is only set from Idle, and Idle is only restored by disarmHeaderBarDrop, which
        // cancels it. So at most one dwell job runs.
        dwellJob = viewModelScope.launch(mainDispatcher) {
            delay(HEADER_BAR_DROP_DWELL_MS)
            // This runs only if the job was not cancelled within HEADER_BAR_DROP_DWELL_MS. Leaving
            // the bar, ending, or cancelling the drag all cancel it first.
            headerBarDrop.update { HeaderBarDropState.Armed(overlay) }
        }
    }

    private fun disarmHeaderBarDrop() {
        dwellJob?.cancel()
        dwellJob = null
        headerBarDrop.value = HeaderBarDropState.Idle
    }

    private fun disarmHeaderBarDropIfHidden() {
        if (headerBarHidden()) disarmHeaderBarDrop()
    }

    /**
     * Any time we update the state in one way or another, we need to start up or destroy timers
     * associated with screen time to analytics
     *
     * But we also need to keep the pinned list up to date
     *
     * Also, whenever the visible state updates, the header bar drop may need to be disarmed
     */
    private fun updateState(update: (List<Overlay>) -> List<Overlay>) {
        // MutableStateFlow.update can re-run this lambda if another write lands first, so the
        // analytics and userPinned side effects happen inside each attempt. Example: old [A, B],
        // new [B] ends A's timed event if it has one and unpins A.
        visibleOrderState.update { oldOrder ->
            update(oldOrder).also { newOrder ->
                logScreenTimeToAnalytics(newOrder, oldOrder)
                // Only keep pinned overlays that are currently in the order,
                // so that if they are removed, they no longer are pinned
                userPinned.removeAll(oldOrder - newOrder.toSet())
            }
        }
        // Once visibility updates, the header bar may have been hidden, so disarm the drop target
        disarmHeaderBarDropIfHidden()
    }

    /**
     * If an overlay was just closed, stop recording analytics for that overlay
     * If an overlay was just opened, start recording analytics for that overlay
     */
    private fun logScreenTimeToAnalytics(newOrder: List<Overlay>, oldOrder: List<Overlay>) {
        timedEvents.forEach {
            when {
                // wasHidden is true when the overlay has just appeared, so its timed event starts.
                // wasVisible is true when it has just left the order, so the event ends. Overlays
                // without an entry in timedEvents are ignored.
                wasHidden(newOrder, it.key, oldOrder) -> {
                    analytics.logTimedEvent(it.value)
                }
                wasVisible(newOrder, it.key, oldOrder) -> {
                    analytics.endTimedEvent(it.value)
                }
            }
        }
    }

    private fun wasVisible(
        newOrder: List<Overlay>,
        key: Overlay,
        oldOrder: List<Overlay>
    ) = oldOrder.contains(key) && !newOrder.contains(key)

    private fun wasHidden(
        newOrder: List<Overlay>,
        key: Overlay,
        oldOrder: List<Overlay>
    ) = !oldOrder.contains(key) && newOrder.contains(key)

    /**
     * List of overlays with timed events attached if we care about tracking how long they are onscreen
     * (a getter, as the sign-out handling in init can read it before fields declared below init are set)
     */
    private val timedEvents get() = mapOf(
        Overlay.Brushes to AnalyticsEvent.SCREEN_TOOLSELECTOR,
        Overlay.Questionnaire to AnalyticsEvent.SCREEN_QUESTIONNAIRE_STANDALONE,
    )

    /**
     * On a small screen with any overlay open, closes all overlays and returns true;
     * otherwise returns false
     */
    fun backEvent(): Boolean {
        // On a large screen this returns false even with overlays open, leaving back handling to
        // the caller.
        val hasOpenOverlays = isSmallScreen.value && visibleOrderState.value.isNotEmpty()
        if (hasOpenOverlays) {
            closeAll()
        }
        return hasOpenOverlays
    }

    data class OverlaysVisibility(
        val visibleOrder: List<Overlay>,
        val hideHeaderBar: Boolean,
        // Non-null while a dragged overlay is armed over the header bar (see overlayDrag*).
        val armedDrop: Overlay? = null,
    ) {
        companion object {
            /**
             * This has no armed drop and the header bar shown.
             */
            fun empty() = OverlaysVisibility(listOf(), false)
        }
    }

    /**
     * Outside of the xr spatial state, a small screen hides the header bar while any overlay is open
     */
    private fun hideHeaderBar(
        isSpatialActive: Boolean,
        isSmallScreen: Boolean,
        visibleOrder: List<Overlay>,
    ) = !isSpatialActive && isSmallScreen && visibleOrder.isNotEmpty()

    /**
     * Ensures [overlay] is in the list, and is in the first position
     */
    private fun List<Overlay>.add(overlay: Overlay): List<Overlay> {
        val modifiedList = toMutableList()
        modifiedList.remove(overlay)
        modifiedList.add(0, overlay)
        return modifiedList
    }

    /**
     * userPinned only holds overlays that are in the visible order, because updateState prunes the
     * rest.
     */
    private fun isPinned(overlay: Overlay): Boolean {
        return overlay in alwaysPinned || overlay in userPinned
    }

    /**
     * State machine for dragging an overlay onto the header bar.
     *   Idle      ->  Hovering  when the drag position first enters the header bar
     *   Hovering  ->  Armed     once the drop dwell timer elapses
     *   Hovering/Armed -> Idle  when the position leaves the header bar
     *   Armed     ->  Idle      on release (emitted on headerBarDrops) or cancel
     */
    sealed class HeaderBarDropState {
        data object Idle : HeaderBarDropState()
        data class Hovering(val overlay: Overlay) : HeaderBarDropState()
        data class Armed(val overlay: Overlay) : HeaderBarDropState()
    }

    companion object {
        /** Dwell time a drag has to rest over the header bar before the drop is "armed". */
        const val HEADER_BAR_DROP_DWELL_MS = 100L
    }
}
