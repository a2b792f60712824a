/*
 * Turns a stream of booleans into starting and stopping a background refresh loop. The running Job
 * is kept in a shared reference so that later emissions can see it.
 */
package com.dalvavel.concepts.googledrive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Collector for startPolling. Starts or cancels a polling Job based on the
 * emitted boolean.
 */
internal class StartPollingCollector(
    private val timerJob: Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val scope: CoroutineScope,
    private val indexer: GoogleDriveIndexer
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // A true that arrives while a poll is still active is ignored, so repeated trues do
            // not start a second loop.
            if (timerJob.element?.isActive != true) {
                timerJob.element = scope.launch { pollRefresh(this, indexer) }
            }
        } else {
            timerJob.element?.cancel()
            timerJob.element = null
        }
    }
}
