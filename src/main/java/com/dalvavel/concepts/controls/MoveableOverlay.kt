/*
 * A floating, draggable panel whose touch handling tells a move gesture on its top bar apart from
 * a resize gesture on a bottom corner. Subclasses supply the top bar and close button, and hitTest
 * turns a point into a WindowControl. setModal and setDropArmed pass state on to the
 * OverlayForeground drawable, and the modal flag also changes how tintShell tints. Visibility
 * changes run as fades instead of taking effect at once.
 */
package com.dalvavel.concepts.controls

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.drawable.OverlayForeground
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.backgroundConsumesTouches
import com.dalvavel.concepts.view.styleOverlay
import com.dalvavel.concepts.view.tintOverlay
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.overlayFadeIn
import com.dalvavel.concepts.view.extensions.overlayFadeOut

abstract class MoveableOverlay(context: Context, attrs: AttributeSet?, defStyleAttr: Int, val overlay: Overlay): Hilt_MoveableOverlay(context, attrs, defStyleAttr) {
    constructor(context: Context, overlay: Overlay) : this(context, null, 0, overlay)
    constructor(context: Context, attrs: AttributeSet?, overlay: Overlay): this(context, attrs, 0, overlay)

    /**
     * Shared scratch rectangle returned by boundsOf, so each call overwrites the previous result,
     * which must be read before the next call.
     */
    private val tempRect = Rect()
    /**
     * Side length in pixels of the square corner areas that start a resize.
     */
    private val hotZoneSize = resources.getDimensionPixelSize(R.dimen.objects_handle_hotzone)

    init {
        styleOverlay()
        backgroundConsumesTouches()
    }

    open val topBar: View? get() = null
    open val closeButton: ImageButton? get() = null

    fun tintShell(fg: Int, bg: Int, tabs: TabLayout? = null, colorState: ColorStates? = null, items: List<Tintable> = listOf()) {
        tintOverlay(context, fg, bg, this, closeButton, tabs, colorState, items, !isModal)
    }

    /**
     * Maps a descendant's own bounds into this overlay's coordinates so they can be compared with
     * touch points made relative to it.
     */
    private fun boundsOf(view: View): Rect {
        tempRect.set(0, 0, view.width, view.height)
        offsetDescendantRectToMyCoords(view, tempRect)
        return tempRect
    }

    /**
     * Checks only direct children of the bar; a visible child that can scroll either way and
     * contains the point keeps the touch, so dragging it scrolls instead of moving the panel.
     */
    private fun horizontalScrollerContains(parent: View, ox: Int, oy: Int) = (parent as? ViewGroup)
            ?.children?.any { it.visibility == VISIBLE &&
                    (it.canScrollHorizontally(1) || it.canScrollHorizontally(-1)) && boundsOf(it)
                .contains(ox, oy) } == true


    /**
     * Points arrive in parent coordinates and are shifted by left and top; the band ends at the
     * close button's bottom, or the bar's if there is none. Returns false when there is no top
     * bar.
     */
    private fun topBarContains(ox: Int, oy: Int) = topBar?.let { bar ->
        val x = ox - left; val y = oy - top
        x >= 0 && x <= width && y >= 0 && y <= (closeButton ?: bar).run { boundsOf(this).bottom } &&
                !(closeButton?.let { boundsOf(it).contains(x, y) } == true) &&
                !horizontalScrollerContains(bar, x, y)
    } ?: false

    /**
     * With height 500 and hotZoneSize 40, y must lie in 460..500; x = width - 10 then gives
     * BottomRight. Right is tested first, so it wins where both zones overlap on a narrow panel.
     */
    private fun bottomCornerContains(ox: Int, oy: Int) = (ox - left).let { x -> (oy - top).let { y ->
        when {
            y > height || y < height - hotZoneSize -> null
            x <= width && x >= width - hotZoneSize -> LayoutData.Corner.BottomRight
            x >= 0 && x <= hotZoneSize -> LayoutData.Corner.BottomLeft
            else -> null
        }
    }}

    /**
     * Move is checked before resize, so the top bar takes precedence over the corners.
     */
    open fun hitTest(x: Int, y: Int): WindowControl? = when {
        topBarContains(x, y) -> WindowControl.Move
        else -> bottomCornerContains(x, y)?.let { WindowControl.Resize(it) }
    }

    internal var isModal: Boolean = false
        private set

    fun setModal(value: Boolean) {
        isModal = value
        (foreground as OverlayForeground?)?.isModal(value)
    }

    fun setDropArmed(value: Boolean) {
        (foreground as OverlayForeground?)?.isDropArmed(value)
    }

    /**
     * Repeating the current value does nothing. Showing sets visibility before fading in, while
     * hiding changes it only after the fade-out ends, so the view stays visible while it fades.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility != getVisibility()) if (visibility == VISIBLE) {
            super.setVisibility(visibility)
            overlayFadeIn()
        } else {
            overlayFadeOut { super.setVisibility(visibility) }
        }
    }
}
