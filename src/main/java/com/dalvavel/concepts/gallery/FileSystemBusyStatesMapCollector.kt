/*
 * Tags each upstream value with a fixed source before forwarding it, for
 * FileSystemBusyStatesMapFlow.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.FlowCollector

class FileSystemBusyStatesMapCollector<T>(private val collector: FlowCollector<Pair<ProjectSource, Boolean>>, private val
    source: ProjectSource) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Values must be Booleans, or the cast throws.
    collector.emit(source to value as Boolean)
  }
}
