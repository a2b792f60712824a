/*
 * Turns touch events on a drawing into tap, double-tap and long-press callbacks carrying that
 * drawing's id. Each event goes through onTouchEvent, which stores the id and forwards the event
 * to a TouchUpGestureDetector, whose listener reports to DrawingTouchEvents using the stored id.
 */
package com.dalvavel.concepts.gallery

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import com.dalvavel.concepts.common.TouchUpGestureDetector
import com.dalvavel.concepts.common.TouchUpOnGestureListener

class DrawingTouchListener(context: Context,
                           private val listener: DrawingTouchEvents) {

    private val imageGestureDetector: TouchUpGestureDetector

    /**
     * Uptime of the first up of a pending double-tap pair, or 0 when none is pending.
     */
    private var doubleTapTime: Long = 0
    /**
     * Set on every onTouchEvent call; each callback reports this latest id.
     */
    private lateinit var touchDrawingId: String

    init {
        imageGestureDetector = TouchUpGestureDetector(
            context,
            object : TouchUpOnGestureListener() {

                override fun onUp(e: MotionEvent) {
                }

                override fun onMultitouch(e: MotionEvent) {
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    listener.drawingLongTapped(touchDrawingId)
                }

                // Reports a double tap only when two double-tap up events arrive within two seconds.
                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    if (e.action == MotionEvent.ACTION_UP) {
                        val evTime = SystemClock.uptimeMillis()
                        // Example: an up at 50000 ms stores 50000; one at 51500 gives 1500, below
                        // 2000, so it reports and resets to 0.
                        if (evTime - doubleTapTime < 2000L) {
                            doubleTapTime = 0
                            listener.drawingDoubleTapped(touchDrawingId)
                        } else {
                            doubleTapTime = evTime
                        }
                    }
                    // The superclass result is returned whether or not a double tap was reported.
                    return super.onDoubleTapEvent(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    listener.drawingTapped(touchDrawingId)
                    return true
                }
            },
            null
        )
    }

    fun onTouchEvent(drawingId: String, e: MotionEvent): Boolean {
        touchDrawingId = drawingId
        return imageGestureDetector.onTouchEvent(e)
    }

    interface DrawingTouchEvents {
        fun drawingTapped(drawingId: String)
        fun drawingDoubleTapped(drawingId: String)
        fun drawingLongTapped(drawingId: String)
    }
}
