/*
 * Runs an action after a delay in the view's coroutine scope, scheduling it only if the view is
 * currently attached to a window.
 */
package com.dalvavel.concepts.view.extensions

import android.view.View

import com.dalvavel.concepts.common.view.viewScope

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Attempts to run action after specified delay in view coroutine scope if view is still attached
 * */
fun View.delayed(action: () -> Unit, delayMillis: Long) {
    // Attachment is checked only when scheduling; nothing here checks it again before the action
    // runs.
    if (isAttachedToWindow) {
        viewScope.launch {
            delay(delayMillis.milliseconds)
            action()
        }
    }
}
