/*
 * Shows a loading overlay that can also block touches behind a dimmed background. show and hide
 * keep isShowing and lastIsBlocking, and both touch overrides return true only while the overlay
 * is blocking and visible. Once attached, it collects themeFlow to choose the dim color and
 * repaints if it is showing in blocking mode. init hides it without animation, so it starts GONE.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.di.CurrentTheme
import com.dalvavel.concepts.view.extensions.showHide
import kotlinx.coroutines.flow.Flow

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : Hilt_LoadingView(context, attrs) {

    @CurrentTheme
    lateinit var themeFlow: Flow<Boolean>

    private var dimColor = 0

    private var isShowing = false
    private var lastIsBlocking = false

    init {
        isFocusable = false
        hide(animated = false)
    }

    fun hide(animated: Boolean = true) {
        isShowing = false
        // Clearing the blocking flag here makes both touch handlers return false at once.
        lastIsBlocking = false
        if (animated) {
            showHide(false)
        } else {
            visibility = GONE
        }
    }

    fun show(animated: Boolean = true, isBlocking: Boolean = false) {
        // A repeat call in the same mode does nothing, but a change of mode while showing goes on,
        // e.g. show(isBlocking = false) then show(isBlocking = true) switches from transparent to
        // dimColor.
        if (isShowing && isBlocking == lastIsBlocking) return
        lastIsBlocking = isBlocking
        isShowing = true
        // dimColor stays 0 until themeFlow first emits.
        setBackgroundColor(if (isBlocking) dimColor else Color.TRANSPARENT)

        if (animated) {
            showHide(true)
        } else {
            visibility = VISIBLE
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true takes events away from the children while blocking.
        return lastIsBlocking && visibility == VISIBLE // absorb input events while blocking
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return lastIsBlocking && visibility == VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewScope.launchWithStackTrace {
            themeFlow.collect {
                // A true theme value picks the first color; the background is only repainted while
                // showing in blocking mode.
                dimColor = if (it) 0x20000000 else 0x20ffffff.toInt()
                if (isShowing && lastIsBlocking) {
                    setBackgroundColor(dimColor)
                }
            }
        }
    }
}
