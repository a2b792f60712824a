/*
 * Runs one coroutine per id that collects that id's flow and passes each state to onState; bind
 * replaces an id's running job, unbind cancels one, cleanup cancels all.
 */
package com.dalvavel.concepts.core.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowBinder<Id, State>(
    private val scope: CoroutineScope,
    private val idsProvider: (Int) -> Id,
    private val flowProvider: (Id) -> Flow<State>,
    private val onState: (Id, State) -> Unit
) {

    private val activeJobs: MutableMap<Id, Job> = mutableMapOf()

    fun bind(position: Int) {
        val id = idsProvider(position)
        // Cancelling first means that rebinding an id, or two positions resolving to the same id,
        // never leaves two collectors alive.
        activeJobs[id]?.cancel()
        activeJobs[id] = scope.launch {
            flowProvider(id).collect {
                onState(id, it)
            }
        }
    }

    fun cleanup() {
        activeJobs.values.forEach { it.cancel() }
        activeJobs.clear()
    }

    fun unbind(position: Int) {
        val id = idsProvider(position)
        activeJobs[id]?.cancel()
        activeJobs.remove(id)
    }

}
