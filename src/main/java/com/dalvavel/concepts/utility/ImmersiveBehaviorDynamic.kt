/*
 * Routes every ImmersiveBehavior callback to either an XR or a general implementation. The choice
 * is made on each call from the latest value of a Boolean flow. Both delegates are created up
 * front, and a coroutine in the activity's lifecycle scope keeps xrActive in step with the flow
 * while that scope lives. Because the choice is made at each call, a switch mid-session sends
 * later callbacks to the other delegate without replaying earlier ones such as onCreate.
 */
package com.dalvavel.concepts.utility

import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import com.dalvavel.concepts.common.utility.ImmersiveBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ImmersiveBehaviorDynamic(
    activity: AppCompatActivity,
    private val xrActiveFlow: Flow<Boolean>
) : ImmersiveBehavior {

    private val general = ImmersiveBehaviorGeneral(activity)
    private val xr = ImmersiveBehaviorXr()
    /**
     * Starts false, so any call made before the flow's first emission goes to the general
     * delegate.
     */
    private var xrActive = false

    init {
        // Collection runs in the activity's lifecycleScope, so it stops when that scope is
        // cancelled.
        activity.lifecycleScope.launch {
            xrActiveFlow.collect {
                xrActive = it
            }
        }
    }

    override fun onStartup() {
        if (xrActive) xr.onStartup() else general.onStartup()
    }

    override fun onCreate(activity: AppCompatActivity) {
        if (xrActive) xr.onCreate(activity) else general.onCreate(activity)
    }

    override fun onResume(displayLimited: Boolean) {
        if (xrActive) xr.onResume(displayLimited) else general.onResume(displayLimited)
    }

    override fun onActivityFocused(displayLimited: Boolean, fromActionBar: Boolean) {
        if (xrActive) xr.onActivityFocused(displayLimited, fromActionBar)
        else general.onActivityFocused(displayLimited, fromActionBar)
    }

    override fun onSystemUiVisibility(active: Boolean) {
        if (xrActive) xr.onSystemUiVisibility(active) else general.onSystemUiVisibility(active)
    }

    override fun onTouchDown(insideEditor: Boolean) {
        if (xrActive) xr.onTouchDown(insideEditor) else general.onTouchDown(insideEditor)
    }

    override fun onEnterCanvas() {
        if (xrActive) xr.onEnterCanvas() else general.onEnterCanvas()
    }

    override fun onExitCanvas() {
        if (xrActive) xr.onExitCanvas() else general.onExitCanvas()
    }

    override fun onMultiWindowModeChanged(enterMultiWindow: Boolean) {
        if (xrActive) xr.onMultiWindowModeChanged(enterMultiWindow)
        else general.onMultiWindowModeChanged(enterMultiWindow)
    }

    override fun onKeyboardClosed() {
        if (xrActive) xr.onKeyboardClosed() else general.onKeyboardClosed()
    }
}
