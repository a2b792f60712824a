/*
 * Wraps the activity's notification action handling as a plain function object that views can
 * call.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.NotificationAction

internal class NotificationActionHandler(
    private val activity: MainActivity
) : (NotificationAction) -> Unit {
    override fun invoke(action: NotificationAction) {
        activity.handleNotificationAction(action)
    }

}
