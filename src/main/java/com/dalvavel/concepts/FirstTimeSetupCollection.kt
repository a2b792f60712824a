/*
 * Collects the overlay's events into a setup event collector, suspending until the flow completes
 * or the caller is cancelled.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay

internal suspend fun CanvasFragment.collectFirstTimeSetupEvents(overlay: FirstTimeSetupOverlay) {
    overlay.events.collect(FirstTimeSetupEventCollector(this, overlay))
}
