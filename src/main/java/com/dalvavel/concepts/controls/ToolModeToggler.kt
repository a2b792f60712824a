/*
 * Runs a drag gesture in which the user drops the tool wheel or tool bar onto a thumb in the
 * toggle view to switch between them. start records the initial mode and shows the toggle. Each
 * move call maps the dragged control's bounds into the toggle's coordinates and picks a candidate
 * mode, which setNewToolMode applies only when it changes. end restores alphas, hides the unused
 * control if no switch happened, hides the toggle and clears state. Move or end calls before
 * start, or after end, do nothing, because initialToolMode is null outside a gesture.
 */
package com.dalvavel.concepts.controls

import android.graphics.Rect
import android.view.View
import com.dalvavel.concepts.common.LayoutData.ToolMode
import com.dalvavel.concepts.controls.view.ToolModeToggleView
import com.dalvavel.concepts.view.extensions.fade
import com.dalvavel.concepts.view.extensions.hidden
import timber.log.Timber

class ToolModeToggler(
    private val toolModeToggleView: ToolModeToggleView,
    private val toolWheel: View,
    private val toolBarView: View
) {

    /**
     * Null outside a gesture; both move methods and end check it before doing anything.
     */
    private var initialToolMode: ToolMode? = null
    private val halfAlpha = 0.4f
    /**
     * The candidate mode for the current drag position; null means the drag still resolves to the
     * initial mode.
     */
    private var newToolMode: ToolMode? = null
    /**
     * Horizontal shift added to every incoming rect before it is mapped into toggle coordinates.
     */
    private var toolWheelStartOffsetX = 0

    private fun fadeIn(view: View) {
        view.visibility = View.VISIBLE
        view.fade(duration = 100L, alpha = 1f)
    }

    private fun resetViewVisibility() {
        Timber.d("resetViewVisibility")

        when (initialToolMode) {
            ToolMode.ToolWheel -> {
                toolWheel.fade(duration = 100L, alpha = 1f)
                toolBarView.fade(duration = 100L, alpha = 0f)
            }
            ToolMode.ToolBar -> {
                toolWheel.fade(duration = 100L, alpha = 0f)
                toolBarView.fade(duration = 100L, alpha = 1f)
            }
            null -> {}
        }
    }

    /**
     * Skipping unchanged values avoids restarting fades on every move event over the same area;
     * the !! relies on start having set initialToolMode, which the move methods check.
     */
    private fun setNewToolMode(newToolMode: ToolMode?) {
        Timber.d("setNewToolMode $newToolMode")
        if (this.newToolMode != newToolMode) {
            this.newToolMode = newToolMode

            toolModeToggleView.setSelectedTool(this.newToolMode ?: initialToolMode!!)

            when (this.newToolMode) {
                ToolMode.ToolWheel -> {
                    toolBarView.alpha = halfAlpha
                    fadeIn(toolWheel)
                }
                ToolMode.ToolBar -> {
                    toolWheel.alpha = halfAlpha
                    fadeIn(toolBarView)
                }
                // Leaving the thumb fades both controls back to the arrangement of the initial
                // mode.
                null -> resetViewVisibility()
            }
        }
    }

    fun start(initialToolMode: ToolMode, toolWheelStartOffsetX: Int) {
        this.toolWheelStartOffsetX = toolWheelStartOffsetX
        newToolMode = null

        this.initialToolMode = initialToolMode
        toolModeToggleView.setSelectedTool(initialToolMode)
        toolModeToggleView.show(true)
    }

    fun toolBarMoved(rect: Rect) {
        if (initialToolMode != null) {
            // The caller's Rect is mutated in place by both offsets.
            rect.offset(toolWheelStartOffsetX, 0)
            Timber.d("toolBarMoved($rect)")
            rect.offset(-toolModeToggleView.left, -toolModeToggleView.top)

            val centerX = toolModeToggleView.width / 2

            // The tool bar switches to the wheel only when dragged onto the left half's wheel thumb
            val newToolMode = when {
                // For example, with a toggle width of 200 the center is 100, so a rect centered at
                // 150 yields null even if it overlaps the wheel thumb.
                rect.centerX() >= centerX -> null
                toolModeToggleView.wheelThumbIntersects(rect) -> ToolMode.ToolWheel
                else -> null
            }

            setNewToolMode(newToolMode)
        }
    }

    fun toolWheelMoved(rect: Rect) {
        if (initialToolMode != null) {
            rect.offset(toolWheelStartOffsetX, 0)
            Timber.d("toolWheelMoved($rect)")
            rect.offset(-toolModeToggleView.left, -toolModeToggleView.top)

            val centerX = toolModeToggleView.width / 2

            // The tool wheel switches to the bar only when dragged onto the right half's bar thumb
            val newToolMode = when {
                // Mirror of the bar case: any rect centered at or left of the middle is rejected
                // before the thumb test.
                rect.centerX() <= centerX -> null
                toolModeToggleView.barThumbIntersects(rect) -> ToolMode.ToolBar
                else -> null
            }

            setNewToolMode(newToolMode)
        }
    }

    /**
     * Returns true only when the drag ended on the opposite thumb; it also returns false when
     * called without a preceding start.
     */
    fun end(): Boolean {
        var newToolMode = false
        initialToolMode?.let {
            if (this.newToolMode != null) {
                newToolMode = true
            } else {
                // With no switch, the control that was not initially in use is hidden again.
                when (it) {
                    ToolMode.ToolWheel -> toolBarView.hidden(true)
                    ToolMode.ToolBar -> toolWheel.hidden(true)
                }
            }

            // Both alphas are reset to 1, because setNewToolMode may have left one of them at
            // halfAlpha.
            toolBarView.alpha = 1f
            toolWheel.alpha = 1f

            toolModeToggleView.show(visible = false)
            initialToolMode = null
        }
        return newToolMode
    }
}
