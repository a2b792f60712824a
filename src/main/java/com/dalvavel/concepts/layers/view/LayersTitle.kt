/*
 * A text view used as the layers title. It turns raw touches into fling, tap and long-press
 * callbacks on an optional listener. All touch events go to one GestureDetector, whose callbacks
 * forward to the listener and do nothing while it is null. update() restyles the view for the side
 * it sits on. It sets the text colour, rebuilds the ripple background, and places a tinted layers
 * icon with matching padding.
 */
package com.dalvavel.concepts.layers.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.dalvavel.concepts.layers.R
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.layers.drawable.LayersBackground
import com.dalvavel.concepts.view.extensions.drawableSide
import com.dalvavel.concepts.view.extensions.sidedPadding

internal class LayersTitle(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {
    interface Listener {
        fun swiped(leftRight: Boolean)
        fun tapped()
        fun longPressed()
    }

    var listener: Listener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event is what lets the detector receive the rest of the gesture.
        // Without it, no fling, tap or long press would be reported.
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            // A negative horizontal velocity means a leftward fling, so it reports true; any
            // rightward or zero-velocity fling reports false.
            listener?.swiped(velocityX < 0)
            return true
        }

        override fun onLongPress(e: MotionEvent?) {
            super.onLongPress(e)
            listener?.longPressed()
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            listener?.tapped()
            return true
        }
    })

    /**
     * Every touch goes only to the detector, so the text view's own touch handling never runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Pass right as true for the right-hand side. It goes to LayersBackground as its side flag, so
     * with true the left corners are rounded, and it also chooses the icon side and padding order.
     */
    fun update(right: Boolean, tintColor: Int, textureBitmap: Bitmap?, useLightText: Boolean) {
        val textColor = context.getColor(if (useLightText) CommonR.color.white else CommonR.color.black)
        setTextColor(textColor)
        val context = context
        background = LayersBackground(context, right, tintColor, textureBitmap)
        // If the icon cannot be loaded, the icon placement and padding change are skipped, but the
        // text colour and background are still applied.
        context.getDrawable(CommonR.drawable.ic_menu_layers)?.apply {
            // The icon is tinted with the same colour as the text, so both switch together between
            // light and dark.
            setTint(textColor)
            this@LayersTitle.drawableSide(right, this)
            val paddingStart = context.resources.getDimensionPixelSize(R.dimen.section_title_background_padding_start)
            val paddingEnd = context.resources.getDimensionPixelSize(R.dimen.section_title_background_padding_end)
            // The start and end paddings are passed together with the side flag, which decides how
            // they are applied for the current side.
            this@LayersTitle.sidedPadding(right, paddingStart, paddingEnd)
        }
    }
}
