/*
 * Filters gallery change events against per-source busy flags, so only events from sources not
 * marked busy reach dispatch, and never the same id twice running.
 */
@file:JvmName("GalleryViewModelKt")

package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun Flow<GalleryRepository.ChangeEvent?>.updateEventsToDispatch(busyStates: Flow<Map<ProjectSource, Boolean>>): Flow<GalleryRepository.ChangeEvent> {
    return kotlinx.coroutines.flow.flow {
        // Held per collection, so each new collector starts with no remembered id.
        var lastDispatchedId: Any? = null
        // Drop events whose source is busy, then skip repeats of the last dispatched id.
        combine(this@updateEventsToDispatch, busyStates) { it: GalleryRepository.ChangeEvent?, busyStates: Map<ProjectSource, Boolean> ->
            if (it != null && busyStates[it.source] != true)
                return@combine it
            else
                return@combine null
        }.collect {
            // combine re-emits the latest event whenever the busy flags change, so this check
            // stops one event dispatching twice; an event held while its source was busy still
            // dispatches once the source frees up, if no newer event replaced it.
            if (it != null && it.id != lastDispatchedId) {
                lastDispatchedId = it.id
                emit(it)
            }
        }
    }
}
