package com.dalvavel.concepts.backup

/**
 * Schedules the background backup work: queue() starts it, stop() cancels it.
 */
interface BackupWorkerService {

    fun queue()

    fun stop()
}
