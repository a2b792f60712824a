package com.dalvavel.concepts.data

import android.content.Context

import kotlinx.coroutines.Job

class ClearDataAfterDelay {
    /**
     * Does nothing in this build and returns no job.
     */
    fun start(context: Context): Job? {
        // Callers get null, so they must handle the case where no job is scheduled.
        return null
    }
}
