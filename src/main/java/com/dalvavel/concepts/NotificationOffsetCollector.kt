/*
 * Passes each emitted Int straight to the notification view as its vertical offset.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

class NotificationOffsetCollector(private val activity: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.notificationView.updateVerticalOffset(value)
    }
}
