/*
 * Holds app-wide UI state that the gallery and canvas screens observe: touch blocking, theme and
 * background colour, window insets, header-bar notifications, purchase flags and one-shot UI
 * events. Setter methods write private MutableStateFlows, and public flows combine them with
 * whether the current screen is the canvas, so the same inputs give different themes and
 * backgrounds on each screen. At construction, collectors add Helpshift, roadmap, news and What's
 * New notifications to one shared set; each change of that set sends a HeaderBarNotification event
 * for its most important member, and consumeNotification removes entries again. Events are added
 * to a queue that the UI reads from events and acknowledges through eventConsumed.
 */
package com.dalvavel.concepts.viewmodel

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.common.NoOpUserPreferences
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.AppPurchases
import com.dalvavel.concepts.core.export.Format
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElement
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElementState
import com.dalvavel.concepts.core.ui.GalleryRoadmapElement
import com.dalvavel.concepts.core.ui.GalleryRoadmapElementState
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.extensions.isLowerVersion
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.addToSet
import com.dalvavel.concepts.utility.isLanguageChinese
import com.dalvavel.concepts.utility.isLanguageJapanese
import com.dalvavel.concepts.utility.isLanguageKorean
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.removeFromSet
import com.dalvavel.concepts.viewmodel.AppViewModel.HeaderBarNotificationType.Helpshift
import com.dalvavel.concepts.viewmodel.AppViewModel.HeaderBarNotificationType.News
import com.dalvavel.concepts.viewmodel.AppViewModel.HeaderBarNotificationType.Roadmap
import com.dalvavel.concepts.viewmodel.AppViewModel.HeaderBarNotificationType.Update
import com.dalvavel.concepts.viewmodel.AppViewModel.HeaderBarNotificationType.WhatsNew
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * showWhatsNew and canvasBackgroundColor only seed the initial flow values. locale and
 * includeBlogFeed decide showBlogFeed(), which controls whether the newsfeed and roadmap
 * collectors run and whether reloads happen.
 */
@SuppressLint("VisibleForTests")

class AppViewModel(
    private val purchases: AppPurchases,
    private val galleryNewsfeedElement: GalleryNewsfeedElement,
    private val galleryRoadmapElement: GalleryRoadmapElement,
    private val newsfeedFlow: Flow<GalleryNewsfeedElementState?>,
    private val roadmapFlow: Flow<GalleryRoadmapElementState?>,
    showWhatsNew: Boolean,
    private val appVersion: String,
    canvasBackgroundColor: Int,
    private val locale: Locale = Locale.getDefault(),
    // When false, the blog stories and roadmap are never loaded.
    private val includeBlogFeed: Boolean = true,
    private val userPrefs: UserPreferences = NoOpUserPreferences()
) : ViewModel() {

    private var resetDataJob: Job? = null

    /**
     * Three levels of touch blocking, chosen by updateBlocking from the set of active reasons.
     */
    sealed class BlockTouches {
        data object None : BlockTouches()
        data object BlockCanvas : BlockTouches()
        data object BlockApp : BlockTouches()
    }

    // Holds the reason touches are blocked so we can tell if they should be turned on/ off
    private val activeBlockingReasons = mutableSetOf<TouchBlockingReason>()

    private val _isInMultiWindowMode = MutableStateFlow(false)
    val isInMultiWindowModeFlow = _isInMultiWindowMode.asStateFlow()
    var coldStartFlag = true
    var usageFlag = true

    /**
     * Starts false and is overwritten by every setFeatures call.
     */
    var bytebotUser = false

    /**
     * One-shot events for the UI; each one stays pending until it is passed back through
     * eventConsumed.
     */
    private val _events = MutableEventFlow<Event>()

    /**
     * Written only by updateBlocking and clearAllBlockingReasons, so it always matches
     * activeBlockingReasons.
     */
    private val blockTouches = MutableStateFlow<BlockTouches>(BlockTouches.None)

    val blockTouchesFlow = blockTouches.asStateFlow()

    /**
     * First is the left inset and second is the right inset, as passed to setWindowInsets.
     */
    private val _windowInsets = MutableStateFlow(Pair(0, 0))

    // The currently visible screen. Nullable because the initial state is unknown.
    private val _screen = MutableStateFlow<Screen?>(null)

    /**
     * True only for Screen.Canvas; the initial null, Onboarding and Gallery all map to false. This
     * is a plain mapped flow, so each collector maps it separately.
     */
    private val _inCanvas = _screen.map { it == Screen.Canvas }
    val screen = _screen.asStateFlow()

    /**
     * combine needs a value from both sources, and both are backed by StateFlows, so a first value
     * is available at once: insets (0, 0) with a null screen gives WindowInsetsState(0, 0, false).
     */
    val windowInsetsState = combine(_windowInsets, _inCanvas) { insets, inCanvas ->
        WindowInsetsState(insets.first, insets.second, inCanvas)
    }

    private val _roundedCornerVerticalOffset = MutableStateFlow(0)

    val roundedCornerVerticalPadding = _roundedCornerVerticalOffset.asStateFlow()

    /**
     * Seeded from the constructor and replaced by setCanvasColor.
     */
    private val _canvasBackgroundColor = MutableStateFlow(canvasBackgroundColor)

    private val _systemTheme = MutableStateFlow(false)
    /**
     * Starts false whatever the constructor colour is; only setCanvasColor recomputes it from
     * lightColor.
     */
    private val _canvasTheme = MutableStateFlow(false)

    /**
     * Uses the canvas-derived theme inside the canvas and the system theme elsewhere. Sharing
     * eagerly in viewModelScope keeps .value current even with no collectors, and it reads false
     * until the sources emit.
     */
    val lightTheme = combine(
        _inCanvas,
        _systemTheme,
        _canvasTheme
    ) { inCanvas, systemTheme, canvasTheme ->
        if (inCanvas) canvasTheme else systemTheme
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The gallery background is a colour resource id to resolve, while the canvas background is an
     * already-resolved colour int.
     */
    sealed class AppBackground {
        data class Gallery(@ColorRes val colorResId: Int) : AppBackground()
        data class Canvas(val color: Int) : AppBackground()
    }

    /**
     * Not converted with stateIn, so each collector runs its own combine over the screen and
     * canvas colour.
     */
    val appBackgroundColor = combine(
        _inCanvas,
        _canvasBackgroundColor
    ) { inCanvas, canvasBackground ->

        if (inCanvas) {
            AppBackground.Canvas(canvasBackground)
        } else {
            AppBackground.Gallery(R.color.gallery_background)
        }
    }

    /**
     * Reasons live in a set, so enabling the same reason twice counts once, and one disable
     * removes it. Example: Exporting plus Importing gives BlockApp; disabling Importing leaves
     * only Exporting, giving BlockCanvas; disabling Exporting then gives None.
     */
    private fun updateBlocking(reason: TouchBlockingReason, enabled: Boolean) {
        if (enabled) {
            activeBlockingReasons += reason
        } else {
            activeBlockingReasons -= reason
        }

        // Block the app if any reason is enabled. Exporting is special since it blocks the canvas
        // only unless combined with another criteria.
        blockTouches.value =
            if (activeBlockingReasons.filterNot { it == TouchBlockingReason.Exporting }.isNotEmpty()) {
                BlockTouches.BlockApp
            } else if (TouchBlockingReason.Exporting in activeBlockingReasons) {
                BlockTouches.BlockCanvas
            } else {
                BlockTouches.None
            }
    }

    /**
     * The pending action for the gallery to perform when it appears. showOneOffPurchases and
     * setAutoOpen each replace any earlier action, and it stays set until clearOnAppearAction.
     */
    private var onAppearAction: GalleryFragment.OnAppearAction? = null

    val onGalleryAppearAction: GalleryFragment.OnAppearAction?
        get() = onAppearAction

    fun clearOnAppearAction() {
        onAppearAction = null
    }

    // Return the MIME types we support.
    private fun getValidMimeTypes(): List<String> = listOf(
        "application/*",
        "image/*"
    )

    // Whether the What's New notification should be shown.
    private val showWhatsNewFlow = MutableStateFlow(showWhatsNew)

    // This flow contains all the current notifications. Stories, Helpshift, etc. It's used to decide
    // which notification to display in the header/ menu if acted on.
    internal val currentNotifications = MutableStateFlow<Set<HeaderBarNotificationType>>(emptySet())

    /**
     * Collectors run in viewModelScope and stop when the view model is cleared.
     */
    init {
        Timber.i("AppViewModel instance created")

        with(CoroutineScopeExtensions) {
            // Helpshift.
            viewModelScope.launchWithStackTrace {
                // Mirrors the stored Helpshift flag into the notification set, adding or removing
                // Helpshift on each change.
                userPrefs.boolFlow(
                    "KeyHelpshiftNotification", false
                ).collect { isActive ->
                    if (isActive)
                        currentNotifications.addToSet { Helpshift }
                    else
                        currentNotifications.removeFromSet { Helpshift }
                }
            }

            viewModelScope.launchWithStackTrace {
                // dropWhile skips the initial empty set, so nothing is announced until a first
                // notification exists. After that, every change is announced, and an emptied set
                // sends HeaderBarNotification(null). Example: {News} announces News, and then
                // adding Update announces Update, because it has the lowest ordinal.
                currentNotifications.dropWhile { it.isEmpty() }.collect {
                    _events.add(Event.HeaderBarNotification(currentNotification()))
                }
            }

            // Checked once here, so the feed collector is never started later if this is false at
            // construction.
            if (showBlogFeed()) {
                viewModelScope.launchWithStackTrace {
                    // combine waits until the newsfeed, roadmap and What's New flows have each
                    // emitted before the first pass.
                    combine(newsfeedFlow, roadmapFlow, showWhatsNewFlow) { newsfeedState, roadmapState, whatsNew ->
                        Triple(newsfeedState, roadmapState, whatsNew)
                    }.collect { (newsfeedState, roadmapState, whatsNew) ->
                        // If the user has a news article insert it into the runtime state.
                        newsfeedState?.let {
                            // A null or empty story list keeps the stories already held, and
                            // networkAvailable relies on this field to decide whether to reload.
                            if (!it.stories.isNullOrEmpty()) {
                                currentStories = it
                            }
                        }

                        // An unread roadmap item shows as an update when the app is behind its version.
                        roadmapState?.let { roadmapData ->
                            val upgradeAvailable = roadmapData.latestItem?.version?.let {
                                // A missing latest item or version means no upgrade is available.
                                isLowerVersion(appVersion, it)
                            } ?: false

                            // Only adds: a read roadmap does not remove an existing entry here.
                            // Removal happens in consumeNotification.
                            if (roadmapData.isUnread) {
                                currentNotifications.addToSet { if (upgradeAvailable) Update else Roadmap }
                            }

                            // userOnLatestVersion is the negation of upgradeAvailable. With no
                            // latest item this gives (true, "").
                            latestVersionState = LatestVersionState(
                                !upgradeAvailable,
                                roadmapData.latestItem?.version ?: ""
                            )
                        }

                        newsfeedState?.let {
                            if (it.isUnread) {
                                currentNotifications.addToSet { News }
                            }
                        }

                        // false does not remove WhatsNew; consumeNotification clears the entry and
                        // sets this flag to false.
                        if (whatsNew) {
                            currentNotifications.addToSet { WhatsNew }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each instance gets a fresh random id when it is created, so two events with equal contents,
     * or repeated data objects, still have distinct ids.
     */
    sealed class Event(
        val id: String = UUID.randomUUID().toString(),
        val isBreadcrumb: Boolean = false
    ) {
        data class ImportFileFromPicker(val mimeTypes: List<String>) : Event(isBreadcrumb = true)
        data class ShowConceptsForBusiness(val lightMode: Boolean) : Event(isBreadcrumb = true)
        data object ProcessPendingIntent : Event(isBreadcrumb = true)
        data object HideHeader : Event()
        data object ResumeImmersiveness : Event()
        data object ToastAction : Event()
        data object ToastDismiss : Event()
        data object ExitCanvas : Event(isBreadcrumb = true)

        data class ShowReengagementDialog(val reengagement: InterstitialViewModel.Event.ShowReengagement) : Event()

        data class HeaderBarNotification(val notificationType: HeaderBarNotificationType?) : Event()

        data class SaveTextToFile(val content: String, val fileName: String) : Event()
    }

    /**
     * Must be called once the UI has handled an event taken from events.
     */
    fun eventConsumed(event: Event) {
        _events.consumed(event)
    }

    val events: Flow<Event>
        get() = _events.flow
    val noEvents: Boolean
        get() = _events.isEmpty

    /**
     * Cancels the pending reset job, if any, when the app returns to the foreground.
     */
    fun appForegrounded() {
        resetDataJob?.let { job ->
            job.cancel()
        }
    }

    fun showOneOffPurchases() {
        onAppearAction = GalleryFragment.OnAppearAction.ShowStoreOneOffs
    }

    fun setSystemLightMode(value: Boolean) {
        _systemTheme.value = value
    }

    /**
     * Only switches between Canvas and Gallery; Onboarding is never set here.
     */
    fun setInCanvas(inCanvas: Boolean) {
        _screen.value = if (inCanvas) Screen.Canvas else Screen.Gallery
    }

    fun setImporting(importing: Boolean) {
        updateBlocking(TouchBlockingReason.Importing, importing)
    }

    fun setSavingExport(saving: Boolean) {
        updateBlocking(TouchBlockingReason.SavingExport, saving)
    }

    /**
     * Only PSD exports affect blocking; for any other format both start and end calls do nothing.
     */
    fun setExportingExport(format: Format, exporting: Boolean) {
        if (format == Format.PSD) {
            updateBlocking(TouchBlockingReason.Exporting, exporting)
        }
    }

    fun saveTextToFile(text: String, fileName: String){
        _events.add(Event.SaveTextToFile(text, fileName))
    }




    fun hideHeader() {
        _events.add(Event.HideHeader)
    }

    fun setMultiWindowMode(multiWindow: Boolean) {
        _isInMultiWindowMode.value = multiWindow
    }

    fun resumeImmersive() {
        _events.add(Event.ResumeImmersiveness)
    }

    /**
     * Drops every reason at once, so later disable calls for those reasons have nothing to remove.
     */
    fun clearAllBlockingReasons() {
        activeBlockingReasons.clear()
        blockTouches.value = BlockTouches.None
    }

    fun fireToastAction() {
        _events.add(Event.ToastAction)
    }

    fun fireToastDismiss() {
        _events.add(Event.ToastDismiss)
    }

    fun exitCanvas() {
        _events.add(Event.ExitCanvas)
    }

    fun setAutoOpen(source: ProjectSource, storageId: String) {
        // The raw storage id is wrapped in GalleryId for the gallery to open once it appears.
        onAppearAction = GalleryFragment.OnAppearAction.AutoOpenDrawing(source, GalleryId(storageId))
    }

    fun showConceptsForBusiness(lightMode: Boolean) {
        _events.add(Event.ShowConceptsForBusiness(lightMode))
    }

    fun processPendingIntent() {
        _events.add(Event.ProcessPendingIntent)
    }

    fun importFileFromPicker() {
        // Sends the picker the wildcard application and image MIME types from getValidMimeTypes.
        _events.add(Event.ImportFileFromPicker(getValidMimeTypes()))
    }

    /**
     * Updates both the background colour and the canvas light-theme flag, so lightTheme and
     * appBackgroundColor change together.
     */
    fun setCanvasColor(color: Int) {
        _canvasBackgroundColor.value = color
        _canvasTheme.value = lightColor(color)

    }

    fun networkAvailable(value: Boolean) {
        // Reloads only when the network is available and no non-empty stories have arrived yet;
        // once stories are held, further calls do nothing.
        if (value && currentStories == null) loadStoriesAndRoadmap()
    }

    fun updateRoundedCornerVerticalPadding(value: Int) {
        _roundedCornerVerticalOffset.value = value
    }

    fun setWindowInsets(left: Int, right: Int) {
        _windowInsets.value = Pair(left, right)
    }

    var currentStories: GalleryNewsfeedElementState? = null

    data class LatestVersionState(val userOnLatestVersion: Boolean, val roadmapVersion: String)

    /**
     * Null until the first roadmap state arrives in the init collector.
     */
    var latestVersionState: LatestVersionState? = null

    /**
     * The lowest ordinal is the most important entry, so {News, Helpshift} gives Helpshift, and an
     * empty set gives null.
     */
    private fun currentNotification() = currentNotifications.value.minByOrNull {
        it.ordinal
    }

    // In order of importance, top to bottom.
    enum class HeaderBarNotificationType(@ColorRes val colorResId: Int) {
        /**
         * Only Update uses the warning colour; every other type uses the highlight colour.
         */
        Update(R.color.warning),
        Helpshift(R.color.notification_highlight),
        Roadmap(R.color.notification_highlight),
        WhatsNew(R.color.notification_highlight),
        News(R.color.notification_highlight)
    }

    /**
     * Example: with no Helpshift entry and latestVersionState (false, "x"), the result is About;
     * with (true, "x") and no Roadmap entry, it falls through to Help.
     */
    fun currentHelpMenuOption() = when {
        Helpshift in currentNotifications.value -> AppMenuOption.Help
        latestVersionState?.userOnLatestVersion == false -> AppMenuOption.About

        latestVersionState?.userOnLatestVersion == true &&
                Roadmap in currentNotifications.value -> AppMenuOption.About
        else -> AppMenuOption.Help
    }


    // Consumes the most important notification other than Helpshift. If there is none, the current
    // notification is announced again.
    fun consumeNotification() {
        // Helpshift is excluded because only the stored preference flag clears it. Example:
        // {Helpshift, News} consumes News, while {Helpshift} alone re-announces Helpshift.
        when (val consumable = currentNotifications.value.filter { it != Helpshift }.minByOrNull { it.ordinal }) {
            null -> {
                // If we're not consuming a cached item, is there one left to display?
                currentNotification()?.let {
                    _events.add(Event.HeaderBarNotification(it))
                }
            }
            else -> {
                when (consumable) {
                    // Update and Roadmap both come from the roadmap element, so both mark it as
                    // read.
                    Update,
                    Roadmap -> galleryRoadmapElement.markAsRead()
                    WhatsNew -> showWhatsNewFlow.value = false
                    News -> galleryNewsfeedElement.markAsRead()
                    Helpshift -> Unit
                }

                // Removing the entry changes the set, which makes the init collector announce the
                // next most important notification.
                currentNotifications.removeFromSet { consumable }
            }
        }
    }


    fun loadStoriesAndRoadmap() {
        // Does nothing when the blog feed is hidden; reloaded states reach this class through the
        // newsfeed and roadmap flows.
        if (showBlogFeed()) {
            galleryNewsfeedElement.reload()
            galleryRoadmapElement.reload()
        }
    }

    val isSubscriber
        get() = purchases.subscriber

    /**
     * Essentials and subscribers get PDF as well as owners of the PDF purchase.
     */
    val isPdf
        get() = purchases.run { essentials || pdf || isSubscriber }

    // Subscribers and Essentials owners.
    val isPro
        get() = purchases.run { essentials || isSubscriber }

    /**
     * Stores the flag here and forwards the other values to purchases, which backs isSubscriber,
     * isPdf and isPro.
     */
    fun setFeatures(essentials: Boolean, pdf: Boolean, subscriber: Boolean, products: List<String>, bytebotUser: Boolean) {
        this.bytebotUser = bytebotUser
        purchases.update(essentials, pdf, subscriber, products)
    }

    // The blog feed is not shown for Japanese, Korean or Chinese locales.
    fun showBlogFeed() =
        includeBlogFeed && !locale.isLanguageJapanese() && !locale.isLanguageKorean() && !locale.isLanguageChinese()

    fun showReengagementDialog(reengagement: InterstitialViewModel.Event.ShowReengagement) {
        _events.add(Event.ShowReengagementDialog(reengagement))
    }

    enum class Screen {
        Onboarding, Gallery, Canvas
    }

    /**
     * Exporting blocks only the canvas; the other reasons block the whole app.
     */
    enum class TouchBlockingReason {
        SavingExport, Exporting, Importing
    }

    data class WindowInsetsState(val left: Int, val right: Int, val inCanvas: Boolean)
}
