/*
 * The layer of on-canvas controls: it holds the tool wheel, the tool bar, the colour wheel and the
 * layers and precision panels (plus the selection menus added later) above the canvas. Touches
 * that land on the wheel go to the tool wheel touch listener; a drag that was started on a control
 * (toolWheelMoveStart, toolBarMoveStart, or a panel title) moves that control through
 * ControlsLayoutTouchHandler, which reports back through ControlsLayoutPositioning. The wheel's
 * position and corner go to ToolControlsState, the panels' sides to the canvas view model.
 */
package com.dalvavel.concepts.controls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.TouchUpGestureDetector
import com.dalvavel.concepts.common.isLeft
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.toolwheel.ToolControlsState
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchListener
import com.dalvavel.concepts.toolwheel.view.ToolBarView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.window.FoldControlsEffects
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class ControlsLayout(
    context: Context,
    private val canvasViewModel: CanvasViewModel,
    private val controlsViewModel: ControlsViewModel,
    private val foldControlsEffects: FoldControlsEffects,
    private val toolControlsState: ToolControlsState,
    private val toolWheelView: ToolWheelView,
    private val toolBarView: ToolBarView,
    private val colorWheelView: ColorWheelView,
    private val layersView: LayersView,
    private val precisionView: PrecisionMenuView,
    private val toolTypeToggleView: View?,
    private val headerBarBottom: Int
) : FrameLayout(context), ControlsLayoutTouchHandler.ControlsLayoutPositioning {

    private val toolWheelDiameter = resources.getDimensionPixelSize(R.dimen.tool_wheel_size)

    private val controlsTouchHandler = ControlsLayoutTouchHandler(this, toolWheelDiameter)

    private var toolWheelTouchListener: ToolWheelTouchListener? = null
    private var toolWheelGestures: TouchUpGestureDetector? = null
    // True while a touch sequence that began on the wheel is being handled.
    private var wheelTouch = false

    private var controlsEnabled = true
    private var selectedToolIndex: Int? = null
    private var flipped = false
    private var minimized = false

    // Wheel centre in this layout's coordinates, and the corner it is snapped to (null: free).
    private val wheelCenter = Point()
    private var wheelCorner: LayoutData.Corner? = null

    init {
        clipChildren = false
        for (view in listOf<View>(layersView, precisionView, toolBarView, toolWheelView, colorWheelView)) {
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        }
        // The colour wheel is drawn around the wheel centre in this layout's coordinates, where the
        // wheel's touches are tested, and keeps clear of the header itself: it spans the whole layout.
        colorWheelView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            .apply { topMargin = -headerBarBottom }
        setPadding(0, headerBarBottom, 0, 0)
        updateToolMode(toolControlsState.toolMode ?: LayoutData.ToolMode.ToolWheel)
    }

    fun setTouchHandler(listener: ToolWheelTouchListener) {
        toolWheelTouchListener = listener
        toolWheelGestures = TouchUpGestureDetector(context, listener, null)
    }

    fun addSelectionMenus(vararg menus: View) {
        for (menu in menus) {
            addView(menu, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Starts dragging the given floating menu (a panel title was dragged); the following moves of
     * the touch move it.
     */
    fun getPositionPath(menu: FloatingMenu) {
        controlsTouchHandler.setInControl(true, menu)
    }

    fun toolWheelMoveStart(x: Int, y: Int) {
        controlsTouchHandler.setInControl(true, FloatingMenu.ToolWheel, x, y)
    }

    fun toolBarMoveStart(x: Int, y: Int) {
        controlsTouchHandler.setInControl(true, FloatingMenu.ToolBar, x, y)
    }

    fun enableControls(enabled: Boolean) {
        controlsEnabled = enabled
    }

    fun setSelectedToolIndex(index: Int, fromWheel: Boolean) {
        selectedToolIndex = index
        // A slot picked elsewhere (tool bar, shortcut) is turned to face the screen when the wheel
        // sits in a corner.
        if (!fromWheel && wheelCorner != null && toolWheelView.isShown) {
            toolWheelView.rotateToSlot(index, width, height) {}
        }
    }

    fun updateToolMode(toolMode: LayoutData.ToolMode) {
        val wheel = toolMode == LayoutData.ToolMode.ToolWheel
        toolWheelView.visible(wheel)
        toolBarView.visible(!wheel)
        toolTypeToggleView?.isSelected = !wheel
    }

    fun setPanelVisibility(layersVisible: Boolean, precisionVisible: Boolean) {
        layersView.visible(layersVisible)
        precisionView.visible(precisionVisible)
    }

    fun showLayersContents(show: Boolean) = layersView.showContents(show)

    fun showPrecisionContents(show: Boolean) = precisionView.showContents(show)

    fun toggleLayersContent() = layersView.showContents(!layersView.contentsShown())

    fun togglePrecisionContent() = precisionView.showContents(!precisionView.contentsShown())

    /**
     * Closes open panel contents, as a tap on the canvas does.
     */
    fun collapseIfExpanded() {
        if (layersView.contentsShown()) layersView.showContents(false)
        if (precisionView.contentsShown()) precisionView.showContents(false)
    }

    fun layersCountChangedBy(delta: Int) {
        if (delta != 0) layersView.requestLayout()
    }

    /**
     * Keeps the wheel far enough from the screen edge for the options panel of the open brush
     * option to fit beside it. The wheel view hangs the panel towards the middle of the screen
     * (right of a wheel in the left half), reaching options_panel_width from the wheel centre.
     */
    fun adjustToolWheelPositionIfRequired(option: BrushOption) {
        if (option == BrushOption.None || wheelCorner != null || width == 0) return
        val reach = resources.getDimensionPixelSize(R.dimen.options_panel_width)
        val left = nearestCorner().isLeft()
        val x = when {
            !left && wheelCenter.x - reach < 0 -> reach
            left && wheelCenter.x + reach > width -> width - reach
            else -> return
        }
        toolWheelMoved(x, wheelCenter.y, null, true)
    }

    /**
     * Mirrors the controls to the other side of the screen.
     */
    fun flipControlsSides(isFlipped: Boolean) {
        if (flipped == isFlipped) return
        flipped = isFlipped
        for (view in listOf<View>(layersView, precisionView, toolBarView)) {
            view.x = (width - view.x - view.width).coerceAtLeast(0f)
        }
        layersView.setSide(!isFlipped)
        precisionView.setSide(!isFlipped)
        toolBarView.setSide(isFlipped, true)
        toolWheelMoved(width - wheelCenter.x, wheelCenter.y, wheelCorner?.let { flippedCorner(it) }, true)
    }

    private fun flippedCorner(corner: LayoutData.Corner): LayoutData.Corner = when (corner) {
        LayoutData.Corner.TopLeft -> LayoutData.Corner.TopRight
        LayoutData.Corner.TopRight -> LayoutData.Corner.TopLeft
        LayoutData.Corner.BottomLeft -> LayoutData.Corner.BottomRight
        LayoutData.Corner.BottomRight -> LayoutData.Corner.BottomLeft
        else -> corner
    }

    fun shutdown() {
        toolWheelTouchListener = null
        toolWheelGestures = null
        removeAllViews()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!controlsEnabled) return false
        if (controlsTouchHandler.inControl()) return true
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val listener = toolWheelTouchListener
            wheelTouch = listener != null &&
                (toolControlsState.isColorWheelOpen ||
                    listener.hitsToolWheel(ev.x.roundToInt(), ev.y.roundToInt()))
        }
        if (wheelTouch) {
            // Let the children (brush presets) see the touch first; the wheel's own gestures are
            // fed from here.
            if (toolWheelView.brushPresetsConsumeTouchAt(ev.x.roundToInt(), ev.y.roundToInt())) return false
            // A down taken here goes on to onTouchEvent, which feeds it; only a later event taken
            // from a child is fed here.
            if (ev.actionMasked != MotionEvent.ACTION_DOWN) toolWheelGestures?.onTouchEvent(ev)
            return true
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (controlsTouchHandler.inControl()) {
            controlsTouchHandler.onTouch(event)
            // The wheel also needs the end of the gesture to stop its long press.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                toolWheelGestures?.onTouchEvent(event)
                wheelTouch = false
            }
            return true
        }
        if (wheelTouch) {
            val handled = toolWheelGestures?.onTouchEvent(event) ?: false
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                wheelTouch = false
            }
            return handled || event.actionMasked != MotionEvent.ACTION_DOWN
        }
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (wheelCenter.x == 0 && wheelCenter.y == 0 && width > 0) {
            wheelCenter.set(toolWheelView.left + toolWheelView.width / 2, toolWheelView.top + toolWheelView.height / 2)
        }
        placeToolWheel()
        if (changed) {
            canvasViewModel.controlsLaidOut(changed)
            controlsViewModel.controlsLaidOut()
            // Controls that are not minimized report no corner: the layers and precision panels show their titles.
            if (!minimized) canvasViewModel.controlsMinimized(null, false)
        }
    }

    private fun placeToolWheel() {
        toolWheelView.positionChanged(wheelCenter.x, wheelCenter.y, nearestCorner(), wheelCorner)
        // The wheel is drawn drawnWheelCenterX from the view's left (the view widens beside it
        // while a brush option is open), which positionChanged sets for the wheel's side.
        toolWheelView.x = wheelCenter.x - toolWheelView.drawnWheelCenterX()
        toolWheelView.y = (wheelCenter.y - toolWheelView.height / 2).toFloat()
        toolWheelTouchListener?.setPosition(wheelCenter.x, wheelCenter.y)
    }

    private fun nearestCorner(): LayoutData.Corner {
        val left = wheelCenter.x < width / 2
        val top = wheelCenter.y < height / 2
        return when {
            left && top -> LayoutData.Corner.TopLeft
            !left && top -> LayoutData.Corner.TopRight
            left -> LayoutData.Corner.BottomLeft
            else -> LayoutData.Corner.BottomRight
        }
    }

    // ControlsLayoutTouchHandler.ControlsLayoutPositioning

    override fun controlsMinimized(minimized: Boolean) {
        this.minimized = true
        foldControlsEffects.userSetState(true)
        canvasViewModel.controlsMinimized(wheelCorner ?: nearestCorner(), minimized)
        for (view in listOf<View>(layersView, precisionView)) view.visible(false)
    }

    override fun controlsMaximized(maximized: Boolean) {
        this.minimized = false
        foldControlsEffects.userSetState(false)
        for (view in listOf<View>(layersView, precisionView)) view.visible(true)
        canvasViewModel.controlsMinimized(null, maximized)
        canvasViewModel.controlsVisible()
    }

    override fun toolWheelMoved(x: Int, y: Int, corner: LayoutData.Corner?, animate: Boolean) {
        wheelCenter.set(x, y)
        wheelCorner = corner
        toolControlsState.setCornered(corner)
        toolControlsState.updateToolWheelPosition(Point(x, y), corner ?: nearestCorner())
        placeToolWheel()
    }

    override fun toolWheelMoveEnded(complete: Boolean, animate: Boolean) {
        controlsTouchHandler.setInControl(false, FloatingMenu.ToolWheel)
    }

    override fun toolBarMoved(dx: Int, dy: Int, animate: Boolean) {
        toolBarView.x += dx
        toolBarView.y += dy
    }

    override fun toolBarMoveEnded(complete: Boolean, animate: Boolean) {
        controlsTouchHandler.setInControl(false, FloatingMenu.ToolBar)
        toolControlsState.updateToolBarPosition(cornerOf(toolBarView))
    }

    override fun layersMoved(dx: Int, dy: Int) {
        layersView.x += dx
        layersView.y += dy
    }

    override fun layersMoveEnded(complete: Boolean) {
        controlsTouchHandler.setInControl(false, FloatingMenu.Layers)
        canvasViewModel.layersPanelSideChanged(layersView.x + layersView.width / 2 > width / 2)
    }

    override fun precisionMoved(dx: Int, dy: Int) {
        precisionView.x += dx
        precisionView.y += dy
    }

    override fun precisionMoveEnded(complete: Boolean) {
        controlsTouchHandler.setInControl(false, FloatingMenu.Precision)
        canvasViewModel.precisionPanelSideChanged(precisionView.x + precisionView.width / 2 > width / 2)
    }

    private fun cornerOf(view: View): LayoutData.Corner {
        val left = view.x + view.width / 2 < width / 2
        val top = view.y + view.height / 2 < height / 2
        return when {
            left && top -> LayoutData.Corner.TopLeft
            !left && top -> LayoutData.Corner.TopRight
            left -> LayoutData.Corner.BottomLeft
            else -> LayoutData.Corner.BottomRight
        }
    }
}
