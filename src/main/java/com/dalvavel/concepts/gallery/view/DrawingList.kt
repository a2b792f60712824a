/*
 * The grid of one gallery folder: the folder heading, group headings, subfolders and drawings
 * that a FolderAdapter supplies, laid out by a GalleryLayoutManager whose spans come from a
 * ProjectSpanSizeLookup. Like the side panel, it turns a long press followed by finger movement
 * into DragState values on dragStateFlow. A tap on empty space, outside every cell, is published
 * as Event.ListTapped. The other methods look up bound cells by adapter position or folder id to
 * start a rename or to report where a popup should open, in window coordinates.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.common.view.NoChangeItemAnimator
import com.dalvavel.concepts.extensions.distanceTo
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.gallery.ProjectSpanSizeLookup
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.gallery.model.GalleryElementPosition
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DrawingList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    sealed class Event {
        data object ListTapped : Event()
    }

    /**
     * Id of the project shown, for the project-based gallery pages.
     */
    var projectId: String = ""

    private val _events = MutableEventFlow<Event>()
    val events: Flow<Event> = _events.flow

    // Distance in pixels that the finger must travel after a long press before a drag begins.
    private val moveThreshold = dpToPx(20)
    private val tempPoint = Point(0, 0)
    private var dragStarted = false
    private var longPressDetected = false
    private var downPosition: Point? = null

    private val _dragState = MutableStateFlow<DragState>(DragState.None)
    val dragStateFlow: StateFlow<DragState> = _dragState.asStateFlow()

    private val gridManager = GalleryLayoutManager(context, 1).apply {
        setOnScrollToStart { smoothScrollToPosition(0) }
        setOnScrollToEnd { adapter?.let { smoothScrollToPosition(maxOf(0, it.itemCount - 1)) } }
    }

    private var drawCurrentFolderDropTarget = false
    private val dropTargetPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(4).toFloat()
        color = 0x80808080.toInt()
    }

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Only taps that land on no cell count as a tap on the list itself.
            if (findChildViewUnder(e.x, e.y) == null) {
                _events.add(Event.ListTapped)
            }
            return false
        }
    })

    init {
        layoutManager = gridManager
        itemAnimator = NoChangeItemAnimator()
    }

    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    /**
     * The lookup's total span is the list width, so the grid gets that many spans and each item
     * takes its share of them.
     */
    fun setSpanLookup(spanSizeLookup: ProjectSpanSizeLookup) {
        gridManager.spanCount = spanSizeLookup.totalSpan
        gridManager.spanSizeLookup = spanSizeLookup
    }

    /**
     * Lays the cells out again after the column count of the lookup changed.
     */
    fun spanUpdated() {
        gridManager.spanSizeLookup.invalidateSpanIndexCache()
        gridManager.requestLayout()
    }

    private fun boundHolders(): List<ViewHolder> =
        (0 until childCount).mapNotNull { getChildViewHolder(getChildAt(it)) }

    private fun windowPosition(view: View): GalleryElementPosition {
        val coord = intArrayOf(0, 0)
        view.getLocationInWindow(coord)
        return GalleryElementPosition(coord[0], coord[1], Size(view.width, view.height))
    }

    private fun windowPoint(view: View): Point {
        val coord = intArrayOf(0, 0)
        view.getLocationInWindow(coord)
        return Point(coord[0], coord[1] + view.height)
    }

    private fun headingHolder(): GalleryHeaderViewHolder? =
        boundHolders().filterIsInstance<GalleryHeaderViewHolder>().firstOrNull()

    /**
     * Window position of the folder heading; the list itself stands in when the heading is
     * scrolled away.
     */
    fun headingPopupPosition(): GalleryElementPosition =
        windowPosition(headingHolder()?.itemView ?: this)

    fun groupedFolderPopupPosition(galleryId: GalleryId): GalleryElementPosition {
        val holder = boundHolders()
            .filterIsInstance<GalleryGroupHeadingViewHolder>()
            .firstOrNull { it.folderId == galleryId }
        return windowPosition(holder?.itemView ?: this)
    }

    /**
     * Below-left corner of the heading's group button, where the grouping menu opens.
     */
    fun groupingPopupPosition(): Point =
        windowPoint(headingHolder()?.binding?.groupButton ?: this)

    fun sortingPopupPosition(): Point =
        windowPoint(headingHolder()?.binding?.sortButton ?: this)

    /**
     * Null when no cell is bound at the position.
     */
    fun cellPopupPosition(position: Int): GalleryElementPosition? =
        findViewHolderForAdapterPosition(position)?.itemView?.let(::windowPosition)

    fun activeRenameGroupedFolder(galleryId: GalleryId) {
        boundHolders()
            .filterIsInstance<GalleryGroupHeadingViewHolder>()
            .firstOrNull { it.folderId == galleryId }
            ?.activateRenameFolder()
    }

    fun activeRenameFolderHeading() {
        headingHolder()?.activateRenameFolder()
    }

    fun activateRenameFolder(position: Int) {
        (findViewHolderForAdapterPosition(position) as? GallerySubfolderViewHolder)
            ?.binding?.titleTextView?.showEdit()
    }

    fun activateRenameDrawing(position: Int) {
        (findViewHolderForAdapterPosition(position) as? GalleryDrawingViewHolder)
            ?.binding?.titleTextView?.showEdit()
    }

    /**
     * The cell under the point with its adapter position, or null on empty space.
     */
    fun findFolderTargetAt(x: Int, y: Int): Pair<View, Int>? {
        val child = findChildViewUnder(x.toFloat(), y.toFloat()) ?: return null
        val position = getChildAdapterPosition(child)
        return if (position == NO_POSITION) null else Pair(child, position)
    }

    fun setDrawCurrentFolderDropTarget(draw: Boolean) {
        if (drawCurrentFolderDropTarget != draw) {
            drawCurrentFolderDropTarget = draw
            invalidate()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (drawCurrentFolderDropTarget) {
            val inset = dropTargetPaint.strokeWidth / 2
            canvas.drawRect(inset, inset, width - inset, height - inset, dropTargetPaint)
        }
    }

    /**
     * Runs the action once scrolling has stopped, or after timeoutMs if it never stops.
     */
    fun doActionOnScrollEnd(timeoutMs: Long, action: () -> Unit) {
        var done = false
        val runOnce = {
            if (!done) {
                done = true
                action()
            }
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    runOnce()
                }
            }
        })
        postDelayed({ runOnce() }, timeoutMs)
    }

    fun focusIndex(index: Int) {
        findViewHolderForAdapterPosition(index)?.itemView?.requestFocus()
    }

    fun startLongPress() {
        longPressDetected = true
    }

    fun endLongPress() {
        _dragState.value = DragState.None
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return longPressDetected || super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        tapDetector.onTouchEvent(e)
        return longPressDetected || super.onTouchEvent(e)
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        tempPoint.set(e.x.toInt(), e.y.toInt())

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downPosition = Point(tempPoint)
                _dragState.value = DragState.None
            }
            MotionEvent.ACTION_UP -> {
                if (_dragState.value is DragState.Active) {
                    _dragState.value = DragState.Ended(tempPoint.x, tempPoint.y)
                }
                dragStarted = false
                longPressDetected = false
                downPosition = null
            }
            MotionEvent.ACTION_MOVE -> {
                val down = downPosition
                if (longPressDetected && down != null) {
                    if (dragStarted || down.distanceTo(tempPoint) > moveThreshold) {
                        if (dragStarted) {
                            _dragState.value = DragState.Active(tempPoint.x, tempPoint.y)
                        } else {
                            _dragState.value = DragState.Begin
                            dragStarted = true
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                _dragState.value = DragState.None
                dragStarted = false
                longPressDetected = false
                downPosition = null
            }
        }

        return super.dispatchTouchEvent(e)
    }
}
