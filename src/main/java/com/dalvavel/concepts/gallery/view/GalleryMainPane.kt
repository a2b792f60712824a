/*
 * A gallery grid view that wraps an inflated drawing list, owns the folder adapter that feeds it,
 * and adapts column count and thumbnail size to zoom and window size. onFinishInflate creates
 * folderAdapter from repository loaders and attaches it to the list. onSizeChanged creates the
 * span lookup once a positive width is known and records the window size. setData then applies the
 * zoom level, thumbnail target size and content. Pinch gestures reach onScaled, which animates a
 * column change, and while attached a coroutine reloads thumbnails the repository reports as
 * invalidated.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.PinchZoomTouchHandler
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.databinding.ProjectPageBinding
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.extensions.windowSizePx
import com.dalvavel.concepts.gallery.FolderAdapter
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.ProjectSpanSizeLookup
import com.dalvavel.concepts.gallery.dragdrop.GalleryDropTarget
import com.dalvavel.concepts.gallery.model.GalleryElementPosition
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.view.GalleryTransition
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.asStateFlow
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.launch

/**
 * Displays a list of Drawings and Folders, abiding by the gallery grid layout.
 */
class GalleryMainPane(context: Context, attrs: AttributeSet) :
    Hilt_GalleryMainPane(context, attrs) {
    /**
     * Inflated without attaching to this view; init then adds it with match-parent size, and only
     * the drawingList view of the binding is kept.
     */
    private val drawingList: DrawingList = ProjectPageBinding
        .inflate(LayoutInflater.from(context), this, false)
        .drawingList

    private var pinchZoomHandler: PinchZoomTouchHandler? = null
    private var spanSizeLookup: ProjectSpanSizeLookup? = null
    /**
     * Column count, 3 until setDependencies or setData replaces it; also the divisor for thumbnail
     * cell size.
     */
    private var currentSpan = 3

    @Inject
    lateinit var galleryRepo: GalleryRepository

    /**
     * True from start to end of the span-change transition; while set, onScaled refuses new
     * scales.
     */
    private var updateSpanRunning = false

    /**
     * Window size in pixels plus density, written only in onSizeChanged and read by
     * updateTargetSize; exposed read-only through screenSize.
     */
    private val mutableScreenSize = MutableStateFlow(ScreenSize.default())
    val screenSize = mutableScreenSize.asStateFlow()
    private var thumbnailInvalidationJob: Job? = null

    init {
        addView(drawingList, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Assigned in onFinishInflate; the lazy flows below read it on first access, so touching them
     * or any adapter-using method earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var folderAdapter: FolderAdapter
    val events: Flow<FolderAdapter.Event> by lazy { folderAdapter.events }
    val dragStateFlow by lazy { drawingList.dragStateFlow }
    val mainPanelEvents: Flow<DrawingList.Event> by lazy { drawingList.events }

    fun consumeEvent(event: FolderAdapter.Event) {
        // Long taps switch the list into long-press mode before the adapter handles the event
        // itself.
        if (event is FolderAdapter.Event.FolderLongTapped || event is FolderAdapter.Event.DrawingLongTapped) {
            startLongPress()
        }
        folderAdapter.consumeEvent(event)
    }

    fun consumeMainPanelEvent(event: DrawingList.Event) {
        drawingList.consumeEvent(event)
    }

    private fun createSpanSizeLookup(newWidth: Int) {
        // Created only once; later column changes go through setColumns. A width of 0 before
        // measuring skips creation, leaving it for onSizeChanged.
        if (spanSizeLookup == null && newWidth > 0) {
            val spanSizeLookup = ProjectSpanSizeLookup(currentSpan, newWidth, folderAdapter::viewTypeAt)
            drawingList.setSpanLookup(spanSizeLookup)
            this.spanSizeLookup = spanSizeLookup
        }
    }

    /**
     * Position of the item in the list, shifted down by one from its index in the adapter.
     *
     * Returns null if the adapter reports -1, i.e. the item is not shown.
     */
    private fun displayedItemPosition(galleryId: GalleryId): Int? {
        val index = folderAdapter.itemIndex(galleryId)
        // Example: adapter index 4 maps to list position 5, while -1 maps to null so callers skip
        // the action.
        return if (index == -1) null else index + 1
    }

    private fun scrollToDrawing(galleryId: GalleryId?) {
        if (galleryId != null) {
            val pos = displayedItemPosition(galleryId)
            if (pos != null) {
                // Posted, so the scroll runs on a later pass of the message queue rather than
                // inside setData.
                post { drawingList.scrollToPosition(pos) }
            }
        }
    }

    val folderHeadingPosition: GalleryElementPosition
        get() = drawingList.headingPopupPosition()

    fun getGroupedFolderPosition(galleryId: GalleryId): GalleryElementPosition {
        return drawingList.groupedFolderPopupPosition(galleryId)
    }

    val groupingPopupPosition: Point
        get() = drawingList.groupingPopupPosition()

    val sortingPopupPosition: Point
        get() = drawingList.sortingPopupPosition()

    fun activeRenameFolderGrouped(galleryId: GalleryId) {
        drawingList.activeRenameGroupedFolder(galleryId)
    }

    fun activateRenameFolderHeading() {
        drawingList.activeRenameFolderHeading()
    }

    fun activateRenameSubFolder(galleryId: GalleryId) {
        displayedItemPosition(galleryId)?.let {
            drawingList.activateRenameFolder(it)
        }
    }

    /**
     * Handle long-press.
     */
    private fun startLongPress() {
        drawingList.startLongPress()
    }

    fun endLongPress() {
        drawingList.endLongPress()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        try {
            // Any multi-pointer event is taken from the children so pinch gestures reach
            // onTouchEvent; an IllegalArgumentException raised while deciding is treated as not
            // intercepted.
            return ev != null && ev.pointerCount > 1 || super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // ignored, the event is not intercepted
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            // The pinch handler gets the event first; when it is null or returns false, default
            // handling applies.
            return pinchZoomHandler?.onTouch(event) == true || super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            // ignored, the event is not handled
        }

        return false
    }

    fun clearDropTarget() {
        folderAdapter.setHoverIndex(-1)
        drawingList.setDrawCurrentFolderDropTarget(false)
    }

    fun highlightDropTarget(galleryId: GalleryId) {
        // A drop on the root folder is shown as the list-wide highlight and clears any cell hover;
        // other folders get a cell hover instead.
        val rootFolder = folderAdapter.isRootFolder(galleryId)

        if (!rootFolder) {
            folderAdapter.setHoveredGalleryId(galleryId)
        } else {
            folderAdapter.setHoverIndex(-1)
        }

        drawingList.setDrawCurrentFolderDropTarget(rootFolder)
    }

    fun clearReferences() {
        // After this, touches fall through to default handling until setDependencies supplies a
        // handler again.
        pinchZoomHandler = null
    }

    fun setDependencies(
        pinchZoomHandler: PinchZoomTouchHandler,
        prefCurrentSpan: Int
    ) {
        this.pinchZoomHandler = pinchZoomHandler
        currentSpan = prefCurrentSpan
    }

    /**
     * Returns false while a span change transition is still running, true otherwise.
     */
    fun onScaled(scaleFactor: Int): Boolean {
        // False tells the caller the scale was not applied; an unchanged span returns true without
        // doing anything.
        if (updateSpanRunning) {
            return false
        }
        val spanDifferent = currentSpan != scaleFactor

        if (!updateSpanRunning && spanDifferent) {
            val transitionSet = GalleryTransition()

            transitionSet.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    updateSpanRunning = true
                }
                override fun onTransitionEnd(transition: Transition) {
                    updateSpanRunning = false
                }
            })

            // Captures the current layout as the start state, so the column change made below
            // animates from the old grid.
            TransitionManager.go(Scene(this), transitionSet)

            currentSpan = scaleFactor
            updateTargetSize()
            // Requires a lookup created from a positive width by onSizeChanged or setData,
            // otherwise the !! throws.
            spanSizeLookup!!.setColumns(scaleFactor)
            // force refresh of span sizes while data stays the same
            drawingList.spanUpdated()
        }

        return true
    }

    private fun updateTargetSize() {
        val size = mutableScreenSize.value
        // Example: a 1080x2340 window at 3 columns gives 780, so 1024 is requested; at 10 columns
        // it gives 234, so 256.
        val cellSize = max(size.width, size.height) / currentSpan
        // thumbnails are requested in 256, 512 or 1024 px steps
        folderAdapter.targetSize = (
            when {
                cellSize <= 256 -> 256
                cellSize <= 512 -> 512
                else -> 1024
            }
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        createSpanSizeLookup(w)
        // Retries until the new size is stored; the stored value does not depend on current, so
        // the first attempt succeeds unless another write lands in between.
        while (true) {
            val current = mutableScreenSize.value
            val newWindowSize = windowSizePx(resources)
            // Uses the window size rather than w and h, so thumbnail size follows the longer
            // window edge, not this view.
            if (mutableScreenSize.compareAndSet(current, ScreenSize(newWindowSize.x, newWindowSize.y, resources.displayMetrics.density))) {
                break
            }
        }
        updateTargetSize()
    }

    fun setData(state: GalleryViewModel.MainPaneState, focusGalleryId: GalleryId?) {
        // The state's zoom level replaces any span set earlier by pinching.
        currentSpan = state.zoomLevel
        createSpanSizeLookup(width)
        // Null before the first positive width; a lookup created later starts from currentSpan
        // anyway.
        spanSizeLookup?.setColumns(currentSpan)

        updateTargetSize()
        // With no source the list is hidden and the adapter keeps its previous content.
        drawingList.hidden(state.source == null)
        if (state.source != null) {
            folderAdapter.update(state.content, state.source, state.sortingLabelResId, state.useDateCreated, state.parentFolder, state.screenSize, state.minimalThumbnails)
            scrollToDrawing(focusGalleryId)
        }
    }

    fun findDropTarget(x: Int, y: Int): GalleryDropTarget.Folder {
        // Only x is shifted by this view's left offset; the !! throws if the adapter has no folder
        // drop target at the found index.
        val index = drawingList.findFolderTargetAt(x - left, y)
        return folderAdapter.getDropTargetAtIndex(index)!!
    }

    fun activateRenameDrawing(galleryId: GalleryId) {
        displayedItemPosition(galleryId)?.let {
            drawingList.activateRenameDrawing(it)
        }
    }

    fun getElementPopupPosition(galleryId: GalleryId): GalleryElementPosition? {
        val pos = displayedItemPosition(galleryId)
        // If a drawing is not in project page, return null
        return pos?.let { drawingList.cellPopupPosition(it) }
    }

    fun getItemBitmap(galleryId: GalleryId): Bitmap {
        // Cells are found by their galleryId tag; the image view inside is preferred, falling back
        // to the whole cell.
        val rootView = drawingList.findViewWithTag<View>(galleryId)
        val imageView = rootView?.findViewById<View>(R.id.imageView) ?: rootView

        if (imageView != null && imageView.isLaidOut) {
            // drawToBitmap cannot render a view that has not been laid out, hence the isLaidOut
            // checks.
            return imageView.drawToBitmap()
        }
        if (rootView != null && rootView.isLaidOut) {
            return rootView.drawToBitmap()
        }

        // The failure is logged and a 1x1 bitmap returned, so callers always receive a bitmap.
        Timber.e(ViewNotReadyException("Gallery cell and image view", "not laid out"))
        // Return an empty bitmap.
        return BitmapX.empty(1, 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // One collector per attach, cancelled on detach; each invalidated id reloads only that
        // item's thumbnail.
        thumbnailInvalidationJob = viewScope.launch {
            galleryRepo.thumbnailInvalidations.collect { galleryId ->
                folderAdapter.reloadThumbnails(setOf(galleryId))
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so collection stops while the view is still attached.
        thumbnailInvalidationJob?.cancel()
        thumbnailInvalidationJob = null
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The method references bind to galleryRepo here, so it must already be injected when
        // inflation finishes.
        folderAdapter = FolderAdapter(context, galleryRepo::loadThumbnail, galleryRepo::loadFolderThumbnail, galleryRepo::getCachedThumbnail)
        drawingList.setAdapter(folderAdapter)
    }
}
