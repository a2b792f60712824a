/*
 * Mirrors the loading manager's state on screen. While any task is active, it shows the loading
 * overlay, which blocks input only for blocking states. It also shows a progress notification with
 * the state's message or a default loading text, plus the progress value when one is present. When
 * no tasks remain, it hides the overlay, and hides the notification only if that notification is
 * showing progress.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controller.LoadingManager
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(private val activity: MainActivity) :
    FlowCollector<LoadingManager.State> {
    override suspend fun emit(value: LoadingManager.State) {
        val hasTasks = value.activeTasks > 0
        val cancelAction = value.cancelAction
        val messageResId = value.messageResId
        val progress = value.progress
        val notifyBrowser = value.isBlocking
        // Tapping cancel goes through the loading manager rather than the state's own action
        val onCancelAction: (() -> Unit)? =
            if (cancelAction != null) ({ cancelLoading(activity) }) else null

        if (hasTasks) {
            activity.binding.loadingOverlay.show(
                animated = true, isBlocking = notifyBrowser
            )
            val message = messageResId?.let { activity.getString(it) }
                ?: activity.getString(R.string.browser_loading)
            // Cancel text exists only when a cancel action does; for example, a null cancelAction
            // gives no button text and no tap handler.
            val closeText = onCancelAction?.let { activity.getString(R.string.dialog_cancel) }
            activity.binding.notificationView.showProgress(
                message = message,
                actionTitle = closeText,
                headerBarSpace = activity.headerBar.centerGap(),
                action = onCancelAction
            )
            progress?.let { activity.binding.notificationView.setProgressIndicator(it) }
        } else {
            activity.binding.loadingOverlay.hide(animated = true)
            // The check means that a notification showing something other than progress stays on
            // screen.
            if (activity.binding.notificationView.isShowingProgress) {
                activity.binding.notificationView.hide()
            }
        }
    }

    companion object {
        private fun cancelLoading(activity: MainActivity) {
            activity.loadingManager.cancel()
        }
    }
}
