/*
 * Draws a rotatable tool wheel from a ToolWheelDrawable and hosts two child views, the brush
 * presets panel and the selected-colour swatch, which are placed over the wheel. Layout position
 * updates decide handedness, which mirrors the scale pivot, the wheel's drawn centre and the
 * children's gravity. Every angle change goes through the angle setter into both the drawable and
 * ToolWheelGeometry, so drawing and hit-testing stay in step. Most brush-option calls are
 * forwarded to the presets view, and touch, hover and accessibility picks report back through the
 * toolWheelInteraction callback and the Events given to setEvents.
 */
package com.dalvavel.concepts.toolwheel.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.dalvavel.concepts.animator.SpringInterpolator
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.isLeft
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.ToolView
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushOptionsPresetListener
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBrushOptionsPresetsView
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBrushOptionsView
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView
import com.dalvavel.concepts.toolwheel.drawable.ToolWheelDrawable
import com.dalvavel.concepts.toolwheel.geometry.ToolWheelGeometry
import com.dalvavel.concepts.toolwheel.geometry.angleDegrees
import com.dalvavel.concepts.toolwheel.geometry.checkedDegrees
import com.dalvavel.concepts.toolwheel.geometry.shortestRoute
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler
import com.dalvavel.concepts.view.extensions.fade
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.isDown
import com.dalvavel.concepts.view.extensions.scale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.core.view.ViewCompat

/**
 * Both constructor views become children of this layout in init and get fixed ids there.
 */
class ToolWheelView(
    context: Context,
    icons: ToolIcons,
    private val brushPresetsView: ToolWheelBrushPresetsView,
    private val selectedColorView: SelectedColorView
) : FrameLayout(context), ToolWheelPositioning,
    ToolView,
    ToolBrushOptionsView,
    ToolBrushOptionsPresetsView {

    companion object {
        val ToolWheelScaleRange = 1.0f..1.5f
    }

    /**
     * Runs before the later init block adds the two views as children, so they already carry their
     * ids when added.
     */
    init {
        id = R.id.toolWheelView
        brushPresetsView.id = R.id.toolWheelBrushOptionsView
        selectedColorView.id = R.id.toolWheelSelectedColorView
    }

    private val optionsPanelWidth = context.resources.getDimensionPixelSize(
        R.dimen.options_panel_width
    )
    private val optionsWheelSize = context.resources.getDimensionPixelSize(
        R.dimen.options_wheel_size
    )

    /**
     * x is the panel width used when a brush option is open; y is the square side of the presets
     * view when no option is open.
     */
    private val brushOptionsSize = Point(
        optionsPanelWidth,
        optionsWheelSize
    )

    private val selectedColorSize = resources.getDimensionPixelSize(
        R.dimen.selected_color_size
    )

    /**
     * Set from corner.isLeft in positionChanged, so a wheel in a left corner counts as
     * right-handed and is drawn against the view's left edge.
     */
    private var rightHanded = true
    private var brushOption: BrushOption = BrushOption.None

    /**
     * onMeasure reaches the same width whether or not this is null; only brushOption changes it.
     */
    private var cornered: LayoutData.Corner? = null

    /**
     * Receives slot choices made through the accessibility helper.
     */
    private var events: ToolWheelTouchHandler.Events? = null
    /**
     * Called on every touch down, on touchIntercepted and on accessibility slot picks, before the
     * event is handled further.
     */
    private var toolWheelInteraction: (() -> Unit)? = null

    private val toolWheelSize: Float

    private val toolWheelGeometry: ToolWheelGeometry

    private val toolWheelDrawable: ToolWheelDrawable

    /**
     * The value is passed through checkedDegrees, then pushed to both the drawable and the
     * geometry so the drawn slots and hit-testing use the same angle.
     */
    var angle: Float = 0f
        set(value) {
            field = checkedDegrees(value)

            toolWheelDrawable.angle = field
            toolWheelGeometry.setAngle(field)
        }

    private val accessibilityHelper: ToolWheelAccessibilityHelper

    private val toolWheelAnimation: ToolWheelAnimation

    init {
        val brushOptionsRadius = resources.getDimension(R.dimen.options_wheel_size) / 2f

        // FrameLayout skips onDraw by default; without this the wheel drawable would never be
        // painted.
        setWillNotDraw(false)

        toolWheelSize = resources.getDimension(R.dimen.tool_wheel_size)
        val wheelRadiusPx = toolWheelSize / 2f

        toolWheelGeometry = ToolWheelGeometry(brushOptionsRadius, wheelRadiusPx)

        toolWheelDrawable = ToolWheelDrawable(
            context,
            toolWheelGeometry,
            icons
        ).apply {
            // Makes the drawable's invalidations reach invalidateDrawable below, which redraws the
            // view.
            setCallback(this@ToolWheelView)
        }

        toolWheelDrawable.setRightHanded(rightHanded)

        // Bounds are centred on the origin, and onDraw translates the canvas to the wheel centre.
        // For toolWheelSize 200 the bounds are -100..100 on both axes.
        toolWheelDrawable.setBounds(
            -wheelRadiusPx.roundToInt(),
            -wheelRadiusPx.roundToInt(),
            wheelRadiusPx.roundToInt(),
            wheelRadiusPx.roundToInt()
        )

        accessibilityHelper = ToolWheelAccessibilityHelper(
            this@ToolWheelView,
            toolWheelGeometry,
            { slot: Int ->
                toolWheelInteraction?.invoke()
                events?.toolSlotChosen(slot)
            }
        )
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper)

        // Width is still 0 here, so the left-handed pivot is only correct after onSizeChanged runs
        // this again.
        updateScalePivotPoint()

        setOnHoverListener(HandHover(context))

        // The wheel is drawn inside 1.1x its size; both child views are centred on it.
        val brushOptionsMargin = (toolWheelSize * 1.1f / 2f - brushOptionsSize.y / 2).roundToInt()
        // Example: toolWheelSize 200 and a brushOptionsSize.y of 80 give 220 / 2 - 40 = 70 px on
        // every side; the child's height is the Int halved before the subtraction.
        val selectedColorMargin = (toolWheelSize * 1.1f / 2f - selectedColorSize / 2).roundToInt()

        // Starts square; updateBrushOptionsLayoutParams later widens it when a brush option is
        // open.
        val brushOptionsParams = LayoutParams(
            brushOptionsSize.y,
            brushOptionsSize.y
        ).also {
            it.setMargins(
                brushOptionsMargin,
                brushOptionsMargin,
                brushOptionsMargin,
                brushOptionsMargin
            )
        }

        addView(brushPresetsView, brushOptionsParams)

        val selectedColorParams = LayoutParams(
            selectedColorSize,
            selectedColorSize
        ).also {
            it.setMargins(
                selectedColorMargin,
                selectedColorMargin,
                selectedColorMargin,
                selectedColorMargin
            )
        }

        addView(selectedColorView, selectedColorParams)

        toolWheelAnimation = ToolWheelAnimation(this, selectedColorView)
    }

    /**
     * Puts the pivot on the wheel centre so scaling grows the wheel in place rather than from the
     * view's corner. Example: toolWheelSize 200 gives 110; a left-handed view 410 wide gets pivotX
     * 300.
     */
    private fun updateScalePivotPoint() {
        val m = 1.1f

        // m is margin, then divide by two.
        val wheelDrawnDiameterPx = (toolWheelSize * m).roundToInt() / 2f

        pivotX = if (rightHanded) {
            wheelDrawnDiameterPx
        } else {
            width - wheelDrawnDiameterPx
        }

        pivotY = wheelDrawnDiameterPx
    }

    /**
     * Mutates the child's existing LayoutParams in place; setActiveOption follows this with
     * requestLayout.
     */
    private fun updateBrushOptionsLayoutParams() {
        fun width(): Int {
            return if (brushOption == BrushOption.None) {
                brushOptionsSize.y
            } else {
                // Example: panel width 300 and wheel size 80 give 300 + 40 = 340 px.
                brushOptionsSize.x + (brushOptionsSize.y / 2)
            }
        }

        val layoutParams =
            brushPresetsView.layoutParams as FrameLayout.LayoutParams

        layoutParams.width = width()

        // The panel hangs off the same side as the wheel, which is the left for right-handed
        // layouts.
        layoutParams.gravity = when (rightHanded) {
            true -> Gravity.TOP or Gravity.LEFT
            false -> Gravity.TOP or Gravity.RIGHT
        }
    }

    private fun updateSelectedColorLayoutParams() {
        val layoutParams =
            selectedColorView.layoutParams as FrameLayout.LayoutParams

        layoutParams.gravity = when (rightHanded) {
            true -> Gravity.TOP or Gravity.LEFT
            false -> Gravity.TOP or Gravity.RIGHT
        }
    }

    /**
     * Half the rounded 1.1x wheel size, used as the wheel centre's y and as its distance from the
     * near side edge.
     */
    private fun wheelMargin(): Float {
        return (toolWheelSize * 1.1f).roundToInt() / 2f
    }

    /**
     * rightHanded must be updated before the three update calls, since each of them reads it.
     */
    override fun positionChanged(x: Int, y: Int, corner: LayoutData.Corner, cornered: LayoutData.Corner?) {
        position.set(x, y)

        brushPresetsView.positionChanged(x, y, corner, cornered)

        this.cornered = cornered

        rightHanded = corner.isLeft()

        updateScalePivotPoint()
        updateBrushOptionsLayoutParams()
        updateSelectedColorLayoutParams()

        toolWheelDrawable.setRightHanded(rightHanded)

        invalidate()
    }

    /**
     * Returned by centerPosition as this same instance, so holders of it see later positionChanged
     * updates.
     */
    private val position = Point()

    fun touchIntercepted() {
        toolWheelInteraction?.invoke()
    }

    fun centerPosition(): Point {
        return position
    }

    fun toolWheelGeometry(): ToolWheelGeometry {
        return toolWheelGeometry
    }

    /**
     * Maps the presets view's hit rect through this view's transform (scale about the pivot) and
     * then by left/top into parent coordinates. The result is always false while the panel is not
     * shown.
     */
    fun brushPresetsConsumeTouchAt(x: Int, y: Int): Boolean {
        brushPresetsView.getHitRect(presetsHitRect)

        presetsHitRectInParent.set(presetsHitRect)
        matrix.mapRect(presetsHitRectInParent)
        presetsHitRectInParent.offset(
            left.toFloat(),
            top.toFloat()
        )

        return if (brushPresetsView.shown()) {
            presetsHitRectInParent.contains(x.toFloat(), y.toFloat())
        } else {
            false
        }
    }

    /**
     * The argument named duration is used as the target of scale() and as endScale for the presets
     * view. The fade takes 600 ms and hides the view when it finishes.
     */
    fun hideSlots(duration: Float) {
        scale(duration)
        alpha = 1f
        fade(0f, 600L) { hidden(true) }
        brushPresetsView.animateShrink(endScale = duration)
        toolWheelDrawable.hideSlots()
    }

    /**
     * Alpha is reset to 0 and the view unhidden first, so the 800 ms fade always starts from
     * invisible.
     */
    fun showSlots() {
        alpha = 0f
        hidden(false)
        fade(1f, 800L)
        brushPresetsView.animateGrow(1f)
        toolWheelDrawable.showSlots()
    }

    override fun setUndoRedoState(
        undoAvailableArg: Boolean,
        redoAvailableArg: Boolean
    ) {
        toolWheelDrawable.setUndoRedoState(undoAvailableArg, redoAvailableArg)
    }

    /**
     * When attached, showing runs inside viewScope while hiding happens at once. Before attachment
     * the wheel is made visible and shown directly.
     */
    fun setActive(active: Boolean) {
        if (isAttachedToWindow) {
            when {
                active -> viewScope.launch {
                    this@ToolWheelView.hidden(false)
                    toolWheelAnimation.show()
                }
                else -> hidden(true)
            }
        } else {
            hidden(false)
            toolWheelAnimation.show()
        }
    }

    private var rotationAnimator: ValueAnimator? = null

    /**
     * Animates along the shortest route to the given angle and returns the end angle.
     */
    private fun animateToolWheelAngle(
        newAngleWheel: Float,
        endAction: (() -> Unit)? = null
    ): Float {
        // shortestRoute gives a start and end pair. Each animation frame goes through the angle
        // setter, and the returned end angle is that pair's end, not the raw argument.
        val (absCurrentAngle, absNewAngle) = shortestRoute(angle, newAngleWheel)

        rotationAnimator?.cancel()

        val animator = ValueAnimator.ofFloat(absCurrentAngle, absNewAngle).apply {
            addUpdateListener { animator -> angle = animator.animatedValue as Float }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)

                        endAction?.invoke()
                    }
                }
            )

            interpolator = SpringInterpolator()
            duration = 250L
        }.also {
            rotationAnimator = it
            it.start()
        }

        return absNewAngle
    }

    /**
     * The slot's angle in the wheel frame is subtracted from the wheel-to-centre angle, so the
     * slot ends up facing the parent centre. Example: a slot at 90 and a screen angle of 30
     * animate towards -60.
     */
    fun rotateToSlot(
        index: Int,
        graphicX: Int,
        graphicY: Int,
        onCompletion: () -> Unit
    ) {
        val slotRotationWheel = toolWheelGeometry.toolAngle(index)
        val currentAngleScreen = angleToCenterOfScreen(
            graphicX = graphicX,
            graphicY = graphicY
        )

        val additionalAngle = currentAngleScreen - slotRotationWheel
        animateToolWheelAngle(newAngleWheel = additionalAngle, endAction = onCompletion)
    }

    fun resetRotation() {
        // Animate back to zero.
        animateToolWheelAngle(0f)
    }

    /**
     * The left-handed pivot depends on width, so it must be recomputed whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScalePivotPoint()
    }

    /**
     * Super is called first, and its result is then replaced. Example: toolWheelSize 200 gives
     * 220; with a brush option open and a 300 px panel, the width is 110 + 300 = 410, while the
     * height stays 220.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val size = (toolWheelSize * 1.1f).roundToInt()

        val width = when {
            cornered != null && brushOption !== BrushOption.None -> {
                size / 2 + brushOptionsSize.x
            }
            cornered != null -> size
            cornered == null && brushOption !== BrushOption.None -> {
                size / 2 + brushOptionsSize.x
            }
            else -> size
        }

        val height = size

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val margin = wheelMargin()
        val centerX = drawnWheelCenterX()

        // save/restore keeps the translation from reaching the children, which are drawn after
        // onDraw.
        canvas.save()
        canvas.translate(
            centerX,
            margin
        )
        toolWheelDrawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Example: width 410 with margin 110 gives 300 when left-handed and 110 when right-handed.
     */
    fun drawnWheelCenterX(): Float {
        return wheelMargin().run {
            if (!rightHanded) {
                width - this
            } else {
                this
            }
        }
    }

    /**
     * The drawable's hover highlight is updated before the accessibility helper gets the event.
     * The result is true if either that helper or the default handling consumes it.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // Offsets from the drawn wheel centre; they are multiplied by the view's scale
        // before hit-testing the slices.
        val x = (event.x - drawnWheelCenterX())
        val y = (event.y - wheelMargin())

        fun underCursor(): Int? {
            // Return null so that when the cursor changes from on to off the
            // currently highlighted slice is removed.
            if (event.action == MotionEvent.ACTION_HOVER_EXIT) {
                return null
            }

            return toolWheelGeometry.toolHit(
                localX = (x * scaleX).roundToInt(),
                localY = (y * scaleY).roundToInt()
            )?.sliceIndex
        }

        // On hover exit this becomes null, which clears the highlight.
        toolWheelDrawable.setHoveredTool(underCursor())

        return accessibilityHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)
    }

    /**
     * The interaction callback fires on down before children see the event; the dispatch result is
     * unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.isDown) {
            toolWheelInteraction?.invoke()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Example: toolWheelSize 200 at scaleX 1.5 gives round(1.5 * 100 * 1.1) = 165.
     */
    fun visibleRadius(): Int {
        val wheelRadius = toolWheelSize / 2f

        return (scaleX * wheelRadius * 1.1f).roundToInt()
    }

    override fun setThemeColors(tintColors: TintColors, useLightIcons: Boolean) {
        toolWheelDrawable.setSlotColors(
            bgColor = tintColors.backgroundColor,
            lineColor = tintColors.borderColor,
            useLightText = useLightIcons
        )

        // The presets view receives the inverted flag.
        brushPresetsView.setThemeColors(tintColors, !useLightIcons)
    }

    override fun setSliderMarkers(markers: List<Float>) {
        brushPresetsView.setSliderMarkers(markers)
    }

    override fun setStrokeOpacity(value: String) {
        brushPresetsView.setStrokeOpacity(value)
    }

    override fun setSliderPosition(position: Float?) {
        brushPresetsView.setSliderPosition(position)
    }

    override fun setPresetValues(values: List<String>) {
        brushPresetsView.setPresetValues(values)
    }

    override fun setPresetValue(entryIndex: Int, value: String) {
        brushPresetsView.setPresetValue(entryIndex, value)
    }

    /**
     * This and the next field are reused by brushPresetsConsumeTouchAt, so no rectangle is
     * allocated per check.
     */
    private val presetsHitRect = Rect()

    private val presetsHitRectInParent = RectF()

    override fun setPresetSelected(index: Int?) {
        brushPresetsView.setPresetSelected(index)
    }

    override fun clearPresetInTextEntryMode() {
        brushPresetsView.clearPresetInTextEntryMode()
    }

    override fun setOptionsStates(opacity: Boolean, rate: Boolean, smooth: Boolean) {
        brushPresetsView.setOptionsStates(opacity, rate, smooth)
    }

    override fun setStrokeWidth(value: String) {
        brushPresetsView.setStrokeWidth(value)
    }

    override fun setActiveColor(@ColorInt value: Int) {
        selectedColorView.setColor(value)
    }

    /**
     * brushOption is stored before the layout param update and requestLayout, because both width()
     * and onMeasure read it.
     */
    override fun setActiveOption(option: BrushOption) {
        brushPresetsView.setActiveOption(option)

        brushOption = option

        updateBrushOptionsLayoutParams()

        requestLayout()
    }

    override fun setStrokeSmoothing(value: String) {
        brushPresetsView.setStrokeSmoothing(value)
    }

    override fun startSliderMove() {
        brushPresetsView.startSliderMove()
    }

    override fun moveSliderBy(dx: Float) {
        brushPresetsView.moveSliderBy(dx = dx)
    }

    override fun endSliderMove() {
        brushPresetsView.endSliderMove()
    }

    override fun updateToolSlots(
        slots: List<ToolBarSlotStateUI>,
        selectedIndex: Int?
    ) {
        toolWheelDrawable.setToolSlots(slots)
        // A missing selection is passed on as -1.
        toolWheelDrawable.setSelectedToolIndex(selectedIndex ?: -1)
    }

    /**
     * A square of side 2 * visibleRadius around the view centre, in parent coordinates. The
     * default argument allocates a new Rect, so pass one in to reuse it. Example: left 0, width
     * 220, top 0, height 220 and radius 165 give -55..275 on both axes.
     */
    fun visibleRect(out: Rect = Rect()): Rect {
        out.set(
            left + width / 2,
            top + height / 2,
            left + width / 2,
            top + height / 2
        )

        val radius = visibleRadius()

        out.left -= radius
        out.top -= radius
        out.right += radius
        out.bottom += radius

        return out
    }

    /**
     * Wires the presets view directly, so these calls do not pass through this view.
     */
    fun setupOptions(listener: BrushOptionsPresetListener, interaction: () -> Unit) {
        brushPresetsView.listener = listener
        brushPresetsView.brushOptionsInteraction = interaction
    }

    /**
     * The base method only redraws for drawables the view itself knows about, so the wheel
     * drawable needs this explicit invalidate.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)

        invalidate()
    }

    override fun toolWheelInteraction(toolWheelInteraction: () -> Unit) {
        this.toolWheelInteraction = toolWheelInteraction
    }

    /**
     * graphicX and graphicY are full parent sizes that are halved to find the centre. Example:
     * 1000 by 800 with position (200, 100) gives an offset of (300, 300) before angleDegrees.
     */
    override fun angleToCenterOfScreen(graphicX: Int, graphicY: Int): Float {
        // Remap to the center of the parent.
        val parentCenterX = graphicX / 2f
        val parentCenterY = graphicY / 2f

        // And then get the offset from the view to the center of the parent.
        val offsetXInParent = parentCenterX - position.x
        val offsetYInParent = parentCenterY - position.y

        return angleDegrees(offsetXInParent, offsetYInParent)
    }

    override fun showPresetInTextEntryMode(index: Int) {
        brushPresetsView.showPresetInTextEntryMode(index)
    }

    /**
     * Used only by the accessibility helper's slot callback in this class.
     */
    override fun setEvents(events: ToolWheelTouchHandler.Events) {
        this.events = events
    }
}
