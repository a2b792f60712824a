/*
 * Works out where the app's overlays should sit from three inputs: the window size class, the
 * tools' rectangle inside its container, and whether the canvas is showing. The results are kept
 * in one state flow holding three OverlayPosition values. onToolsPositionChanged and
 * onWindowSizeChanged store their input and recompute at once. onCanvas only stores its flag, so
 * the flag takes effect at the next recompute. Each OverlayPosition can then write itself into a
 * view's FrameLayout or ConstraintLayout params through updateLayoutParams.
 */
package com.dalvavel.concepts.controller

import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.dialog.OverlaySizing
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.extensions.isVerySmallScreen
import com.dalvavel.concepts.extensions.onLeftIn
import com.dalvavel.concepts.extensions.onTopIn
import com.dalvavel.concepts.extensions.pxToDp
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class OverlayPositioning(private val overlaySizing: OverlaySizing) {
    /**
     * Holds the last computed positions. Every recompute starts from the current value, so an
     * overlay that a branch does not touch keeps its previous position.
     */
    private val positions = MutableStateFlow(OverlayPositions())
    private var windowSizeClass: WindowSize = WindowSize.Normal
    /**
     * Null until the first onToolsPositionChanged call; until then the on-canvas branch of
     * updatePositions cannot run.
     */
    private var toolsPosition: Rect? = null
    private var container: Size? = null
    private var isOnCanvas: Boolean = false

    val quickClearOverlayPosition: Flow<OverlayPosition> =
        positions.map { it.quickClearOverlay }

    val questionnaireOverlayPosition: Flow<OverlayPosition> =
        positions.map { it.questionnaireOverlay }

    val currentState get() = positions.value

    /**
     * Builds a default position and a hidden position from the sizing values; they differ only in
     * side and vertical. The quick-clear overlay goes next to the tools only when the canvas is
     * shown and both tools and container are known. Off the canvas, only the other two overlays
     * are reset. On the canvas with the tools still unknown, nothing changes.
     */
    private fun updatePositions() {
        val toolsPosition = toolsPosition
        val container = container
        val isSmallScreen = isSmallScreen()

        val width = if (isSmallScreen) 0 else overlaySizing.normalOverlayWidth
        val side = if (isSmallScreen) Side.None else Side.Right
        val vertical = if (isSmallScreen) Vertical.None else Vertical.Top
        val sideMargin = overlaySizing.margins.right(isSmallScreen)
        val topMargin = overlaySizing.margins.top(isSmallScreen)
        val bottomMargin = overlaySizing.margins.bottom(isSmallScreen)
        val defaultPosition = OverlayPosition(
            width = width,
            side = side,
            vertical = vertical,
            sideMargin = sideMargin,
            topMargin = topMargin,
            bottomMargin = bottomMargin,
        )
        val hiddenPosition =
            OverlayPosition(
                width = if (isSmallScreen) 0 else overlaySizing.normalOverlayWidth,
                side = Side.None,
                vertical = Vertical.None,
                sideMargin = overlaySizing.margins.right(isSmallScreen),
                topMargin = overlaySizing.margins.top(isSmallScreen),
                bottomMargin = overlaySizing.margins.bottom(isSmallScreen),
            )
        if (isOnCanvas && toolsPosition != null && container != null) {
            positions.update { currentValues ->
                val quickClearOverlay = if (isSmallScreen) {
                    defaultPosition
                } else {
                    currentValues.quickClearOverlay
                        .exactPosition(toolsPosition, container)
                        .copy(
                            width = width,
                            topMargin = topMargin,
                            bottomMargin = bottomMargin,
                        )
                }
                currentValues.copy(
                    quickClearOverlay = quickClearOverlay,
                    newsletterSignupOverlay = hiddenPosition,
                    questionnaireOverlay = hiddenPosition,
                )
            }
        } else if (!isOnCanvas) {
            positions.update { currentValues ->
                currentValues.copy(
                    newsletterSignupOverlay = defaultPosition,
                    questionnaireOverlay = defaultPosition,
                )
            }
        }
    }

    /**
     * Both Small and VeryNarrow count as small; only Normal gets the side-anchored layout.
     */
    fun isSmallScreen(): Boolean = windowSizeClass != WindowSize.Normal

    /**
     * No recompute happens here. A caller that needs the new flag applied must follow with a size
     * or tools change.
     */
    fun onCanvas(isOnCanvas: Boolean) {
        this.isOnCanvas = isOnCanvas
    }

    fun onToolsPositionChanged(
        toolsPosition: Rect,
        container: Size,
    ) {
        this.toolsPosition = toolsPosition
        this.container = container
        updatePositions()
    }

    fun onWindowSizeChanged(size: Point) {
        // Converts pixels to dp before classifying. The large-screen test comes first, so a window
        // that passes it is Normal even if it would also pass the very-small test.
        val dpSize = size.pxToDp()
        windowSizeClass =
            if (isLargeScreen(dpSize)) {
                WindowSize.Normal
            } else {
                if (isVerySmallScreen(dpSize)) {
                    WindowSize.VeryNarrow
                } else {
                    WindowSize.Small
                }
            }
        updatePositions()
    }

    enum class WindowSize {
        Normal,
        Small,
        VeryNarrow,
    }

    /**
     * opposite mirrors Left and Right; None maps to itself.
     */
    enum class Side {
        None {
            override fun opposite(): Side = None
        },
        Left {
            override fun opposite(): Side = Right
        },
        Right {
            override fun opposite(): Side = Left
        },
        ;

        abstract fun opposite(): Side
    }

    enum class Vertical {
        None,
        Top,
        Bottom,
        ;

        /**
         * Maps to ConstraintLayout vertical bias: 0 hugs the top, 1 the bottom, and 0.5 centres
         * between the two parent constraints.
         */
        fun asBias(): Float =
            when (this) {
                None -> 0.5f
                Top -> 0f
                Bottom -> 1f
            }

        /**
         * Unlike asBias, None is treated as top here, because FrameLayout gravity has no centred
         * fallback in this mapping.
         */
        fun asGravity(): Int =
            when (this) {
                None -> Gravity.TOP
                Top -> Gravity.TOP
                Bottom -> Gravity.BOTTOM
            }
    }

    data class OverlayPositions(
        val quickClearOverlay: OverlayPosition = OverlayPosition.default(),
        val newsletterSignupOverlay: OverlayPosition = OverlayPosition.default(),
        val questionnaireOverlay: OverlayPosition = OverlayPosition.default(),
    )

    data class OverlayPosition(
        val width: Int,
        val side: Side,
        val vertical: Vertical,
        val sideMargin: Int,
        val topMargin: Int,
        val bottomMargin: Int,
    ) {
        companion object {
            // Spacing added twice to the distance from the tools
            private val padding = dpToPx(10)

            fun default(): OverlayPosition =
                OverlayPosition(
                    width = 0,
                    side = Side.None,
                    vertical = Vertical.None,
                    sideMargin = 0,
                    topMargin = 0,
                    bottomMargin = 0,
                )
        }

        /**
         * Shrinks the side margin so that margin plus width never exceeds the canvas width. Both
         * branches compute the same result. Example: width 300, margin 900, canvas 1000 gives an
         * overflow of 200, so the result is 700. If the width alone is larger than the canvas, the
         * result goes negative.
         */
        private fun restrictMarginOnScreen(
            side: Side,
            sideMargin: Int,
            canvas: Size,
        ): Int =
            if (side == Side.Left) {
                sideMargin -
                    max(
                        0,
                        width + sideMargin - canvas.width,
                    )
            } else {
                if (sideMargin + width > canvas.width) {
                    sideMargin +
                        min(
                            0,
                            canvas.width - sideMargin - width,
                        )
                } else {
                    sideMargin
                }
            }

        /**
         * Chooses Left or Right and Top or Bottom from where the tools lie in the container. It
         * then measures from that container edge to the far edge of the tools, so the overlay
         * starts just beyond them.
         */
        fun exactPosition(
            toolsPosition: Rect,
            container: Size,
        ): OverlayPosition {
            val side =
                if (toolsPosition.onLeftIn(container)) {
                    Side.Left
                } else {
                    Side.Right
                }
            val vertical =
                if (toolsPosition.onTopIn(container)) {
                    Vertical.Top
                } else {
                    Vertical.Bottom
                }
            // Example: container width 1000 and tools at left 900, right 980 on the right side
            // gives dist 100. Tools at left 20, right 100 on the left side also give dist 100.
            val dist =
                if (side == Side.Left) {
                    toolsPosition.right
                } else {
                    container.width - toolsPosition.left
                }
            val sideMargin = padding * 2
            val adjustedSideMargin =
                restrictMarginOnScreen(
                    side,
                    dist + sideMargin,
                    container,
                )
            // Only vertical, side and sideMargin change; width and the top and bottom margins come
            // from the receiver.
            return this.copy(
                vertical = vertical,
                side = side,
                sideMargin = adjustedSideMargin,
            )
        }

        private fun updateFrameLayoutParams(view: View) {
            // The cast is checked by updateLayoutParams before this is called.
            val existingParams = view.layoutParams as FrameLayout.LayoutParams
            existingParams.width = width
            existingParams.topMargin = topMargin
            existingParams.bottomMargin = bottomMargin
            val verticalGravity = vertical.asGravity()
            when (side) {
                Side.None -> {
                    existingParams.leftMargin = 0
                    existingParams.rightMargin = 0
                    // Side.None centres horizontally and drops the side margins; the vertical part
                    // of the gravity still comes from asGravity.
                    existingParams.gravity = verticalGravity or Gravity.CENTER_HORIZONTAL
                    existingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                Side.Left -> {
                    // Both margins are set. The one on the gravity side places the overlay, and
                    // the other keeps a matching gap when the view's extent reaches the far edge.
                    existingParams.leftMargin = sideMargin
                    existingParams.rightMargin = sideMargin
                    existingParams.gravity = verticalGravity or Gravity.START
                    existingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                Side.Right -> {
                    existingParams.leftMargin = sideMargin
                    existingParams.rightMargin = sideMargin
                    existingParams.gravity = verticalGravity or Gravity.END
                    existingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // Assigning the params back is what makes the view lay out again. Editing the object
            // in place would not trigger that.
            view.apply { layoutParams = existingParams }
        }

        private fun updateConstraintLayoutParams(view: View) {
            val existingParams = view.layoutParams as ConstraintLayout.LayoutParams
            existingParams.width = width
            existingParams.topMargin = topMargin
            existingParams.bottomMargin = bottomMargin
            // Constraining both top and bottom to the parent lets verticalBias alone choose top,
            // centre or bottom.
            existingParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            existingParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            existingParams.verticalBias = vertical.asBias()
            when (side) {
                Side.None -> {
                    existingParams.leftMargin = 0
                    existingParams.rightMargin = 0
                    existingParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    existingParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    existingParams.constrainedHeight = false
                    // A height of 0 means match-constraint: the overlay fills the parent between
                    // the top and bottom margins.
                    existingParams.height = 0
                }

                Side.Left -> {
                    existingParams.leftMargin = sideMargin
                    existingParams.rightMargin = sideMargin
                    existingParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    existingParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    // constrainedHeight keeps a wrap-content overlay no taller than the space
                    // between its constraints.
                    existingParams.constrainedHeight = true
                    existingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                Side.Right -> {
                    existingParams.leftMargin = sideMargin
                    existingParams.rightMargin = sideMargin
                    existingParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // The opposite horizontal constraint is cleared so that one left from an
                    // earlier Left placement does not remain. If it stayed, the view would be
                    // pulled to the centre.
                    existingParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    existingParams.constrainedHeight = true
                    existingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            view.apply { layoutParams = existingParams }
        }

        /**
         * Picks the update routine by the view's params type, which the parent layout decides. Any
         * other parent type throws.
         */
        fun updateLayoutParams(view: View) {
            when (view.layoutParams) {
                is FrameLayout.LayoutParams -> {
                    this@OverlayPosition.updateFrameLayoutParams(view)
                }

                is ConstraintLayout.LayoutParams -> {
                    this@OverlayPosition.updateConstraintLayoutParams(view)
                }

                else -> {
                    throw IllegalStateException(
                        "View does not have a FrameLayout or ConstraintLayout as its " +
                            "parent. Found ${view.layoutParams::class.java.simpleName}",
                    )
                }
            }
        }
    }
}
