/*
 * Forwards each emitted value unchanged to the notification view, which uses it to update the
 * space for the header bar.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair as uy4

class NotificationHeaderCollector(private val activity: MainActivity) : FlowCollector<uy4<Int, Int>> {
    override suspend fun emit(value: uy4<Int, Int>) {
        activity.binding.notificationView.updateHeaderBarSpace(value)
    }
}
