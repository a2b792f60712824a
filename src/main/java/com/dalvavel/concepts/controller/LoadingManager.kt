/*
 * Tracks overlapping loading tasks in one observable state for a loading overlay. Each
 * startLoading increments the count and merges its options; stopLoading decrements, and the last
 * stop or a cancel resets everything to defaults.
 */
package com.dalvavel.concepts.controller

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

class LoadingManager {

    data class State(
        val activeTasks: Int = 0,
        val cancelAction: (() -> Unit)? = null,
        @StringRes val messageResId: Int? = null,
        val progress: Int? = null,
        val isBlocking: Boolean = false,
    )

    private val _state = MutableStateFlow(State())
    val overlayState: StateFlow<State> = _state

    fun startLoading(
        cancelAction: (() -> Unit)? = null,
        @StringRes messageResId: Int? = null,
        blocking: Boolean = false,
    ) {
        _state.update { state ->
            state.copy(
                activeTasks = state.activeTasks + 1,
                cancelAction = cancelAction ?: state.cancelAction,
                messageResId = messageResId ?: state.messageResId,
                // once any active task is blocking, the overlay stays blocking until reset
                isBlocking = blocking || state.isBlocking,
                progress = null
            )
        }
    }

    fun stopLoading() {
        _state.update { state ->
            if (state.activeTasks > 1) {
                state.copy(activeTasks = state.activeTasks - 1)
            } else {
                State()
            }
        }
    }

    fun updateProgress(progress: Int) {
        _state.update { it.copy(progress = progress) }
    }

    fun cancel() {
        // reset the state first, then run the cancel action that was registered
        val action = _state.getAndUpdate { State() }.cancelAction
        action?.invoke()
    }
}
