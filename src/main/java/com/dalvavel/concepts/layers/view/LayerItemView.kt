/*
 * A single row in a layers list. It inflates its content into itself and sends single and double
 * taps on the background to a TapListener, passing the view's tag as the position. It mirrors its
 * horizontal layout to one side or the other through a ConstraintSet. While dragged it zooms
 * slightly and later shrinks back. The cached side, compact and name values let repeated identical
 * layout calls return early. The tag must hold an Int and setTapListener must run before the first
 * tap arrives.
 */
package com.dalvavel.concepts.layers.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.drawable.RoundRectColorDrawable
import com.dalvavel.concepts.layers.R
import com.dalvavel.concepts.layers.databinding.LayersItemViewContentBinding
import com.dalvavel.concepts.layers.drawable.LayerItemBackground
import com.dalvavel.concepts.view.extensions.centerPosition
import com.dalvavel.concepts.view.extensions.clearHorz
import com.dalvavel.concepts.view.extensions.connectToParentHorz
import com.dalvavel.concepts.view.extensions.connectToSiblingHorz
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible

import kotlin.math.roundToInt

class LayerItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Milliseconds, shared by the zoom-in in showAsDragged and the zoom-out in resetScale.
         */
        private const val ZoomDuration = 100.toLong()
        /**
         * Dragged rows are drawn 5.5% larger on both axes.
         */
        private const val ZoomScale = 1.055f
    }

    class GestureListener(private val onTapped: () -> Unit, private val onDoubleTapped: () -> Unit): GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true here makes the background's touch listener return true on ACTION_DOWN, so
         * the rest of the gesture keeps reaching the detector.
         */
        override fun onDown(e: MotionEvent) = true

        /**
         * This callback receives the down, move and up events of the second tap, so acting only on
         * ACTION_UP reports each double tap once.
         */
        override fun onDoubleTapEvent(event: MotionEvent): Boolean {
            return if (event.action == MotionEvent.ACTION_UP) {
                onDoubleTapped()
                true
            }

            else {
                super.onDoubleTapEvent(event)
            }
        }

        /**
         * The detector also calls this for the first tap of a double tap, so a double tap reports
         * onTapped before onDoubleTapped.
         */
        override fun onSingleTapUp(e: MotionEvent) = onTapped().let { true }
    }

    interface TapListener {
        fun onTapped(position: Int)
        fun onDoubleTapped(position: Int)
    }

    private val binding = LayersItemViewContentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The same value serves as vertical padding and as the gap between the preview and its
     * neighbours in setContainerProperties.
     */
    private val padding = context.resources.getDimensionPixelSize(R.dimen.layer_item_gap)
    private val radius = context.resources.getDimension(R.dimen.layer_item_background_corner_radius)
    private val defaultMargin: Int
    private val gestureDetector: GestureDetector
    /**
     * All three start as null, so the first setContainerProperties call never matches and always
     * applies a layout.
     */
    private var compact: Boolean? = null
    private var name: String? = null
    private var side: Boolean? = null
    /**
     * A tap that arrives before setTapListener throws, because the property is still
     * uninitialised.
     */
    private lateinit var tapListener: TapListener
    // Same instance for posting and removing, so a pending reset can be cancelled
    private val resetScaleRunnable = Runnable { resetScale() }

    val backgroundView = binding.backgroundView
    val layerDetailsContainer = binding.layerDetailsContainer
    val layerName = binding.layerName
    val layerOpacity = binding.layerOpacity
    val layerPreviewFrame = binding.layerPreviewFrame
    val visibilityButton = binding.visibilityButton

    init {
        setPadding(0, padding, 0, padding)
        binding.lockedIcon.hidden(true)
        binding.backgroundView.setOnHoverListener(HandHover(context))
        defaultMargin = context.resources.getDimensionPixelSize(R.dimen.layer_item_margin)
        gestureDetector = GestureDetector(context, GestureListener(this::onTapped, this::onDoubleTapped))
        // Only touches on the background are fed to the detector, so taps on the other children
        // are not reported.
        backgroundView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    private fun onDoubleTapped() {
        // The tag is cast directly, so a missing or non-Int tag throws here.
        tapListener.onDoubleTapped(getTag() as Int)
    }

    private fun onTapped() {
        tapListener.onTapped(getTag() as Int)
    }

    private fun resetScale() {
        // Cancelling first stops a running zoom-in from competing with this zoom-out.
        animate().cancel()
        animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(ZoomDuration)
            .start()
    }

    /**
     * Derived from the icon state that showGridIcon and setThumbnail set, not stored separately.
     */
    val isGridLayer: Boolean
         get() = binding.layerGridIcon.visibility == View.VISIBLE

    override fun onDetachedFromWindow() {
        // Drops a reset still pending from resetDragged, so it does not run after the view leaves
        // the window.
        removeCallbacks(resetScaleRunnable)
        super.onDetachedFromWindow()
    }

    fun resetDragged() {
        // The shrink back starts 50 ms later. The same runnable instance is posted here and
        // removed on detach.
        val delay = 50.toLong()
        postDelayed(resetScaleRunnable, delay)
    }

    fun setBackgroundTint(colors: TintColors, color: Int) {
        binding.backgroundView.background = LayerItemBackground.INSTANCE.create(context, colors)
        val foregroundColor = colors.foregroundColor
        // OR-ing in 0xFF000000 forces the alpha byte to opaque. For example, 0x80112233 becomes
        // 0xFF112233.
        binding.layerPreview.background = RoundRectColorDrawable(color or 0xFF000000.toInt(), radius, true, true)
        binding.layerName.setTextColor(foregroundColor)
        binding.layerOpacity.setTextColor(foregroundColor)
        binding.containsSelection.setTintColor(foregroundColor)
        binding.visibilityButton.setForegroundColor(foregroundColor)
        binding.visibilityButton.setBackgroundEffect(colors.backgroundColor, colors.borderColor)
        binding.lockedIcon.setTintColor(foregroundColor)
        binding.focusedIcon.setTintColor(foregroundColor)
    }

    fun setContainerProperties(newSide: Boolean, newCompact: Boolean, newName: String) {
        val sameSide = side == newSide
        val sameCompact = compact == newCompact
        val sameName = name == newName
        // Skips rebuilding the constraints and padding when side, compact and name all match the
        // last call.
        if (sameSide && sameCompact && sameName) {
            return
        }

        side = newSide
        compact = newCompact
        name = newName

        // Side true aligns the name and opacity text toward the end, false toward the start.
        val gravity = if (newSide) Gravity.END else Gravity.START
        (binding.layerName.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        (binding.layerOpacity.layoutParams as LinearLayout.LayoutParams).gravity = gravity

        // Clones the current constraints and clears the horizontal ones for the five views. It
        // then chains them: locked icon at a parent edge, visibility button, preview after a
        // padding gap, then the details container. Flipping newSide mirrors the whole chain.
        with (ConstraintSet()) {
            clone(this@LayerItemView)
            clearHorz(
                R.id.lockedIcon,
                R.id.visibilityButton,
                R.id.layerPreview,
                R.id.layerDetailsContainer,
                R.id.backgroundView
            )
            connectToParentHorz(
                newSide,
                R.id.lockedIcon,
                0
            )
            connectToSiblingHorz(
                newSide,
                R.id.visibilityButton,
                R.id.lockedIcon,
                0
            )
            connectToSiblingHorz(
                newSide,
                R.id.layerPreview,
                R.id.visibilityButton,
                padding
            )
            // The details container's outer edge is pinned to the parent edge opposite the chain's
            // start.
            connectToParentHorz(
                !newSide,
                R.id.layerDetailsContainer
            )
            // A compact row drops the gap between the preview and the details.
            connectToSiblingHorz(
                newSide,
                R.id.layerDetailsContainer,
                R.id.layerPreview,
                if (newCompact) 0 else padding
            )
            // The background is stretched from the preview's outer edge to the details container's
            // outer edge, so it covers both.
            if (newSide) {
                connect(R.id.backgroundView, ConstraintSet.END, R.id.layerPreview, ConstraintSet.END)
                connect(R.id.backgroundView, ConstraintSet.START, R.id.layerDetailsContainer, ConstraintSet.START)
            }
            else {
                connect(R.id.backgroundView, ConstraintSet.END, R.id.layerDetailsContainer, ConstraintSet.END)
                connect(R.id.backgroundView, ConstraintSet.START, R.id.layerPreview, ConstraintSet.START)
            }
            // With both horizontal edges constrained, a bias of 1 pushes the details toward the
            // end and 0 toward the start, matching the text gravity.
            getConstraint(R.id.layerDetailsContainer).layout.horizontalBias = if (newSide) 1f else 0f
            applyTo(this@LayerItemView)
        }

        var baseMargin = defaultMargin

        if (!newCompact) {
            // A non-compact margin grows by 10% per name character. For example, a default of 20
            // with a 5-character name gives (1 + 0.5) × 20 = 30.
            baseMargin = ((1 + newName.length / 10f) * baseMargin).toInt()
        }

        // The margin goes on the start side when side is true, otherwise on the end side. Vertical
        // padding is kept.
        if (newSide) {
            setPadding(baseMargin, paddingTop, 0, paddingBottom)
        }
        else {
            setPadding(0, paddingTop, baseMargin, paddingBottom)
        }
    }

    fun setContainsSelection(value: Boolean) {
        binding.containsSelection.visible(value)
    }

    fun setContentAlpha(value: Float) {
        binding.layerDetailsContainer.alpha = value
        binding.backgroundView.alpha = value
        binding.layerPreviewFrame.alpha = value
        // Maps 0–1 to the 0–255 image alpha range; for example, 1.0 gives 255.
        binding.visibilityButton.imageAlpha = (value * 255f).roundToInt()
    }

    fun setFocusedLayer(value: Boolean) {
        binding.focusedIcon.hidden(!value)
    }

    fun setLocked(value: Boolean) {
        binding.lockedIcon.hidden(!value)
    }

    fun setState(state: LayerActiveState, containsSelection: Boolean, isLastPreviewed: Boolean, previewCount: Int) {
        isSelected = state == LayerActiveState.Active
        // The highlight is suppressed for grid layers, which depends on showGridIcon having
        // already run for this row.
        binding.backgroundView.setHighlighted(!isGridLayer && containsSelection)
        binding.layerPreviewFrame.setState(state, isLastPreviewed, previewCount)
        binding.layerName.typeface = if (state == LayerActiveState.Active) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setTapListener(listener: TapListener) {
        tapListener = listener
    }

    fun setThumbnail(bitmap: Bitmap?) {
        // Both icons are hidden even when bitmap is null; in that case the previous preview image
        // stays.
        binding.layerGridIcon.visible(false)
        binding.layerMeasurementIcon.visible(false)

        if (bitmap != null) {
            binding.layerPreview.setImageBitmap(bitmap)
        }
    }

    fun showAsDragged() {
        // Zooming around the visibility button's centre keeps that point fixed while the row
        // grows.
        pivotX = binding.visibilityButton.centerPosition().x.toFloat()
        animate().cancel()
        animate()
            .scaleX(ZoomScale)
            .scaleY(ZoomScale)
            .setDuration(ZoomDuration)
            .start()
    }

    /**
     * The grid and measurement icons are mutually exclusive. Each show method hides the other one.
     */
    fun showGridIcon(tint: Int, bitmap: Bitmap) {
        binding.layerPreview.setImageBitmap(bitmap)
        binding.layerMeasurementIcon.visible(false)
        binding.layerGridIcon.visible(true)
        binding.layerGridIcon.setTintColor(tint)
    }

    fun showMeasurementIcon(tint: Int, bitmap: Bitmap) {
        binding.layerPreview.setImageBitmap(bitmap)
        binding.layerMeasurementIcon.visible(true)
        binding.layerMeasurementIcon.setTintColor(tint)
        binding.layerGridIcon.visible(false)
    }
}
