/*
 * Turns a long press followed by finger movement on a vertical RecyclerView side panel into a
 * drag, published as DragState values on dragStateFlow. A caller flags the long press with
 * startLongPress, and dispatchTouchEvent then follows the gesture from down to up or cancel,
 * moving the state through None, Begin, Active and Ended. While the flag is set, this view
 * intercepts and consumes every touch, so child rows stop receiving them. The other methods search
 * only the visible rows by layout position to start a folder rename, find the row under a y
 * coordinate, report a folder's window bounds for a popup, or draw a row into a bitmap.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.common.view.NoChangeItemAnimator
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.extensions.distanceTo
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.gallery.GallerySidePanelAdapter
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.gallery.model.GalleryElementPosition
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.view.extensions.containsY
import com.dalvavel.concepts.view.recycler.LinearLayoutManagerXKt.visibleRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SidePanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Distance in pixels, converted from 20 dp, that the finger must travel from downPosition
     * after a long press before a drag begins.
     */
    private val moveThreshold = dpToPx(20)
    /**
     * Reused for every event to hold its coordinates; downPosition takes a copy because this
     * object is overwritten on the next event.
     */
    private val tempPoint = Point(0, 0)
    /**
     * Once true, later moves emit Active straight away without measuring distance again.
     */
    private var dragStarted = false
    private var longPressDetected = false
    /**
     * Set on ACTION_DOWN and cleared on up and cancel; the move branch dereferences it with !!, so
     * it must be set before a flagged move arrives.
     */
    private var downPosition: Point? = null

    /**
     * Reset to None on every down and cancel, so each gesture starts from a clean state for
     * collectors.
     */
    private val _dragState = MutableStateFlow<DragState>(DragState.None)
    val dragStateFlow: StateFlow<DragState> = _dragState.asStateFlow()

    private val llManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    init {
        setBackgroundResource(android.R.color.transparent)
        setLayoutManager(llManager)
        setItemAnimator(NoChangeItemAnimator())
    }

    /**
     * Only visible rows with bound holders are searched, so nothing happens if the folder is
     * scrolled off screen.
     */
    fun activateRenameFolder(id: GalleryId) {
        val folder = visibleRange(llManager)
            .mapNotNull(::findViewHolderForLayoutPosition)
            .filterIsInstance<GallerySidePanelAdapter.ItemViewHolder.Folder>()
            .firstOrNull { it.folder == id }

        folder?.activeRename()
    }

    // While a long press is active, all touches are kept by this view
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return longPressDetected || super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return longPressDetected || super.onTouchEvent(e)
    }

    /**
     * With the long-press flag set, the first move beyond the threshold emits Begin with no
     * coordinates, and every later move emits Active with the current point; without the flag,
     * moves go straight to the RecyclerView for scrolling.
     */
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        tempPoint.set(e.x.toInt(), e.y.toInt())

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downPosition = Point(tempPoint)
                _dragState.update { DragState.None }
            }
            MotionEvent.ACTION_UP -> {
                // Ended is sent only after at least one Active; a drag that reached Begin but
                // never Active leaves the state at Begin until the next down.
                if(_dragState.value is DragState.Active) {
                    _dragState.update { DragState.Ended(tempPoint.x, tempPoint.y) }
                }

                dragStarted = false
                longPressDetected = false
                downPosition = null
            }
            MotionEvent.ACTION_MOVE -> {
                if(longPressDetected) {
                    // A drag only begins once the finger has moved past the threshold
                    if(dragStarted || downPosition!!.distanceTo(tempPoint) > moveThreshold) {
                        if(dragStarted) {
                            _dragState.update { DragState.Active(tempPoint.x, tempPoint.y) }
                        }
                        else {
                            _dragState.update { DragState.Begin }
                            dragStarted = true
                        }

                        return super.dispatchTouchEvent(e)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                _dragState.update { DragState.None }
                dragStarted = false
                longPressDetected = false
                downPosition = null
            }

        }

        return super.dispatchTouchEvent(e)
    }

    fun startLongPress() {
        longPressDetected = true
    }

    fun endLongPress() {
        // Resets only the published state; longPressDetected and dragStarted stay set, so touches
        // are still intercepted until the gesture's up or cancel.
        _dragState.update { DragState.None }
    }

    /**
     * Returns the layout position of the first visible row whose view contains y, or null when y
     * falls on no bound row, such as empty space below the last item.
     */
    fun findDropTarget(y: Int): Int? {
        return visibleRange(llManager).firstOrNull {
            findViewHolderForLayoutPosition(it)
                ?.itemView
                ?.containsY(y)
                ?: false
        }
    }

    /**
     * The folder is found by layout position and its view is then fetched from the layout manager;
     * the result uses window coordinates plus the view's size, or null when the folder is not
     * visible.
     */
    fun getElementPopupPosition(id: GalleryId): GalleryElementPosition? {
        val folderPosition = visibleRange(llManager)
            .firstOrNull {
                val holder = findViewHolderForLayoutPosition(it)
                holder is GallerySidePanelAdapter.ItemViewHolder.Folder && holder.folder == id
            }

        return folderPosition?.let {
            llManager.findViewByPosition(it)?.let {
                val tempCoord = intArrayOf(0, 0)
                it.getLocationInWindow(tempCoord)
                GalleryElementPosition(tempCoord[0], tempCoord[1], it.width, it.height)
            }
        }
    }

    fun getItemBitmap(source: ProjectSource, id: GalleryId): Bitmap {
        // Matches the row whose tag equals a SidebarFolder built from the same source and id.
        val view = findViewWithTag<View>(GallerySidePanelAdapter.SidebarFolder(source, id))
        // drawToBitmap throws on a view that is not yet laid out, so that case, or a missing row,
        // is logged and a 1×1 empty bitmap is returned instead.
        return when {
            view != null && view.isLaidOut -> view.drawToBitmap()
            else -> {
                Timber.e(ViewNotReadyException("Side panel cell", "not laid out"))
                BitmapX.empty(1, 1)
            }
        }
    }
}
