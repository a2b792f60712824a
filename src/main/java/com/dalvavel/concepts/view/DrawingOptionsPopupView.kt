/*
 * Hosts a floating options panel for one drawing inside a full-size touch-through layer. show()
 * stores the drawing id, enables or disables duplicate, and places the panel with its bottom edge
 * at the given point and x clamped within the margins, then fades it in. hide() fades it out only
 * while visible. Copy and delete taps forward the stored id to the listener, which the outer view
 * just passes through to the inner panel.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.DrawingOptionsPopupContentBinding
import com.dalvavel.concepts.view.extensions.hidden
import kotlin.math.max
import kotlin.math.min

class DrawingOptionsPopupView(context: Context) : TouchThroughFrameLayout(context) {
    private val drawingOptionsView = DrawingOptionsView(context)
    private val popupMargin = resources.getDimensionPixelSize(R.dimen.drawing_options_popup_margin)

    /**
     * Stored on the inner panel, because its buttons are what handle the taps.
     */
    var listener: DrawingOptionsListener? get() = drawingOptionsView.listener
        set(value) { drawingOptionsView.listener = value  }

    init {
        addView(drawingOptionsView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        drawingOptionsView.elevation = context.resources.getDimension(R.dimen.popup_elevation)
        // Starts hidden, so the first show() is what makes it appear.
        drawingOptionsView.hidden(true)
        // The base class's dismiss callback is routed to hide(), so the fade-out runs.
        setDismissListener { hide() }
    }

    fun hide() {
        // Skipping when not visible avoids running a fade-out on a panel that is already hidden.
        if (drawingOptionsView.visibility == View.VISIBLE) {
            val transition = TransitionInflater.from(context).inflateTransition(R.transition.popup_out)
            transition.duration = 100L
            TransitionManager.beginDelayedTransition(drawingOptionsView, transition)
            drawingOptionsView.hidden(true)
        }
    }

    /**
     * Any resize of the layer closes the popup, so it never stays at a position computed for the
     * old size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // if the size changed dismiss the popup.
        dismiss()
    }

    /**
     * Returns the last measured width, so it stays 0 until the panel has been measured.
     */
    fun popupWidth(): Int {
        return drawingOptionsView.measuredWidth
    }

    fun show(drawingId: String, hideDuplicate: Boolean, popUpPosition: Point) {
        drawingOptionsView.apply {
            this.drawingId = drawingId
            hideDuplicate(hideDuplicate)
        }
        // Clamps x to the range popupMargin to width minus panel width minus popupMargin. With
        // width 1000, panel 200 and margin 16, x 900 becomes 784, x 5 becomes 16 and x 300 stays
        // 300.
        val maxX = min(width - drawingOptionsView.width - popupMargin, max(popupMargin, popUpPosition.x))
        (drawingOptionsView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            maxX, popUpPosition.y - drawingOptionsView.height,
            0, 0)
        // The new margins only take effect after another layout pass.
        drawingOptionsView.requestLayout()
        val transition = TransitionInflater.from(context).inflateTransition(R.transition.popup_in)
        transition.duration = 100L
        TransitionManager.beginDelayedTransition(drawingOptionsView, transition)
        drawingOptionsView.hidden(false)
    }

    class DrawingOptionsView(context: Context) : ConstraintLayout(context) {
        var listener: DrawingOptionsListener? = null
        private val binding = DrawingOptionsPopupContentBinding.inflate(LayoutInflater.from(context), this)
        var drawingId = ""

        init {
            clipToOutline = true
            setBackgroundResource(R.drawable.selection_options_popup_background)
            binding.apply {
                // The id is read at tap time, so it is the one set by the latest show().
                copyBtn.setOnClickListener { listener?.duplicateDrawing(drawingId) }
                deleteBtn.setOnClickListener { listener?.deleteDrawing(drawingId) }
            }
        }

        /**
         * Disables the copy button instead of removing it, so the layout keeps its size.
         */
        fun hideDuplicate(hide: Boolean) {
            binding.copyBtn.isEnabled = !hide
        }
    }

    interface DrawingOptionsListener {
        fun duplicateDrawing(drawingId: String)
        fun deleteDrawing(drawingId: String)
    }
}
