/*
 * Pages between project drawings, intercepting multi-finger gestures from children and offering
 * every touch to an optional pinch-zoom handler before paging. Children are matched to projects by
 * tag.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.dalvavel.concepts.PinchZoomTouchHandler
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.visible

/**
 * ViewGroup containing different projects drawings
 */
class GalleryPager(context: Context, attributeSet: AttributeSet) :
    ViewPager(context, attributeSet) {
    var pinchZoomHandler: PinchZoomTouchHandler? = null
    var updateSpanRunning: Boolean = false
    fun makeNonActiveProjectsInvisible(projectToShow: String) =
        children().forEach { it.visible(it.tag == projectToShow) }

    fun resetNonActiveProjectsVisibility() = children().forEach { it.visible(true) }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        try {
            // Paging runs only when the handler is absent or does not return true.
            pinchZoomHandler?.onTouch(event) == true || super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            false
        }

    /**
     * Two or more pointers are taken from children so the zoom handler receives them; a null event
     * counts as zero pointers.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        try {
            (ev?.pointerCount ?: 0) > 1 || super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            false
        }

    /**
     * Must be assigned before the first size change, or onSizeChanged throws.
     */
    lateinit var sizeChanged: (Int, Int) -> Unit

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChanged(w, h)
    }
}
