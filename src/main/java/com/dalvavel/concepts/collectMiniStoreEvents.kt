/*
 * Collects mini-store events from the reengagement view model into a MiniStoreEventCollector.
 */
package com.dalvavel.concepts

internal suspend fun collectMiniStoreEvents(activity: MainActivity) {
    activity.reengagementViewModel.miniStoreEvents.collect(
        MiniStoreEventCollector(
            activity
        )
    )
}
