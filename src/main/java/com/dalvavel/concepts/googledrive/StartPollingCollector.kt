package com.dalvavel.concepts.googledrive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.CollectorHolder

/**
 * Collector for startPolling. Starts or cancels a polling Job based on the
 * emitted boolean.
 */
internal class StartPollingCollector(
    private val timerJob: CollectorHolder,
    private val scope: CoroutineScope,
    private val indexer: GoogleDriveIndexer
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Launches only when no job is active, so repeated true values never start a second
            // poller.
            if (timerJob.job?.isActive != true) {
                timerJob.job = scope.launch { pollRefresh(this, indexer) }
            }
        } else {
            timerJob.job?.cancel()
            // Cleared after cancel; a later true then launches a new job.
            timerJob.job = null
        }
    }
}
