/*
 * Turns pinch gestures into a value within valueRange, keeping an internal scale factor clamped to
 * scaleRange and converting between the two ranges through asProgress and asValue. Touch events
 * feed a ScaleGestureDetector. Its listener multiplies the factor by each gesture step, lets
 * onScaled accept or reject the converted value, and passes the final value to onScaleEnded when
 * the gesture stops. updateScale sets the factor from an outside value without calling either
 * callback.
 */
package com.dalvavel.concepts

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.annotation.VisibleForTesting
import com.dalvavel.concepts.extensions.asProgress
import com.dalvavel.concepts.extensions.asValue
import com.dalvavel.concepts.extensions.bounded
import kotlin.ranges.ClosedRange

class PinchZoomTouchHandler(
    context: Context,
    private val onScaled: (Float) -> Boolean,
    private val onScaleEnded: (Float) -> Unit,
    private val scaleRange: ClosedFloatingPointRange<Float>,
    private val valueRange: ClosedFloatingPointRange<Float> = scaleRange,
    initialValue: Float = valueRange.start
) {
    private fun Float.toScale() = asProgress(valueRange).asValue(scaleRange)
    private fun Float.toValue() = asProgress(scaleRange).asValue(valueRange)

    private val scaleFactor: Float get() = _scaleFactor
    private var _scaleFactor = initialValue.toScale()

    private val scaleListener = object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleEvent(detector.scaleFactor)
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector) = true

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            onScaleEnded(scaleFactor.toValue())
        }
    }

    private val scaleGestureDetector = ScaleGestureDetector(context, scaleListener).apply {
        // Only two-finger pinches change the scale, because stylus scaling and quick-scale
        // gestures are turned off.
        isStylusScaleEnabled = false
        isQuickScaleEnabled = false
    }

    fun onTouch(event: MotionEvent) = scaleGestureDetector.onTouchEvent(event).let { pinching() }
    fun pinching() = scaleGestureDetector.isInProgress

    @VisibleForTesting
    internal fun scaleEvent(scaledBy: Float) {
        val previous = _scaleFactor
        _scaleFactor *= scaledBy
        _scaleFactor = _scaleFactor.bounded(scaleRange.start, scaleRange.endInclusive)
        // Revert when the listener rejects the new value
        if (!onScaled(scaleFactor.toValue())) {
            _scaleFactor = previous
        }
    }

    fun updateScale(value: Float) {
        _scaleFactor = value.toScale()
    }
}
