package com.dalvavel.concepts.googledrive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

/**
 * Polls refreshAll every 10s while the scope is active.
 */
internal suspend fun pollRefresh(scope: CoroutineScope, indexer: GoogleDriveIndexer) {
    while (scope.isActive) {
        // Waits before each refresh, so the first refresh comes 10s after start.
        delay(10.seconds)
        indexer.refreshAll()
    }
}
