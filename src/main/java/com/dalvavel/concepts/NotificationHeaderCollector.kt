/*
 * Forwards each emitted value unchanged to the notification view, which uses it to update the
 * space for the header bar.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector
import unnamed.uy4

class NotificationHeaderCollector(private val activity: MainActivity) : FlowCollector<uy4<*, *>> {
    override suspend fun emit(value: uy4<*, *>) {
        activity.binding.notificationView.updateHeaderBarSpace(value)
    }
}
