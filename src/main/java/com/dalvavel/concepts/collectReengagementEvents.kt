/*
 * Collects reengagement events into a ReengagementEventCollector, which gets the given app event
 * along with the activity.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.AppViewModel

internal suspend fun collectReengagementEvents(
    activity: MainActivity,
    appEvent: AppViewModel.Event
) {
    activity.reengagementViewModel.eventsFlow.collect(
        ReengagementEventCollector(
            activity,
            appEvent
        )
    )
}
