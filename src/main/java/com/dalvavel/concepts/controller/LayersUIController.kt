/*
 * Keeps the layers list UI and its per-layer options popup in step with the canvas engine's
 * CanvasLayersElement. Engine callbacks for added, removed, reordered and changed layers,
 * including batched ones, are mirrored into layerData, a list of rows with generated ids and
 * revision counters that is submitted to the LayersAdapter. The adapter reads layer state and
 * thumbnails back through getLayerData and getBitmap. Taps, drags, scrubs and popup actions go the
 * other way, as calls on the layer element. Thumbnails pass through one shared byte buffer sized
 * from the engine's thumbnail size and are cached per row id. After shutdown every engine call is
 * skipped, and after cleanupViewReferences the view-backed getters throw.
 */
package com.dalvavel.concepts.controller

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvavel.concepts.common.ThumbnailCache
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.common.input.AllowAction
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.EngineStateException
import com.dalvavel.concepts.core.Size
import com.dalvavel.concepts.core.ui.CanvasLayersElement
import com.dalvavel.concepts.core.ui.LayerMenuAction
import com.dalvavel.concepts.core.ui.LayerState
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.layers.LayersAdapter
import com.dalvavel.concepts.layers.R
import com.dalvavel.concepts.layers.ThumbnailLoader
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayerOptionsPopupView
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.model.IdGenerator
import com.dalvavel.concepts.model.RandomIdGenerator
import com.dalvavel.concepts.utility.move
import com.dalvavel.concepts.utility.withErrorHandling
import com.dalvavel.concepts.view.TapToDismissContainerView
import com.dalvavel.concepts.view.extensions.visible
import java.nio.ByteBuffer
import timber.log.Timber

/**
 * The container must be non-null at construction, because init adds the popup to it through the
 * non-null container getter.
 */
class LayersUIController(
        private val context: Context,
        private val rootView: ViewGroup,
        private val layersElement: CanvasLayersElement,
        private val infoTapped: () -> Unit,
        container: TapToDismissContainerView?,
        private val layersDelegate: LayersDelegate,
        private val analyticsEvent: (AnalyticsEvent) -> Unit,
        private val alertDialogs: AlertDialogs,
        layerOptionsPopupView: LayerOptionsPopupView? = LayerOptionsPopupView(context),
        private val idGenerator: IdGenerator = RandomIdGenerator()
) : LayerDragger.MoveListener,
    LayersView.Listener,
    ThumbnailLoader,
    CanvasLayersElement.Listener,
    ControlsSection {

    /**
     * Stores the dragged row's id and its index before the drag, so that moveEnded can find where
     * the row ended up even though itemMoved has moved it since.
     */
    data class MovingLayer(val layerId: String, val fromIndex: Int)

    /**
     * Called with the swipe direction and true, from layersTitleSwiped only.
     */
    var onTitleSwiped: ((Boolean, Boolean) -> Unit)? = null
    var startDraggingAction: (() -> Unit)? = null
    private var _container: TapToDismissContainerView? = container
    private var _layerOptionsPopupView: LayerOptionsPopupView? = layerOptionsPopupView
    private var controlsLayout: ControlsLayout? = null
    private var tintColors: TintColors = TintColors()
    /**
     * These three lists record engine indexes only while inBatch is set, and processBatch replays
     * them. They are cleared when the next batch starts, not when this one ends, so the height
     * update after processBatch can still read them.
     */
    private val layersAddedInBatch = mutableListOf<Int>()
    private val layersRemovedInBatch = mutableListOf<Int>()
    private val layersReorderedInBatch = mutableListOf<Pair<Int, Int>>()
    private var layersVisible = false
    /**
     * Holds one row per engine layer in list order. The id keys the thumbnail cache and drag
     * tracking. Copying a row with a higher revision gives a row unequal to the old one, which is
     * how a redraw of that row is requested.
     */
    private var layerData: MutableList<LayersAdapter.LayerRow> = mutableListOf()
    private val thumbnailCache = ThumbnailCache()
    /**
     * Both are set only in configureThumbnailBuffer and share one backing array, so bytes the
     * engine writes into thumbnailArray can be read through thumbnailBuffer. Reading either before
     * the first configuration throws.
     */
    private lateinit var thumbnailBuffer: ByteBuffer
    private lateinit var thumbnailArray: ByteArray
    /**
     * Gates repeated taps per index: layerTapped clears it after an accepted tap, and the popup's
     * dismiss callback stamps the time for the tapped index.
     */
    private val allowTap = AllowAction(200)
    private var _layersAdapter: LayersAdapter? = null
    private var canvasSide = false
    private var emptyThumbnail: Bitmap? = null
    private var movingLayer: MovingLayer? = null
    private var xrInterfaceActive = false
    /**
     * Starts as null so that the first layersMinimized call always refreshes every row, whichever
     * value it passes.
     */
    private var wasMinimized: Boolean? = null
    /**
     * Becomes true when a scroll to the active layer has happened, so that laidOut only scrolls
     * while it is still false.
     */
    private var scrolledToLayer = false
    private var inBatch = false
    private var isShutdown = false

    /**
     * Every engine call goes through this, so after shutdown those calls become no-ops or fall
     * back to defaults such as a count of zero.
     */
    private val layersElementIfRunning: CanvasLayersElement? get() = if (!isShutdown) layersElement else null

    /**
     * Throws once cleanupViewReferences has run, as do container and layersAdapter below.
     */
    private val layerOptionsPopupView get() = _layerOptionsPopupView!!

    /**
     * Starts at 0 by 0 so that the first nonzero size from the engine always allocates the buffer.
     */
    private var thumbnailSize = Size(0F, 0F)

    private val preferredThumbnailHeight = context.resources.getDimensionPixelSize(R.dimen.layer_item_height)

    val container get() = _container!!

    val layersAdapter get() = _layersAdapter!!

    private val popupMargin = context.resources.getDimensionPixelSize(com.dalvavel.concepts.controls.R.dimen.popup_margin)
    private val popupElevation = context.resources.getDimension(com.dalvavel.concepts.importsupport.R.dimen.popup_elevation)

    /**
     * Registers for engine and delegate callbacks, sets up the popup hidden and adds it to the
     * container. The adapter gets getLayerData as its state source and this controller as its
     * ThumbnailLoader.
     */
    init {
        layersElement.addListener(this)
        layersDelegate.attachLayerDragger(this)
        layersDelegate.setSide(false)
        layersDelegate.attachLayerListener(this)
        this.layerOptionsPopupView.elevation = popupElevation
        this.layerOptionsPopupView.setListener(this)
        this.layerOptionsPopupView.visible(false)
        // the adapter needs this controller as its ThumbnailLoader, so it is created here
        _layersAdapter = LayersAdapter(context, ::getLayerData, this, this)
        layersDelegate.setAdapter(layersAdapter)
        layersAdapter.setSide(false)
        this.container.addView(this.layerOptionsPopupView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Asks the engine for the thumbnail size at the preferred height and reallocates only when
     * that size differs from the last one. It does nothing when the engine is shut down or returns
     * null.
     */
    private fun configureThumbnailBuffer() {
        layersElementIfRunning?.layerThumbnailSize(preferredThumbnailHeight)?.let {
            if (thumbnailSize != it) {
                thumbnailSize = it
                // Uses 4 bytes per pixel with dimensions truncated to Int; for example a 120.5 by
                // 90 size gives 120 * 4 * 90 = 43200 bytes.
                val size = thumbnailSize.width.toInt() * 4 * thumbnailSize.height.toInt()
                Timber.d("thumbnail size $thumbnailSize, recreating buffer with size $size")
                thumbnailArray = ByteArray(size)
                thumbnailBuffer = ByteBuffer.wrap(thumbnailArray)
                // The cached empty bitmap has the old dimensions, so it is dropped and rebuilt at
                // the new size on next use.
                forceEmptyThumbnailRecreation()
            }
        }
    }

    /**
     * Rebuilds every row after the engine reports that all layers changed. If the count is
     * unchanged, the existing ids are kept and only revisions are bumped. Otherwise every row gets
     * a new id with revision 0. Cached thumbnails are cleared in both cases.
     */
    private fun createAllNewLayers() {
        configureThumbnailBuffer()
        val layerCount = layersElementIfRunning?.layerCount() ?: 0
        layerData = if (layerCount == layerData.size) {
            layerData.map { it.copy(revision = it.revision + 1) }.toMutableList()
        } else {
            MutableList(layerCount) {
                LayersAdapter.LayerRow(idGenerator.createId(), 0)
            }
        }
        thumbnailCache.clear()
        updateLayeringMode()
        layersAdapter.submitData(layerData)
        layersElementIfRunning?.run {
            selectLayer(activeLayer(), true)
        }
    }

    private fun forceEmptyThumbnailRecreation() {
        emptyThumbnail = null
    }

    val currentLayerData: List<LayersAdapter.LayerRow> get() = layerData.toList()

    /**
     * Returns null for an index outside 0 until layerCount, or for any index after shutdown, so
     * the adapter never asks the engine for a layer that does not exist.
     */
    fun getLayerData(index: Int): LayerState? {
        return if (index < 0 || index >= (layersElementIfRunning?.layerCount() ?: 0)) null else layersElementIfRunning!!.layerState(index)
    }

    /**
     * Applies batched changes in a fixed order. Removals only mark rows at their original indexes,
     * additions insert new rows at their indexes, and reorders find each moving row by its id. For
     * example [A,B,C] with B removed and an add at 0 becomes [new,(A),(B marked),(C)], and then
     * [new,A,C] after filtering.
     */
    private fun processBatch() {
        val updatedData = layerData.map { Pair(it, false) }.toMutableList()
        // we could be smarter by mapping the indexes into a sparse array
        // and then following in our footsteps as they get moved. or if we
        // used ids instead of array indexes.
        layersRemovedInBatch.forEach {
            updatedData[it] = Pair(updatedData[it].first, true)
        }
        layersAddedInBatch.forEach {
            updatedData.add(it, Pair(LayersAdapter.LayerRow(idGenerator.createId(), 0), false))
        }
        layersReorderedInBatch.forEach { (from, to) ->
            val movingId = layerData[from].id
            // An earlier insert or move may have shifted the row, so its current position is used
            // when it can be found, and the raw engine index otherwise.
            val currentFrom = updatedData.indexOfFirst { it.first.id == movingId }
            val fromIndex = if (currentFrom != -1) currentFrom else from
            move(updatedData, fromIndex, to)
        }
        // drop the thumbnails of the removed layers before the data set is replaced
        updatedData.filter { it.second }.map { it.first }.forEach {
            thumbnailCache.removeBitmap(it.id)
        }
        val filteredList = updatedData.filter { !it.second }.map { it.first }
        layerData.clear()
        layerData.addAll(filteredList)
        layersAdapter.submitData(layerData)
    }

    /**
     * When force is false, the adapter and scroll are only updated if the index differs from the
     * engine's active layer. onLayerActivated passes true because by then the engine already
     * reports the new index as active.
     */
    private fun selectLayer(index: Int, force: Boolean = false) {
        if (layersElementIfRunning?.activeLayer() != index || force) {
            layersAdapter.setSelectedIndex(index)
            // Records whether the scroll took effect, so that laidOut can retry it after the next
            // layout.
            scrolledToLayer = layersDelegate.scrollToLayerIndex(index)
        }
    }

    /**
     * Side is nullable in the adapter; the first assignment, from null, does not count as a
     * change. A real flip, or force, bumps every row revision so that rows redraw for the new
     * side.
     */
    private fun setLayerAdapterSide(side: Boolean, force: Boolean = false) {
        val changed = layersAdapter.side != side && layersAdapter.side != null
        layersAdapter.setSide(side)
        if (changed || force) {
            updateAllLayers()
        }
    }

    /**
     * Rechecks the thumbnail size first, so redrawn rows read thumbnails at the current size.
     */
    private fun updateAllLayers() {
        configureThumbnailBuffer()
        layerData = layerData.map { it.copy(revision = it.revision + 1) }.toMutableList()
        layersAdapter.submitData(layerData)
    }

    private fun updateLayeringMode() {
        layersElementIfRunning?.run {
            val mode = layeringMode()
            layersDelegate.setAutomaticLayering(mode)
            layersAdapter.layeringMode = mode
        }
    }

    /**
     * Delta is the change in row count, for example +2 after two layers are added. Zero skips the
     * layout call.
     */
    private fun updateLayersHeight(delta: Int) {
        if (delta != 0) {
            controlsLayout?.layersCountChangedBy(delta)
        }
    }

    fun canvasSizeChanged() {
        closePopup()
        configureThumbnailBuffer()
    }

    /**
     * After this, container, layersAdapter and layerOptionsPopupView throw when read, so popup,
     * adapter and tap handling must not run again.
     */
    fun cleanupViewReferences() {
        _layersAdapter = null
        _container = null
        layersDelegate.clear()
        _container = null
        _layerOptionsPopupView = null
        controlsLayout = null
        startDraggingAction = null
        onTitleSwiped = null
    }

    fun clearThumbnailCache() {
        thumbnailCache.clear()
    }

    /**
     * Reads the popup through its non-null getter, so it throws after cleanupViewReferences even
     * though the container call is null-safe.
     */
    fun closePopup() {
        layerOptionsPopupView.visible(false)
        _container?.hide(layerOptionsPopupView)
    }

    /**
     * Hides the layers when the color wheel opens, and when it closes only if the layers are not
     * set visible.
     */
    fun colorWheelOpened(isOpen: Boolean) {
        layersDelegate.hidden(isOpen || !layersVisible)
    }

    fun drawingReady(controlsLayout: ControlsLayout) {
        this.controlsLayout = controlsLayout
    }

    /**
     * Builds the blank bitmap once and reuses it until forceEmptyThumbnailRecreation clears it. So
     * backingStoreVersion only takes effect when the bitmap is rebuilt.
     */
    override fun emptyThumbnail(backingStoreVersion: Int): Bitmap {
        emptyThumbnail = emptyThumbnail ?: BitmapX.empty(thumbnailSize.width.toInt(), thumbnailSize.height.toInt(), backingStoreVersion)
        return emptyThumbnail!!
    }

    /**
     * Takes the cached bitmap for the row's id at the current size, then asks the engine to fill
     * thumbnailArray. The bitmap gets new pixels only when the engine returns true; otherwise
     * whatever it held before is returned.
     */
    override fun getBitmap(index: Int): Bitmap {
        val cachedResult = thumbnailCache.getBitmap(layerData[index].id, thumbnailSize)
        val state = layersElementIfRunning?.loadLayerThumbnail(index, preferredThumbnailHeight, thumbnailArray)
        return if (state == true) {
            cachedResult.copyPixelsFromBuffer(thumbnailBuffer)
            // Copying advances the buffer position, and the next copy must start again at byte 0.
            thumbnailBuffer.rewind()
            cachedResult
        } else {
            cachedResult
        }
    }

    override fun infoButton() {
        infoTapped()
        closePopup()
    }

    /**
     * Moves rows only in the UI during a drag; the engine is reordered once, in moveEnded.
     */
    override fun itemMoved(fromIndex: Int, toIndex: Int) {
        layersAdapter.submitData(move(layerData, fromIndex, toIndex))
    }

    /**
     * Scrolls to the active layer after layout unless skipScroll is set or a scroll already took
     * effect. A negative active index skips the scroll but still sets the flag.
     */
    fun laidOut(skipScroll: Boolean) {
        if (!skipScroll && !scrolledToLayer) {
            scrolledToLayer = true
            val activeLayer = layersElementIfRunning?.activeLayer() ?: 0
            if (activeLayer >= 0) {
                layersDelegate.scrollToLayerIndex(activeLayer)
            }
        }
    }

    override fun layerConfigure() {
        closePopup()
        layersElementIfRunning?.perform(LayerMenuAction.Configure)
    }

    override fun layerCopy() {
        analyticsEvent(AnalyticsEvent.LAYER_COPY)
        closePopup()
        layersElementIfRunning?.perform(LayerMenuAction.Duplicate)
    }

    override fun layerDelete() {
        analyticsEvent(AnalyticsEvent.LAYER_DELETE)
        closePopup()
        layersElementIfRunning?.perform(LayerMenuAction.Delete)
    }

    override fun layerDoubleTapped(index: Int) {
        Timber.d("layerDoubleTapped: $index")
        layersElementIfRunning?.toggleLayerFocus(index)
    }

    /**
     * The rename dialog's callback renames the active layer of the engine element captured by run.
     */
    override fun layerEditName() {
        layersElementIfRunning?.run {
            closePopup()
            val name = layerState(activeLayer()).name
            val textColor = tintColors.lightBackgroundColor
            alertDialogs.showRenameLayer(rootView, name, textColor) {
                analyticsEvent(AnalyticsEvent.LAYER_NAME)
                renameLayer(it)
                closePopup()
            }
        }
    }

    override fun layerFocus() {
        closePopup()
        layersElementIfRunning?.perform(LayerMenuAction.Focus)
    }

    /**
     * Toggles: the action sent is Unlock if the active layer is locked and Lock otherwise.
     */
    override fun layerLock() {
        analyticsEvent(AnalyticsEvent.LAYER_LOCK)
        closePopup()
        layersElementIfRunning?.run {
            val layerLocked = layerState(activeLayer()).isLocked
            val action = if (layerLocked) LayerMenuAction.Unlock else LayerMenuAction.Lock
            perform(action)
        }
    }

    override fun layerMerge() {
        analyticsEvent(AnalyticsEvent.LAYER_MERGE)
        closePopup()
        layersElementIfRunning?.perform(LayerMenuAction.MergeDown)
    }

    /**
     * Opacity edits need begin, then any number of updates, then end. The last value is applied
     * again before the edit is ended.
     */
    override fun layerOpacityChangeBegin() {
        layersElementIfRunning?.beginOpacityEdit()
    }

    override fun layerOpacityChangeEnded(value: Float) {
        layersElementIfRunning?.run {
            updateOpacityEdit(value)
            endOpacityEdit()
        }
    }

    override fun layerOpacityChanged(value: Float) {
        layersElementIfRunning?.updateOpacityEdit(value)
    }

    override fun layerScrubbed(index: Int) {
        layersElementIfRunning?.activateLayer(index)
    }

    override fun layerSelectAll() {
        analyticsEvent(AnalyticsEvent.LAYER_SELECT)
        closePopup()
        layersElementIfRunning?.perform(LayerMenuAction.Select)
    }

    /**
     * A tap on a layer that is not active activates it. A tap on the active layer opens the popup,
     * and tapping it again while the popup shows closes it. If the delegate has no on-screen
     * position for the index, only an error is logged.
     */
    override fun layerTapped(index: Int) {
        if (allowTap.allowAction(index) && layersElementIfRunning != null) {
            allowTap.clear()
            Timber.d("layerTapped: $index")
            val activeLayerIndex = layersElementIfRunning!!.activeLayer()
            val selected = activeLayerIndex == index
            // get the position no matter what
            layersDelegate.positionOfLayerIndex(index)?.let { position ->
                if (selected && layerOptionsPopupView.visibility == View.VISIBLE) {
                    closePopup()
                    return
                }
                if (selected) {
                    analyticsEvent(AnalyticsEvent.SCREEN_LAYERS)
                    val actions = layersElementIfRunning!!.layerActions()
                    container.show(layerOptionsPopupView) {
                        closePopup()
                        allowTap.stampTime(index)
                    }
                    val layerState = layersElementIfRunning!!.layerState(activeLayerIndex)
                    layerOptionsPopupView
                            .showActions(actions.menuActions)
                            .showOpacity(actions.canChangeOpacity)
                            .setOpacity(layerState.opacity)
                            .showLabel(actions.canRename).visible(true)

                    layerOptionsPopupView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, container.width),
                            View.MeasureSpec.makeMeasureSpec(0, container.height))

                    // Moves the popup up so it stays inside the container; for example y 500 with
                    // a 300 high popup in a 700 high container gives overscroll 100 and y 400.
                    val overscroll = position.y + layerOptionsPopupView.measuredHeight - container.height
                    if (overscroll > 0) {
                        position.y -= overscroll
                    }
                    val params = layerOptionsPopupView.layoutParams as FrameLayout.LayoutParams
                    // With the XR interface the popup sits at the bottom start corner. Otherwise
                    // it is anchored beside the tapped row, toward the end edge when the adapter
                    // side is true and the start edge otherwise.
                    when (xrInterfaceActive) {
                        true -> {
                            params.gravity = Gravity.START or Gravity.BOTTOM
                            params.leftMargin = popupMargin
                            params.bottomMargin = 80.dpToPx()
                        }
                        false -> when (layersAdapter.side) {
                            true -> {
                                params.gravity = Gravity.END or Gravity.TOP
                                params.leftMargin = 0
                                // Margins are capped at container width minus popup width; for
                                // example width 1000, popup 300, x 800 and margin 16 give min(700,
                                // 216) = 216.
                                params.rightMargin = minOf(container.width - layerOptionsPopupView.measuredWidth, container.width - position.x + popupMargin)
                                params.topMargin = position.y
                            }
                            else -> {
                                params.gravity = Gravity.START or Gravity.TOP
                                params.leftMargin = minOf(container.width - layerOptionsPopupView.measuredWidth, position.x + popupMargin)
                                params.rightMargin = 0
                                params.topMargin = position.y
                            }
                        }
                    }
                    layerOptionsPopupView.requestLayout()
                } else if (index >= 0) {
                    layersElementIfRunning!!.activateLayer(index)
                }
            } ?: Timber.e(EngineStateException("Layers", "failed to find layer at index $index of ${layersElementIfRunning?.layerCount()}"))
        }
    }

    override fun layerUnfocus() {
        closePopup()
        layersElementIfRunning?.perform(LayerMenuAction.Unfocus)
    }

    override fun layerVisibility() {
        layersElementIfRunning?.toggleLayerVisible(layersElement.activeLayer())
    }

    override fun layerVisibilityTapped(layerIndex: Int) {
        analyticsEvent(AnalyticsEvent.LAYER_VISIBILITY)
        closePopup()
        layersElementIfRunning?.toggleLayerVisible(layerIndex)
    }

    /**
     * Always hides the popup and updates title and name display, but rows redraw only when the
     * minimized state actually changes.
     */
    fun layersMinimized(it: Boolean) {
        closePopup()
        layersDelegate.showTitle(!it)
        layersAdapter.showNames(!it)
        if (wasMinimized != it) {
            wasMinimized = it
            updateAllLayers()
        }
    }

    override fun layersTitleLongPressed() {
        closePopup()
        startDraggingAction?.invoke()
    }

    override fun layersTitleSwiped(forward: Boolean) {
        closePopup()
        onTitleSwiped?.invoke(forward, true)
    }

    override fun layersTitleTapped() {
        closePopup()
        controlsLayout?.toggleLayersContent()
    }

    /**
     * During a drag itemMoved has already moved the row. Here it is moved back to its original
     * index so that layerData again matches the engine before reorderLayer is requested. For
     * example a drag from 1 to 3 calls move(layerData, 3, 1) and then reorderLayer(1, 3).
     */
    override fun moveEnded() {
        layersAdapter.enableTaps(true)
        if (movingLayer != null) {
            val currentIndex = layerData.indexOfFirst { it.id == movingLayer!!.layerId }
            Timber.d("moveEnded $movingLayer $currentIndex")
            if (currentIndex != -1 && movingLayer!!.fromIndex != currentIndex) {
                move(layerData, currentIndex, movingLayer!!.fromIndex)
                layersElementIfRunning?.reorderLayer(movingLayer!!.fromIndex, currentIndex)
            }
        }
        movingLayer = null
    }

    /**
     * Taps stay disabled until moveEnded turns them back on.
     */
    override fun moveStarted(fromIndex: Int) {
        closePopup()
        movingLayer = MovingLayer(layerData[fromIndex].id, fromIndex)
        layersAdapter.enableTaps(false)
    }

    override fun newLayer() {
        closePopup()
        analyticsEvent(AnalyticsEvent.LAYER_CREATE)
        layersElementIfRunning?.createLayer()
    }

    /**
     * A null index is ignored. Otherwise selection is forced, since the engine already treats this
     * index as active.
     */
    override fun onLayerActivated(index: Int?) {
        Timber.d("onLayerActivated $index")
        withErrorHandling {
            index?.apply {
                selectLayer(index, true)
            }
        }
    }

    override fun onLayeringModeChanged() {
        withErrorHandling {
            Timber.d("onLayeringModeChanged")
            updateLayeringMode()
        }
    }

    /**
     * Outside a batch, the row is inserted at once and item animations are stopped before the list
     * is submitted.
     */
    override fun onLayersAdded(index: Int) {
        Timber.d("onLayersAdded $index (inBatch $inBatch)")
        if (inBatch) {
            layersAddedInBatch.add(index)
        } else {
            withErrorHandling {
                layerData.add(index, LayersAdapter.LayerRow(idGenerator.createId(), 0))
                layersDelegate.stopItemAnimations()
                layersAdapter.submitData(layerData)
            }
        }
    }

    /**
     * Compares row counts before and after the rebuild, so that the layout grows or shrinks by the
     * difference.
     */
    override fun onLayersAllChanged() {
        Timber.d("onLayersAllChanged")
        val originalCount = layerData.size
        withErrorHandling {
            createAllNewLayers()
        }
        updateLayersHeight(layerData.size - originalCount)
    }

    /**
     * Only the changed row's revision is bumped, so the adapter redraws that one row.
     */
    override fun onLayersChanged(index: Int) {
        Timber.d("onLayersChanged $index")
        withErrorHandling {
            configureThumbnailBuffer()
            layerData[index] = layerData[index].run {
                copy(revision = revision + 1)
            }
            layersAdapter.submitData(layerData)
        }
    }

    /**
     * Outside a batch, the removed row's thumbnail is evicted by id after the list is submitted.
     */
    override fun onLayersRemoved(index: Int) {
        Timber.d("onLayersRemoved $index (inBatch $inBatch)")
        if (inBatch) {
            layersRemovedInBatch.add(index)
        } else {
            withErrorHandling {
                val layer = layerData.removeAt(index)
                layersDelegate.stopItemAnimations()
                layersAdapter.submitData(layerData)
                thumbnailCache.removeBitmap(layer.id)
            }
        }
    }

    override fun onLayersReordered(from: Int, to: Int) {
        Timber.d("onLayersReordered $from $to (inBatch $inBatch)")
        if (inBatch) {
            layersReorderedInBatch.add(Pair(from, to))
        } else {
            withErrorHandling {
                move(layerData, from, to)
                layersAdapter.submitData(layerData)
            }
        }
    }

    override fun onLayersTreeSelectionChanged(index: Int, selected: Boolean) {
        Timber.d("onLayersTreeSelectionChanged")
    }

    /**
     * Callbacks that arrive while updates() runs are queued instead of applied. onComplete(true)
     * is reported before the queued changes reach the list. After processBatch, the height changes
     * by additions minus removals, for example 3 added and 1 removed gives +2.
     */
    override fun onPerformBatchUpdates(updates: () -> Unit, onComplete: (Boolean) -> Unit) {
        Timber.d("onPerformBatchUpdates")
        inBatch = true
        layersAddedInBatch.clear()
        layersRemovedInBatch.clear()
        layersReorderedInBatch.clear()
        updates()
        onComplete(true)
        inBatch = false
        processBatch()
        updateLayersHeight(layersAddedInBatch.size - layersRemovedInBatch.size)
    }

    /**
     * Rechecks the thumbnail size only when the renderer stops.
     */
    fun onRendererStateChanged(started: Boolean) {
        if (!started) {
            configureThumbnailBuffer()
        }
    }

    fun onStart() {
        layersAdapter.enableTaps(true)
    }

    /**
     * Taps are always disabled; the engine listener is removed only on request, and nothing here
     * adds it back.
     */
    fun onStop(removeListener: Boolean) {
        if (removeListener) {
            layersElement.removeListener(this)
        }
        layersAdapter.enableTaps(false)
    }

    override fun otherControlInteractionStarted() {
        closePopup()
    }

    /**
     * Only a change in the background colors rebuilds the empty thumbnail and redraws every row;
     * the theme colors are applied to the views on every call.
     */
    fun setControlBackground(backgroundTintColors: TintColors, tintColors: TintColors) {
        val changed = this.tintColors != backgroundTintColors
        if (changed) {
            this.tintColors = backgroundTintColors
            forceEmptyThumbnailRecreation()
        }
        layerOptionsPopupView.setThemeColors(backgroundTintColors)
        layersDelegate.setControlBackground(tintColors)
        layersAdapter.setThemeColors(tintColors, backgroundTintColors.backgroundColor)
        if (changed) {
            updateAllLayers()
        }
    }

    fun setLayersVisibility(visible: Boolean) {
        layersVisible = visible
        layersDelegate.hidden(!visible)
    }

    /**
     * The adapter is put on the side whenever the XR interface is active, whatever value
     * canvasSide has.
     */
    fun setSide(canvasSide: Boolean) {
        this.canvasSide = canvasSide
        layersDelegate.setSide(canvasSide)
        setLayerAdapterSide(xrInterfaceActive || canvasSide)
    }

    /**
     * Forces a redraw of every row even if the effective side is unchanged. The title stops taking
     * taps while the XR interface is active.
     */
    fun setXrInterfaceActive(active: Boolean) {
        xrInterfaceActive = active
        layersDelegate.setTitleTappable(!active)
        setLayerAdapterSide(xrInterfaceActive || canvasSide, true)
    }

    /**
     * Can't be undone: from here on every engine call goes through the null-returning
     * layersElementIfRunning, while view references are kept.
     */
    fun shutdown() {
        isShutdown = true
    }

    override fun sortingChanged() {
        closePopup()
        layersElementIfRunning?.toggleLayeringMode()
    }

    /**
     * Returns false when the engine is shut down, as well as when the engine reports false.
     */
    override fun startScrubLayer(index: Int): Boolean {
        return layersElementIfRunning?.scrubLayer(index) ?: false
    }

    fun trimThumbnailCache() {
        thumbnailCache.trim()
    }
}
