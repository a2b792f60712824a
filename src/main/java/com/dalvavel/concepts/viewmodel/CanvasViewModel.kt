/*
 * Holds the state of an open drawing canvas and turns calls from the canvas, its controls and its
 * dialogs into Event values that the UI collects from events. Most calls go through addEvent,
 * which checks a small life-state machine: initialiseCanvasModel resets it to None, drawingOpened
 * moves it to Open, a close moves it to ShuttingDown, and shutdown moves it to Shutdown, after
 * which events are dropped. Control layout lives in one LayoutData state flow, and each edit
 * stores a new copy and usually queues SaveWorkspacePositions. Export keeps one ExportOption,
 * carried through saveState and restoreState, until clearExportState removes it.
 */
package com.dalvavel.concepts.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.Controls
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.LayoutData.Objects
import com.dalvavel.concepts.common.LayoutData.ToolMode
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.common.copyControls
import com.dalvavel.concepts.common.flipped
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.common.toggleVisibility
import com.dalvavel.concepts.controls.FloatingPosition
import com.dalvavel.concepts.controls.overlayPositions
import com.dalvavel.concepts.controls.withOverlayPosition
import com.dalvavel.concepts.controls.FloatingMenu
import com.dalvavel.concepts.controls.layers
import com.dalvavel.concepts.controls.precision
import com.dalvavel.concepts.controls.withMenuPosition
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.export.Format
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasTextEditElement
import com.dalvavel.concepts.core.ui.TextEditAction
import com.dalvavel.concepts.dialog.EnterTextDialogView
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.dialog.UserRatingPrompts
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.R as GalleryR
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FileXKt.loadConceptsThumbnail
import com.dalvavel.concepts.storage.filesystem.FileXKt.validateFileName
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.viewmodel.CanvasViewModel.CanvasLifeState.None
import com.dalvavel.concepts.viewmodel.CanvasViewModel.CanvasLifeState.Open
import com.dalvavel.concepts.viewmodel.CanvasViewModel.CanvasLifeState.Shutdown
import com.dalvavel.concepts.viewmodel.CanvasViewModel.CanvasLifeState.ShuttingDown
import com.dalvavel.concepts.window.FoldControlsEffects
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import timber.log.Timber

/**
 * Dependencies come in through the constructor, and getDate and ioDispatcher can be replaced. When
 * objectsEnabled is false, setInitialControlsPositions strips the Objects panel and overlay.
 * canvasController and canvasElements are assigned from outside after construction and may be
 * null.
 */
class CanvasViewModel(
    private val galleryRepo: GalleryRepository,
    private val analytics: Analytics,
    private val userRating: UserRating,
    private val userSupport: UserSupport,
    internal val fileCopy: (String, Uri) -> Unit,
    private val xrFeature: XRFeature,
    connectivity: Flow<Connectivity.ConnectionAvailability>,
    private val objectsEnabled: Boolean = true,
    private val getDate: () -> Date = { Date() }, // allow tests to override
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CanvasTextEditElement.Listener, EnterTextDialogView.Listener {
    // Assigned by the caller once the canvas exists. inLightMode, renameDrawing and
    // shareOrSaveCompleted treat null as absent and skip their controller work.
    var canvasController: CanvasController? = null
    private var isNewDrawing = false
    // projectSource and folderId must be set through initialiseCanvasModel before renameDrawing or
    // preparingToSaveDocument runs; reading them earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var projectSource: ProjectSource
    private lateinit var folderId: GalleryId
    private var networkAvailable = false

    // Keep track if the user is using bytebot
    var bytebotUser = false
        private set

    // URL passed in when the drawing was opened, forwarded with the LoadDrawing event
    private var url: String? = null

    // The states in order are None after initialiseCanvasModel, Open after drawingOpened,
    // ShuttingDown once a close is queued or shuttingDown is called, and Shutdown after shutdown.
    // addEvent delivers only in None and Open.
    enum class CanvasLifeState { None, Open, ShuttingDown, Shutdown }

    // Set by initialiseCanvasModel. loadDrawing, drawingUpdated, shutdown, renameDrawing and
    // loadConceptsThumbnailBitmap all read it and throw if it is unset.
    lateinit var drawingId: GalleryId
        private set
    private var canvasLifeState = None

    // Parcelable pair of the exported file path and its format, written as two strings. equals and
    // hashCode compare only those two fields.
    data class ExportOption(val filePath: String, val format: Format) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes filePath, then the enum name; createFromParcel must read them back in this same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(filePath)
            dest.writeString(format.name)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is ExportOption &&
                filePath == other.filePath &&
                format == other.format
        }

        override fun hashCode(): Int {
            var result = filePath.hashCode()
            result = 31 * result + format.hashCode()
            return result
        }

        override fun toString(): String = "ExportOption(filePath=$filePath, format=$format)"

        class Creator : Parcelable.Creator<ExportOption> {
            override fun createFromParcel(parcel: Parcel): ExportOption {
                // Both reads use !! because writeToParcel writes two non-null strings.
                // Format.valueOf throws IllegalArgumentException if the stored name is not a
                // current Format constant.
                val filePath = parcel.readString()!!
                val format = Format.valueOf(parcel.readString()!!)
                return ExportOption(filePath, format)
            }

            override fun newArray(size: Int): Array<ExportOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }
    // The pending export. setExportOptions sets it, export, share and saveState read it, and
    // clearExportState nulls it.
    private var exportOptions: ExportOption? = null
    var toolsScale: Float = 1f

    // Recorded by addEvent just before a CloseDrawing switches the state to ShuttingDown, so
    // exitCanvasFailed can return to it.
    private var lifeStateBeforeClose = None

    // The fold callback maps true to Min and false to Max. Because the target is a StateFlow,
    // sending the same value twice emits nothing new.
    val foldControlsEffects = FoldControlsEffects {
        _eventMinMaxControls.value = if (it) ControlsMinMaxEvent.Min else ControlsMinMaxEvent.Max
    }

    init {
        Timber.i("CanvasViewModel instance created")

        // Monitor network connectivity
        connectivity.onEach {
            // Collected in viewModelScope, so connectivity monitoring stops when the ViewModel is
            // cleared.
            networkAvailable(it.available)
        }.launchIn(viewModelScope)
    }

    private fun networkAvailable(available: Boolean) {
        networkAvailable = available
    }

    // If drawing is undergoing a rename, defer the close
    // until the rename is finished
    private var pendingDrawingNameChange = false
    // Holds only the latest close requested during a rename; a second drawingClosed replaces the
    // first.
    private var closeDeferredByRename: Event.CloseDrawing? = null

    // Open and ShuttingDown both count as loaded, while None and Shutdown do not.
    fun isDrawingLoaded(): Boolean {
        return canvasLifeState == Open || canvasLifeState == ShuttingDown
    }

    // Moving to Open also clears any stale Min or Max request.
    fun drawingOpened() {
        canvasLifeState = Open
        _eventMinMaxControls.value = ControlsMinMaxEvent.None
    }

    // Looks up the file path on a coroutine. A null path produces ShowErrorReturnToGallery;
    // otherwise LoadDrawing is sent with the url given to initialiseCanvasModel. Both go through
    // addEvent, so a close that lands first suppresses them.
    fun loadDrawing() {
        with(CoroutineScopeExtensions) {
            viewModelScope.launchWithStackTrace {
                val path = galleryRepo.getFilePath(drawingId)
                addEvent(
                    if (path == null) {
                        Event.ShowErrorReturnToGallery(R.string.error_failed_to_load_drawing)
                    } else {
                        Event.LoadDrawing(drawingId, url)
                    },
                )
            }
        }
    }

    fun drawingUpdated() {
        viewModelScope.launch {
            galleryRepo.clearThumbnail(drawingId)
        }
    }

    // Example: in Open, drawingClosed stores Open in lifeStateBeforeClose and moves to
    // ShuttingDown, and a failed exit then returns to Open. States other than ShuttingDown are
    // left alone. If ShuttingDown came from shuttingDown() rather than a close event, the restored
    // value is whatever addEvent or initialiseCanvasModel last stored.
    fun exitCanvasFailed() {
        // Restore the state from before the close was requested
        Timber.i("exitCanvasFailed: life state $canvasLifeState, restoring $lifeStateBeforeClose")
        if (canvasLifeState == ShuttingDown) {
            canvasLifeState = lifeStateBeforeClose
        }
    }

    fun shuttingDown() {
        canvasLifeState = ShuttingDown
    }

    // The close goes through addEvent unless a rename is pending. In that case clearPendingRename
    // delivers it later.
    fun drawingClosed(errorResId: Int? = null) {
        val closeEvent = Event.CloseDrawing(errorResId)
        if (pendingDrawingNameChange) {
            // Defer Close until the rename is finished
            Timber.i("drawingClosed deferred: drawing rename pending")
            closeDeferredByRename = closeEvent
            return
        }

        addEvent(closeEvent)
    }

    // The state becomes Shutdown before the coroutine starts, so any event added from here on is
    // discarded, even while the repository calls are still running.
    fun shutdown() {
        canvasLifeState = Shutdown
        viewModelScope.launch {
            galleryRepo.clearThumbnail(drawingId)
            galleryRepo.closeDrawing(drawingId)
        }
    }

    // Central gate for UI events. In None and Open the event is queued, and a CloseDrawing also
    // remembers the prior state and moves to ShuttingDown, so only the first close is delivered.
    // In ShuttingDown and Shutdown every event is dropped. A few methods call _events.add directly
    // and bypass this gate.
    private fun addEvent(evt: Event) {
        when (canvasLifeState) {
            Open, None -> {
                _events.add(evt)

                if (evt is Event.CloseDrawing) {
                    lifeStateBeforeClose = canvasLifeState
                    canvasLifeState = ShuttingDown
                }
            }
            ShuttingDown, Shutdown -> {
                // discard incoming events
                if (evt is Event.CloseDrawing) {
                    Timber.i("drawingClosed dropped: canvas life state is $canvasLifeState")
                }
            }
        }
    }

    // The requested control size: Min or Max comes from the fold callback, and None is set when a
    // drawing opens.
    enum class ControlsMinMaxEvent { None, Min, Max }

    private val _eventMinMaxControls: MutableStateFlow<ControlsMinMaxEvent> = MutableStateFlow(ControlsMinMaxEvent.None)

    val eventMinMaxControls: StateFlow<ControlsMinMaxEvent> = _eventMinMaxControls.asStateFlow()

    // isBreadcrumb defaults to true and is set false by LaidOut, HideSystemUI, CloseDrawing and
    // CloseKeyboard. Each instance gets a random id, but data class equality uses only the
    // subclass fields, so two ToolModeChanged events with the same mode are equal despite
    // different ids. Each data object keeps a single fixed id.
    sealed class Event(
        val isBreadcrumb: Boolean = true,
        val id: String = UUID.randomUUID().toString(),
    ) {
        // Controls are visible
        data class ControlsNowVisible(
            val controlsPositionsAreDefault: Boolean,
            val lightMode: Boolean,
        ) : Event()

        // Controls have changed, tell the canvas view to reposition them.
        data class InitialiseControls(
            val objects: Objects?,
            val initialToolMode: ToolMode,
            val overlayPositions: Map<Overlay, FloatingPosition>,
        ) : Event()

        // Layout manager is ready
        data object LayoutManagerReady : Event()

        // Controls have been laid out
        data class LaidOut(val changed: Boolean) : Event(false)

        // Layer side has changed
        data class LayerSideChanged(val isRightSide: Boolean) : Event()

        // Precision side has changed
        data class PrecisionSideChanged(val isRightSide: Boolean) : Event()

        // Control visibility changed
        data class ControlsMinimized(val corner: LayoutData.Corner?, val userActioned: Boolean) : Event()

        // Tool mode changed
        data class ToolModeChanged(val toolMode: ToolMode) : Event()

        // Active tools changed
        data class ToolsChanged(val activeTools: List<ToolIdentifier>) : Event()

        // Tool palette moved
        data class ToolsPositionChanged(val toolRect: Rect, val container: Size) : Event()

        // Save the updated workspace positions
        data class SaveWorkspacePositions(val controlsPositions: LayoutData) : Event()

        data object HideSystemUI : Event(false)

        data class LoadDrawing(val drawingId: GalleryId, val url: String?) : Event()

        // Close the drawing
        data class CloseDrawing(val errorResId: Int? = null) : Event(false)

        // Pick a custom background colour
        data class SelectCustomBackgroundColor(val currentColor: Int) : Event()

        // Show an error and return to the gallery
        data class ShowErrorReturnToGallery(val msgResId: Int) : Event()

        // consume and display error to the user, notification only.
        data class ShowErrorMessage(val msgResId: Int, val extra: String? = null) : Event()

        // consume and display raw string to the user, notification only.
        data class ShowErrorNotification(val msg: String) : Event()

        data object CloseKeyboard : Event(false)

        // isLocked is always false when this is sent from onEditBegan.
        data class ShowEnterTextDialog(val existingText: String, val isLocked: Boolean) : Event()

        data object HideEnterTextDialog : Event()

        // The string resource id comes from the text action that was just performed.
        data class TextEntryNotification(@StringRes val enterTextActionMsg: Int) : Event()

        // share adds this straight to the queue, bypassing the life-state check.
        data class ExportCompleted(val format: Format, val shared: Boolean) : Event(true)

        data object ToggleSettings : Event(true)

        data object ShowSettings : Event(true)

        data class EraserTypeChanged(val activeEraser: String) : Event()

        // AddObjectFromSelection and HighlightAddObjectFromSelection are also queued directly by
        // their methods, in any life state.
        data object AddObjectFromSelection : Event()

        data class HighlightAddObjectFromSelection(val highlight: Boolean) : Event()

        data object ConfigureDrawAndHold : Event()

        data object ConfigureDrawingScale : Event()

        data object ConfigureGridType : Event()

        data object ConfigureGridSettings : Event()

        // Queued at most once per ViewModel, by preparingToSaveDocument.
        data object ErrorLowDiskSpace : Event()

        data object ToggleExportOverlay : Event()

        data object SizeChanged : Event()
    }

    // The queue behind events. initialiseCanvasModel clears it, and eventConsumed passes handled
    // events back to it.
    internal val _events = MutableEventFlow<Event>()
    val events = _events.flow

    /**
     * Initialise the model with the main parts of the LoadDrawing event we need to retain.
     */
    fun initialiseCanvasModel(
        projectSource: ProjectSource,
        folderId: GalleryId,
        drawingId: GalleryId,
        isNewDrawing: Boolean,
        url: String?,
    ) {
        // Resets the life state and rename deferral and drops queued events, so nothing left from
        // an earlier drawing is delivered after this one is set up. This must run before
        // loadDrawing and before any method that reads drawingId, projectSource or folderId.
        canvasLifeState = None
        lifeStateBeforeClose = None
        pendingDrawingNameChange = false
        closeDeferredByRename = null

        _events.clear()

        this.projectSource = projectSource
        this.folderId = folderId
        this.drawingId = drawingId
        this.isNewDrawing = isNewDrawing
        this.url = url
    }

    // Null until setInitialControlsPositions has run.
    val layoutData: LayoutData?
        get() = _layoutData.value

    @VisibleForTesting
    internal val noEvents: Boolean
        @SuppressLint("VisibleForTests")
        get() = _events.isEmpty

    // Structural comparison with the defaults given to setInitialControlsPositions. It is true if
    // both are null and false if only one is.
    private fun controlsArePositionsDefault(): Boolean {
        return layoutData == defaultControlsPositions
    }

    /**
     * the current light/dark mode
     */
    fun inLightMode(): Boolean {
        // Returns false when no controller is attached; otherwise it returns the inverse of the
        // background's isDark.
        return canvasController?.backgroundController?.let {
            !it.isDark
        } ?: false
    }

    // Layers panel
    fun layersPanelSideChanged(
        isRightSide: Boolean,
    ) {
        addEvent(Event.LayerSideChanged(isRightSide))
    }

    // Precision panel
    fun precisionPanelSideChanged(
        isRightSide: Boolean,
    ) {
        addEvent(Event.PrecisionSideChanged(isRightSide))
    }

    // Bytebot user
    fun bytebotUser(isByteBotUser: Boolean) {
        bytebotUser = isByteBotUser
    }

    fun showErrorMessage(@StringRes msgResId: Int, extra: String? = null) {
        addEvent(Event.ShowErrorMessage(msgResId, extra))
    }

    fun controlsLaidOut(changed: Boolean) {
        addEvent(Event.LaidOut(changed))
    }

    fun controlsMinimized(corner: LayoutData.Corner?, userActioned: Boolean) {
        addEvent(Event.ControlsMinimized(corner, userActioned))
    }

    // Captures the default-position check and the light mode at the moment the controls become
    // visible.
    fun controlsVisible() {
        addEvent(Event.ControlsNowVisible(controlsArePositionsDefault(), inLightMode()))
    }

    fun toolModeChanged(toolMode: ToolMode) {
        addEvent(Event.ToolModeChanged(toolMode))
    }

    fun toolsChanged(tools: List<ToolIdentifier>) {
        addEvent(Event.ToolsChanged(tools))
    }

    fun toolsPositionChanged(rect: Rect, containerSize: Size) {
        addEvent(Event.ToolsPositionChanged(rect, containerSize))
    }

    fun canvasSizeChanged() {
        addEvent(Event.SizeChanged)
    }

    fun saveControlsPositions(controls: Controls) {
        // Does nothing while the XR interface is active. Otherwise it merges controls into the
        // stored layout (which must already be set, or !! throws), publishes the result to the
        // flow and queues a save.
        if (!xrInterfaceActive) {
            val updatedControlsPositions = copyControls(_layoutData.value!!, controls)
            Timber.d("saveControlsPositions: ${controls.toolWheel}")
            _layoutData.value = updatedControlsPositions
            addEvent(Event.SaveWorkspacePositions(updatedControlsPositions))
        }
    }

    fun flipControlsPositions(isRightSide: Boolean): LayoutData {
        // Updates the layout flow without queuing SaveWorkspacePositions and returns the flipped
        // layout to the caller. Throws if no layout is set.
        val updatedControlsPositions = _layoutData.value!!.flipped(isRightSide)
        _layoutData.value = updatedControlsPositions
        return updatedControlsPositions
    }

    fun setInitialControlsPositions(positions: LayoutData, defaultPositions: LayoutData) {
        // With objectsEnabled false, objects becomes null and Overlay.Objects is filtered out of
        // the overlays sent in InitialiseControls, while the stored layout keeps positions
        // unchanged. The defaults stored here are what controlsArePositionsDefault compares
        // against.
        val objects = positions.objects.takeIf { objectsEnabled }

        val toolMode = positions.toolMode
        val overlays = positions.overlayPositions().filter { (overlay, _) ->
            objectsEnabled || overlay != Overlay.Objects
        }

        addEvent(Event.InitialiseControls(objects, toolMode, overlays))
        _layoutData.value = positions
        defaultControlsPositions = defaultPositions
    }

    fun saveOverlayPosition(overlay: Overlay, position: FloatingPosition) {
        // Replaces one overlay's position in the stored layout and queues a save. Throws if no
        // layout is set.
        val updated = _layoutData.value!!.withOverlayPosition(overlay, position)
        _layoutData.value = updated
        addEvent(Event.SaveWorkspacePositions(updated))
    }

    fun createdLayoutManager() {
        addEvent(Event.LayoutManagerReady)
    }

    fun hideSystemUI() {
        addEvent(Event.HideSystemUI)
    }

    fun showSettingsOverlay() {
        // Settings events in effect reach the UI only in Open: isDrawingLoaded also accepts
        // ShuttingDown, but addEvent drops events there.
        if (isDrawingLoaded()) {
            addEvent(Event.ShowSettings)
        }
    }

    fun toggleSettingsOverlay() {
        if (isDrawingLoaded()) {
            addEvent(Event.ToggleSettings)
        }
    }

    fun eventConsumed(event: Event) {
        _events.consumed(event)
    }

    fun activeEraserChanged(activeEraser: String) {
        addEvent(Event.EraserTypeChanged(activeEraser))
    }

    fun addObjectFromSelection() {
        // Queued directly, so this is delivered in any life state.
        _events.add(Event.AddObjectFromSelection)
    }

    fun highlightAddObjectFromSelection(highlightButton: Boolean) {
        _events.add(Event.HighlightAddObjectFromSelection(highlightButton))
    }

    fun openDrawAndHoldSettings() {
        addEvent(Event.ConfigureDrawAndHold)
    }

    fun openDrawingScaleSettings() {
        addEvent(Event.ConfigureDrawingScale)
    }

    fun openGridType() {
        addEvent(Event.ConfigureGridType)
    }

    fun openGridSettings() {
        addEvent(Event.ConfigureGridSettings)
    }

    fun closeKeyboard() {
        addEvent(Event.CloseKeyboard)
    }

    // Resolved on every access. canvasElements must be set before any text callback arrives, or !!
    // throws.
    private val textEditElement get() = canvasElements!!.textEditElement()

    // Text editing listeners

    override fun onTextAction(action: EnterTextDialogView.EnterTextAction) {
        // Runs the matching edit action, then queues a notification carrying the action's message
        // id.
        when (action) {
            EnterTextDialogView.EnterTextAction.Delete -> textEditElement.perform(TextEditAction.Delete)
            EnterTextDialogView.EnterTextAction.Duplicate -> textEditElement.perform(TextEditAction.Duplicate)
            EnterTextDialogView.EnterTextAction.Lock -> textEditElement.perform(TextEditAction.Lock)
        }

        addEvent(Event.TextEntryNotification(action.notificationStringId))
    }

    override fun onEditBegan(initialText: String, position: Vector) {
        // The position is ignored, and the dialog always opens unlocked.
        addEvent(Event.ShowEnterTextDialog(initialText, isLocked = false))
    }

    override fun onSubmit(submittedText: String) {
        // submittedText is not forwarded; this class passes text to the element only through
        // updateEdit in onTextChanged.
        textEditElement.perform(TextEditAction.Confirm)
    }

    override fun onCancelled() {
        textEditElement.perform(TextEditAction.Cancel)
    }

    override fun onTextChanged(newText: String) {
        textEditElement.updateEdit(newText)
    }

    override fun onEditEnded() {
        addEvent(Event.HideEnterTextDialog)
    }

    // Settings shown by the settings overlay
    var uiSettings: SettingsOverlayView.UISettings? = null
        // Set by setInitialUISettings. updateToolMode leaves it null while it is null.
        private set

    // The single holder of the control layout. Each edit stores a new copy, and the StateFlow
    // emits only when the new value differs by equals.
    private val _layoutData: MutableStateFlow<LayoutData?> = MutableStateFlow(null)

    private var defaultControlsPositions: LayoutData? = null

    fun setInitialUISettings(uiSettings: SettingsOverlayView.UISettings) {
        this.uiSettings = uiSettings
    }

    fun updateToolMode(toolMode: ToolMode) {
        // Copies rather than mutates, so every other setting keeps its value.
        uiSettings = uiSettings?.copy(toolMode = toolMode)
    }

    fun getControlsPositionsFlow(): Flow<LayoutData> {
        // filterNotNull hides the initial null, and map only narrows the element type. Because the
        // source is a StateFlow, a slow collector sees the newest layout and may skip intermediate
        // ones.
        return _layoutData.asStateFlow().filterNotNull().map { it }
    }

    /** The layers and precision panels' visibility, one value per layout update. */
    @get:JvmName("getPanelVisibilityFlow")
    val controlsPositionsFlow: Flow<PanelVisibility> get() = PanelVisibilityFlow(getControlsPositionsFlow())

    fun toggleExportOverlay() {
        addEvent(Event.ToggleExportOverlay)
    }

    suspend fun loadConceptsThumbnailBitmap(target: Gson): FileIndexer.Thumbnail? {
        // Returns null without reading anything when the repository has no path for the drawing;
        // otherwise the thumbnail is read from that path using the given Gson.
        val path = galleryRepo.getFilePath(drawingId) ?: return null

        return loadConceptsThumbnail(path, target)
    }

    /**
     * Export to a uri copied from the exported file
     */
    fun export(isUserSelectedUri: Boolean, uri: Uri?, error: (Int) -> Unit) {
        // Copied into a local so the launched coroutine keeps this value even if the property is
        // cleared later.
        val exportOptions = exportOptions

        if (exportOptions == null) {
            // Calling export before setExportOptions, or after clearExportState, fails here.
            throw IllegalStateException("No export options set")
        } else {
            // With a null uri, isUserSelectedUri true logs a failure and false logs a cancel. Both
            // paths then delete the exported file and clear the state.
            if (uri == null) {
                // Nothing picked
                if (isUserSelectedUri) {
                    analytics.logEvent(
                        AnalyticsEvent.EXPORT_TO_FAIL,
                        mapOf(
                            "error" to "null uri",
                            "destination" to "save",
                            "format" to exportOptions.format.name.lowercase(Locale.ROOT),
                        ),
                    )
                } else {
                    analytics.logEvent(
                        AnalyticsEvent.EXPORT_TO_CANCEL,
                        mapOf(
                            "format" to exportOptions.format.name.lowercase(Locale.ROOT),
                        ),
                    )
                }

                clearExportState()
            } else {
                // The copy runs on ioDispatcher. exportOptions is cleared only if the copy fails, so
                // after a success share() and saveState still see it.
                viewModelScope.launch {
                    withContext(ioDispatcher) {
                        exportFile(exportOptions, uri, error)
                    }
                }
            }
        }
    }

    internal fun clearExportState() {
        // Deletes the exported file, ignoring whether the delete succeeded, then forgets the
        // options. When nothing is set, no file is touched.
        exportOptions?.let {
            File(it.filePath).delete()
        }
        exportOptions = null
    }

    suspend fun renameDrawing(label: String): RenameDrawingResult {
        // The checks run in order: repository name lookup, then equality, then validity, then
        // duplicate name. Example: label "  Sketch " for a drawing named "Sketch" trims to
        // "Sketch" and returns Unchanged before validity is checked. A null from isExistingDrawing
        // counts as a free name.
        val trimmedName = validateFileName(label)
        // The trimmed label is stored and compared. The validateFileName result is used only for
        // isValid and invalidChars.
        val newName = label.trim()

        val oldName = galleryRepo.fetchDrawingName(drawingId) ?: return RenameDrawingResult.Error

        return if (oldName == newName) {
            // No name change.
            RenameDrawingResult.Unchanged
        } else if (!trimmedName.isValid) {
            // Invalid characters.
            return RenameDrawingResult.Invalid(
                GalleryR.string.invalid_file_name,
                trimmedName.invalidChars,
                oldName,
            )
        } else if (galleryRepo.isExistingDrawing(newName, drawingId) == true) {
            // Name exists.
            return RenameDrawingResult.Invalid(
                GalleryR.string.invalid_file_name_exists,
                currentName = oldName,
            )
        } else {
            // Rename OK.
            galleryRepo.drawingRenamed(projectSource, folderId, drawingId, newName)

            if (projectSource != ProjectSource.GDrive) {
                // For sources other than GDrive, the open document is renamed too, but only if a
                // controller is attached.
                canvasController?.documentController?.rename(newName)
            }

            return RenameDrawingResult.Success(newName)
        }
    }

    // Call this before starting a rename so a close arriving meanwhile is held back.
    // clearPendingRename must follow, whatever the outcome, or the deferred close is never sent.
    fun pendingRenameDrawing() {
        pendingDrawingNameChange = true
    }

    fun clearPendingRename() {
        // The flag is cleared first so the replayed close is not deferred again. addEvent still
        // drops it if the state has already moved to ShuttingDown or Shutdown.
        pendingDrawingNameChange = false
        closeDeferredByRename?.also {
            closeDeferredByRename = null
            Timber.i("drawingClosed: rename finished, closing deferred close")
            addEvent(it)
        }
    }

    // The outcome of renameDrawing. Invalid carries a message id, optional invalid characters and
    // the unchanged current name.
    sealed class RenameDrawingResult {

        data object Unchanged : RenameDrawingResult()

        data class Invalid(
            @StringRes val msgResId: Int,
            val msgExtra: String? = null,
            val currentName: String = "",
        ) : RenameDrawingResult()

        data object Error : RenameDrawingResult()

        data class Success(val newName: String) : RenameDrawingResult()
    }

    // Panel visibility flags, all false by default, as emitted by controlsPositionsFlow.
    data class PanelVisibility(
        val layersVisible: Boolean = false,
        val layersContentVisible: Boolean = false,
        val precisionVisible: Boolean = false,
        val precisionContentVisible: Boolean = false,
    )

    fun saveState(outState: Bundle) {
        /**
         * Stores the pending export, possibly null, under a fixed key so it outlives the Activity
         * being recreated.
         */
        outState.putParcelable("canvas_view_model_export_options", exportOptions)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // An in-memory value wins over the saved one; only a ViewModel with no options takes them
        // from the bundle.
        if (exportOptions == null) {
            exportOptions = savedInstanceState?.getParcelable("canvas_view_model_export_options")
        }
    }

    fun setExportOptions(filePath: String, format: Format) {
        exportOptions = ExportOption(filePath, format)
    }

    fun shareOrSaveCompleted(activity: Activity, format: Format, shared: Boolean) {
        // Success is always logged. The review prompt is considered only with a controller
        // attached, the XR interface inactive and a non-bytebot user, and then only if userRating
        // agrees for the getDate time.
        analytics.logEvent(
            AnalyticsEvent.EXPORT_TO_SUCCESS,
            mapOf(
                "destination" to if (shared) "share" else "save",
                "format" to format.name.lowercase(Locale.ROOT),
            ),
        )

        val controller = canvasController

        if (controller != null && !this.xrInterfaceActive) {
            // Shared successfully, so maybe prompt user for review
            if (!bytebotUser && userRating.shouldPromptAfterExport(getDate())) {
                Timber.d("Prompting to review the app after exporting drawing")

                UserRatingPrompts(
                    activity,
                    userRating,
                    userSupport,
                    analytics,
                    controller.backgroundController.isDark,
                ).promptToReview()
            }
        }
    }

    fun share() {
        // Queues ExportCompleted directly, bypassing the life state. error throws
        // IllegalStateException when no export options are set.
        exportOptions?.format?.also {
            _events.add(Event.ExportCompleted(it, true))
        } ?: error("No export options set")
    }

    fun selectCustomBackgroundColor(currentColor: Int) {
        addEvent(Event.SelectCustomBackgroundColor(currentColor))
    }

    fun saveColorWheel(colorPalette: LayoutData.ColorPalette) {
        // Replaces only the colour palette and queues a save. Throws if no layout is set.
        val updatedControlsPositions = _layoutData.value!!.copy(
            colorPalette = colorPalette,
        )

        _layoutData.value = updatedControlsPositions
        addEvent(Event.SaveWorkspacePositions(updatedControlsPositions))
    }

    fun toggleLayersVisibility() {
        // Unlike the other layout edits, this does nothing when no layout is set.
        val current = _layoutData.value
        if (current != null) {
            val updated = current.withMenuPosition(FloatingMenu.Layers, current.layers.toggleVisibility())
            _layoutData.value = updated
            addEvent(Event.SaveWorkspacePositions(updated))
        }
    }

    fun togglePrecisionVisibility() {
        val current = _layoutData.value
        if (current != null) {
            val updated = current.withMenuPosition(
                FloatingMenu.Precision, current.precision.toggleVisibility(),
            )
            _layoutData.value = updated
            addEvent(Event.SaveWorkspacePositions(updated))
        }
    }

    fun preparingToSaveDocument() {
        // After one low-space warning this ViewModel never checks disk space again.
        if (shownLowDiskSpace) {
            return
        }

        if (!galleryRepo.checkMinDiskSpaceIsAvailable(projectSource)) {
            shownLowDiskSpace = true
            _events.add(Event.ErrorLowDiskSpace)
        }
    }

    // Never reset, not even by initialiseCanvasModel.
    private var shownLowDiskSpace = false

    /*
     * XR support
     */

    val spatialActive get() = xrFeature.spatialActive
    // spatialActive and spatialToggled are read through xrFeature on every access, not cached.
    val spatialToggled get() = xrFeature.spatialToggled
    // A mirror set by the host through xrInterfaceActive(Boolean). While it is true,
    // saveControlsPositions and the review prompt are skipped.
    var xrInterfaceActive = false
        private set

    fun xrInterfaceActive(xrInterfaceActive: Boolean) {
        this.xrInterfaceActive = xrInterfaceActive
    }

    fun toggleXRInterface() {
        xrFeature.toggleXRInterface()
    }

    fun enableXRInterface() {
        // enableXRInterface and exitXRInterface report the user's choice to xrFeature as true or
        // false.
        xrFeature.xrInterfaceEnabledByUser(true)
    }

    fun exitXRInterface() {
        xrFeature.xrInterfaceEnabledByUser(false)
    }

    // Must be set before text-editing callbacks arrive, because textEditElement dereferences it
    // with !!.
    var canvasElements: CanvasElements? = null
}
