/*
 * Passes each notification event to the notification view, along with an action handler, a
 * toast-dismiss callback and the header bar's center gap, then marks the event consumed in the
 * notifications view model.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NotificationEventCollector(
    private val activity: MainActivity
) : FlowCollector<NotificationsViewModel.NotificationEvent> {
    override suspend fun emit(event: NotificationsViewModel.NotificationEvent) {
        // Only breadcrumb events are logged; the view still receives every event.
        if (event.isBreadcrumb) {
            Timber.i("event: " + event.breadcrumbMessage())
        }
        activity.binding.notificationView.handleEvent(
            event,
            NotificationActionHandler(activity),
            { activity.appViewModel.fireToastDismiss() },
            activity.headerBar.centerGap()
        )
        activity.notificationsViewModel.notificationEventConsumed(event)
    }

}
