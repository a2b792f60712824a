/*
 * Forwards each emitted value unchanged to the notification view, which uses it to update the
 * space for the header bar.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

class NotificationHeaderCollector(private val activity: MainActivity) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        activity.binding.notificationView.updateHeaderBarSpace(value)
    }
}
