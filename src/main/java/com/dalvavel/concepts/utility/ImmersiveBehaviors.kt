package com.dalvavel.concepts.utility

import androidx.appcompat.app.AppCompatActivity
import com.dalvavel.concepts.common.utility.ImmersiveBehavior

/**
 * Full screen everywhere: the system bars are hidden at start, on resume, on focus, after the
 * keyboard closes and on a touch, and shown while the app shares the screen in multi-window mode.
 */
class ImmersiveBehaviorGeneral(private var activity: AppCompatActivity) : ImmersiveBehavior {

    private var inMultiWindowMode = activity.isInMultiWindowMode

    private fun hide() {
        if (!inMultiWindowMode) hideSystemUi(activity)
    }

    override fun onCreate(mainActivity: AppCompatActivity) {
        activity = mainActivity
        inMultiWindowMode = mainActivity.isInMultiWindowMode
        hide()
    }

    override fun onResume(inCanvas: Boolean) = hide()

    override fun onActivityFocused(focused: Boolean, inCanvas: Boolean) {
        if (focused) hide()
    }

    override fun onKeyboardClosed() = hide()

    override fun onEnterCanvas() = hide()

    override fun onExitCanvas() = hide()

    override fun onTouchDown(inGallery: Boolean) = hide()

    override fun onStartup() = hide()

    override fun onMultiWindowModeChanged(inMultiWindowMode: Boolean) {
        this.inMultiWindowMode = inMultiWindowMode
        if (inMultiWindowMode) showSystemUi(activity) else hideSystemUi(activity)
    }

    override fun onSystemUiVisibility(visible: Boolean) {
        if (visible) hide()
    }
}

/**
 * For the Samsung Galaxy Tab S3, whose pen input misbehaves while the bars are hidden: the
 * system bars stay shown.
 */
class ImmersiveBehaviorTabS3(private var activity: AppCompatActivity) : ImmersiveBehavior {

    override fun onCreate(mainActivity: AppCompatActivity) {
        activity = mainActivity
        showSystemUi(mainActivity)
    }

    override fun onResume(inCanvas: Boolean) = showSystemUi(activity)

    override fun onActivityFocused(focused: Boolean, inCanvas: Boolean) {
    }

    override fun onKeyboardClosed() {
    }

    override fun onEnterCanvas() {
    }

    override fun onExitCanvas() {
    }

    override fun onTouchDown(inGallery: Boolean) {
    }

    override fun onStartup() = showSystemUi(activity)

    override fun onMultiWindowModeChanged(inMultiWindowMode: Boolean) {
    }

    override fun onSystemUiVisibility(visible: Boolean) {
    }
}

/** In the spatial (XR) mode the app runs in panels without system bars: nothing to do. */
class ImmersiveBehaviorXr : ImmersiveBehavior {
    override fun onCreate(mainActivity: AppCompatActivity) {
    }

    override fun onResume(inCanvas: Boolean) {
    }

    override fun onActivityFocused(focused: Boolean, inCanvas: Boolean) {
    }

    override fun onKeyboardClosed() {
    }

    override fun onEnterCanvas() {
    }

    override fun onExitCanvas() {
    }

    override fun onTouchDown(inGallery: Boolean) {
    }

    override fun onStartup() {
    }

    override fun onMultiWindowModeChanged(inMultiWindowMode: Boolean) {
    }

    override fun onSystemUiVisibility(visible: Boolean) {
    }
}
