/*
 * Extends GestureDetector's simple listener with two abstract MotionEvent callbacks, onUp and
 * onMultitouch, which subclasses must implement.
 */
package com.dalvavel.concepts.common

import android.view.GestureDetector
import android.view.MotionEvent

abstract class TouchUpOnGestureListener : GestureDetector.SimpleOnGestureListener() {

    abstract fun onUp(e: MotionEvent)

    abstract fun onMultitouch(e: MotionEvent)
}
