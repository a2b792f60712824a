/*
 * Builds a tool bar from a tool slot list, brush option buttons, undo/redo buttons and a brush
 * presets panel. It turns gestures into calls on the Events object given to setEvents. Incoming
 * state calls from the ToolView and brush options interfaces are passed straight to the matching
 * child view. Gestures that arrive before setEvents are dropped because every call goes through a
 * null-safe access. setSide rebuilds the horizontal constraints for either side and tells the
 * child lists which side is in use. displayString must be assigned before updateToolSlots runs.
 */
package com.dalvavel.concepts.toolwheel.view

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.ToolValue
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.ToolView
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBarBrushPresetsView
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBrushOptionsPresetsView
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBrushOptionsView
import com.dalvavel.concepts.toolwheel.databinding.ToolbarViewContentBinding
import com.dalvavel.concepts.toolwheel.geometry.angleDegrees
import com.dalvavel.concepts.toolwheel.touch.SlideAction
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.view.extensions.centerPosition
import com.dalvavel.concepts.view.extensions.clearHorz
import com.dalvavel.concepts.view.extensions.isDown
import com.dalvavel.concepts.view.extensions.slideHorizontal
import com.dalvavel.concepts.view.extensions.visible
import androidx.transition.Scene
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

/**
 * The presets view can be passed in. By default it is built from the same context and added as a
 * child during init.
 */
class ToolBarView(context: Context,
                  icons: ToolIcons,
                  val toolBarBrushPresetsView: ToolBarBrushPresetsView = ToolBarBrushPresetsView(context))
    : ConstraintLayout(context),
        ToolView,
        ToolBrushOptionsView,
        ToolBrushOptionsPresetsView {

    /**
     * Passing this as the parent attaches the inflated content directly to this ConstraintLayout.
     * Because this field is declared before the init block, the children exist when init runs.
     */
    private val binding = ToolbarViewContentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until init calls setSide(false), so that first call always applies a layout. A
     * value of true selects createLayout's leftSide branch.
     */
    private var side: Boolean? = null
    /**
     * Used only when setSide is called with animated = true.
     */
    private val sideFlipTransition = ChangeBounds().apply { setDuration(150L) }
    private var events: ToolWheelTouchHandler.Events? = null
    /**
     * Called on every down event anywhere inside the bar; see dispatchTouchEvent.
     */
    private var toolBarInteraction: (() -> Unit)? = null
    /**
     * These flags gate the undo and redo touch handlers. They start false, so taps do nothing
     * until setUndoRedoState enables them.
     */
    private var canUndo = false
    private var canRedo = false
    private val undoRedoUnavailableAlpha = 0.28f
    /**
     * Gap between the options column and the presets panel, applied on whichever side createLayout
     * uses.
     */
    private val panelMargin = 8.dpToPx()

    override fun setEvents(events: ToolWheelTouchHandler.Events) {
        this.events = events
    }

    override fun toolWheelInteraction(toolBarInteraction: () -> Unit) {
        this.toolBarInteraction = toolBarInteraction
    }

    init {
        // A top-left pivot makes any scaling or rotation of the panel keep its top-left corner
        // fixed. Its elevation is set one below the bar's elevation as it is at construction time.
        toolBarBrushPresetsView.apply {
            pivotX = 0f
            pivotY = 0f
            id = R.id.toolbarPresetsView
            elevation = this@ToolBarView.elevation - 1f
        }

        // Index 0 puts the panel before the already inflated children in drawing order. Its size
        // comes from the dimension resources.
        addView(toolBarBrushPresetsView, 0,
                LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.toolbar_options_panel_content_width),
                        resources.getDimensionPixelSize(R.dimen.toolbar_panel_height)
                )
        )

        // The constraints are cloned after addView so the new view's id is included. Only the top
        // edge is pinned here, to the options column; the horizontal edges are left to
        // createLayout.
        ConstraintSet().apply {
            clone(this@ToolBarView)
            connect(R.id.toolbarPresetsView, ConstraintSet.TOP, R.id.toolbarButtonOptions, ConstraintSet.TOP)
            applyTo(this@ToolBarView)
        }

        // Must run after the top constraint is applied, because createLayout clones the current
        // constraints and keeps them.
        setSide(false)

        binding.toolbarButtonList.setToolIcons(icons)
        // Views start VISIBLE, so this hides the presets panel at once, without animation.
        showPanel(false)

        // Both listeners consume every event and act only on ACTION_DOWN, so undo and redo fire on
        // press rather than on release.
        binding.undoButton.setOnTouchListener { _, event -> handleUndoTouch(event) }
        binding.redoButton.setOnTouchListener { _, event -> handleRedoTouch(event) }

        binding.toolbarButtonList.setListener(object : ToolBarButtonListView.Listener {
            override fun toolTapped(index: Int) {
                events?.toolSlotChosen(index)
            }

            override fun toolLongTapped(x: Int, y: Int) {
                // Converts x into an offset from the bar's horizontal center; y is passed through
                // unchanged.
                events?.toolBarDragStarted(x - width / 2, y)
            }
        })

        binding.toolbarButtonOptions.setListener(object : ToolBarButtonOptionsView.Listener {
            override fun optionTapped(option: BrushOption) {
                events?.brushOptionChosen(option)
            }

            override fun optionLongTapped(x: Int, y: Int) {
                events?.toolBarDragStarted(x - width / 2, y)
            }

            override fun optionScrolled(option: BrushOption, value: Float, action: SlideAction) {
                events?.brushOptionAdjusted(value, action)
            }

            override fun colorTapped() {
                // The color wheel opens at the center of the selected color swatch, given in the
                // coordinates that selectedColorPosition produces.
                selectedColorPosition().apply {
                    events?.openColorWheel(x, y)
                }
            }
        })
    }

    /**
     * Returns true even when undo is unavailable, so the touch is still consumed and goes no
     * further.
     */
    private fun handleUndoTouch(motionEvent: MotionEvent): Boolean {
        if (canUndo && motionEvent.action == MotionEvent.ACTION_DOWN) {
            events?.undoChosen()
        }
        return true
    }

    private fun handleRedoTouch(motionEvent: MotionEvent): Boolean {
        if (canRedo && motionEvent.action == MotionEvent.ACTION_DOWN) {
            events?.redoChosen()
        }
        return true
    }

    // Anchors the tool list, options and undo/redo buttons to the end or start edge of the bar
    private fun createLayout(leftSide: Boolean): ConstraintSet =
            ConstraintSet().also {
                it.clone(this@ToolBarView)
                it.clearHorz(R.id.toolbarPresetsView,
                        R.id.scrollView,
                        R.id.toolbarButtonOptions,
                        R.id.undoButton,
                        R.id.redoButton,
                        R.id.controlsContainer)
                if (leftSide) {
                    // In this branch, the end edges are chained from the parent inward: tool list,
                    // then options, then presets panel with a margin, then redo and undo.
                    it.connect(R.id.scrollView, ConstraintSet.END, 0, ConstraintSet.END)
                    it.connect(R.id.toolbarButtonOptions, ConstraintSet.END, R.id.scrollView, ConstraintSet.START)
                    it.connect(R.id.toolbarPresetsView, ConstraintSet.END, R.id.toolbarButtonOptions, ConstraintSet.START, panelMargin)

                    it.connect(R.id.redoButton, ConstraintSet.END, 0, ConstraintSet.END)
                    it.connect(R.id.undoButton, ConstraintSet.END, R.id.redoButton, ConstraintSet.START)
                } else {
                    // This branch mirrors the other one using start edges, with undo placed before
                    // redo.
                    it.connect(R.id.scrollView, ConstraintSet.START, 0, ConstraintSet.START)
                    it.connect(R.id.toolbarButtonOptions, ConstraintSet.START, R.id.scrollView, ConstraintSet.END)
                    it.connect(R.id.toolbarPresetsView, ConstraintSet.START, R.id.toolbarButtonOptions, ConstraintSet.END, panelMargin)

                    it.connect(R.id.undoButton, ConstraintSet.START, 0, ConstraintSet.START)
                    it.connect(R.id.redoButton, ConstraintSet.START, R.id.undoButton, ConstraintSet.END)
                }
            }

    /**
     * Does nothing when the side is unchanged. The transition begins before the constraints change
     * so it can capture the old layout and animate to the new one.
     */
    fun setSide(newValue: Boolean, animated: Boolean = false) {
        if (newValue != side) {
            if (animated) TransitionManager.go(Scene(this), sideFlipTransition)
            side = newValue
            createLayout(newValue).applyTo(this)
            binding.toolbarButtonList.setSide(newValue)
            binding.toolbarButtonOptions.setSide(newValue)
        }
    }

    /**
     * Acts only when the requested state differs from the current visibility. For example, with a
     * panel width of 300, side == true slides it by -150, while false or null slides it by 150.
     */
    private fun showPanel(show: Boolean, animated: Boolean = false) {
        val isShown = toolBarBrushPresetsView.visibility == View.VISIBLE
        if (show != isShown) {
            if (animated) {
                // Slide from the side the bar is attached to
                val moveDistance = toolBarBrushPresetsView.width / if (side == true) -2 else 2
                toolBarBrushPresetsView.slideHorizontal(show, moveDistance.toFloat(), 150)
            } else {
                toolBarBrushPresetsView.visible(show)
            }
        }
    }

    fun showBrushOptions(show: Boolean) {
        binding.toolbarButtonOptions.visible(show)
    }

    override fun updateToolSlots(slots: List<ToolBarSlotStateUI>, slot: Int?) {
        // Reads the lateinit displayString. It must be assigned before the first call, or Kotlin
        // throws UninitializedPropertyAccessException.
        binding.toolbarButtonList.updateToolSlots(slots, slot, displayString)
    }

    lateinit var displayString: (ToolValue, Boolean) -> String

    override fun setStrokeWidth(value: String) {
        binding.toolbarButtonOptions.setStrokeWidth(value)
    }

    override fun setStrokeOpacity(value: String) {
        binding.toolbarButtonOptions.setStrokeOpacity(value)
    }

    override fun setStrokeSmoothing(value: String) {
        binding.toolbarButtonOptions.setStrokeSmoothing(value)
    }

    override fun setPresetValue(index: Int, value: String) {
        toolBarBrushPresetsView.setPresetValue(index, value)
    }

    override fun setPresetValues(values: List<String>) {
        toolBarBrushPresetsView.setPresetValues(values)
    }

    override fun setPresetSelected(index: Int?) {
        toolBarBrushPresetsView.setPresetSelected(index)
    }

    override fun showPresetInTextEntryMode(index: Int) {
        toolBarBrushPresetsView.showPresetInTextEntryMode(index)
    }

    override fun clearPresetInTextEntryMode() {
        toolBarBrushPresetsView.clearPresetInTextEntryMode()
    }

    override fun setActiveOption(option: BrushOption) {
        // BrushOption.None hides the presets panel with an animation; any other option shows it.
        showPanel(option != BrushOption.None, animated = true)
        binding.toolbarButtonOptions.setActiveOption(option)
        toolBarBrushPresetsView.setBrushOption(option)
    }

    override fun setOptionsStates(canAdjustWidth: Boolean, canAdjustOpacity: Boolean, canAdjustSmoothing: Boolean) {
        binding.toolbarButtonOptions.setOptionsStates(canAdjustWidth, canAdjustOpacity, canAdjustSmoothing)
    }

    /**
     * Adds the options view's position and this bar's own left/top to the swatch center. For
     * example, center (10,20), options at (40,0) and bar at (100,500) give (150,520).
     */
    fun selectedColorPosition(): Point =
            binding.toolbarButtonOptions.selectedColor().centerPosition()
                    .apply { offset(left + binding.toolbarButtonOptions.left, top + binding.toolbarButtonOptions.top) }

    override fun angleToCenterOfScreen(x: Int, y: Int): Float {
        // Treats (x/2, y/2) as the target point. For example, x=2000, y=1200 and color (150,520)
        // pass (850,80) to angleDegrees.
        val colorPosition = selectedColorPosition()
        return angleDegrees((x / 2f) - colorPosition.x, (y / 2f) - colorPosition.y)
    }

    override fun setSliderPosition(position: Float?) {
        toolBarBrushPresetsView.setSliderPosition(position)
    }

    override fun setSliderMarkers(markers: List<Float>) {
        toolBarBrushPresetsView.setSliderMarkers(markers)
    }

    override fun startSliderMove() {
        toolBarBrushPresetsView.startSliderMove()
    }

    override fun moveSliderBy(pixels: Float) {
        toolBarBrushPresetsView.moveSliderBy(pixels)
    }

    override fun endSliderMove() {
        toolBarBrushPresetsView.endSliderMove()
    }

    /**
     * Measures the options view with an AT_MOST 2000×2000 spec, so a height is available even
     * before layout. It then adds the top margin; a measured 400 with a 16 margin returns 416. The
     * cast requires ConstraintLayout.LayoutParams.
     */
    fun optionsHeight(): Int {
        binding.toolbarButtonOptions.measure(
                MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
        val lparams = binding.toolbarButtonOptions.layoutParams as LayoutParams
        return binding.toolbarButtonOptions.measuredHeight + lparams.topMargin
    }

    override fun setActiveColor(color: Int) {
        binding.toolbarButtonOptions.setActiveColor(color)
    }

    /**
     * Disabled buttons stay visible but are dimmed to 0.28 alpha. Their touches are ignored
     * through canUndo and canRedo.
     */
    override fun setUndoRedoState(undoEnabled: Boolean, redoEnabled: Boolean) {
        canUndo = undoEnabled
        canRedo = redoEnabled
        binding.undoButton.alpha = if (undoEnabled) 1f else undoRedoUnavailableAlpha
        binding.redoButton.alpha = if (redoEnabled) 1f else undoRedoUnavailableAlpha
    }

    override fun setThemeColors(colors: TintColors, isDarkBackground: Boolean) {
        binding.toolbarButtonList.setSlotBackground(colors.backgroundColor, colors.borderColor, isDarkBackground)
        binding.toolbarButtonOptions.setThemeColors(colors.borderColor, isDarkBackground)
        // The presets view receives the inverted background flag, unlike the other two children.
        toolBarBrushPresetsView.setThemeColors(colors, !isDarkBackground)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The callback runs before the children see the down event, whether or not any child
        // consumes it.
        if (ev.isDown) {
            toolBarInteraction?.invoke()
        }
        return super.dispatchTouchEvent(ev)
    }

}
