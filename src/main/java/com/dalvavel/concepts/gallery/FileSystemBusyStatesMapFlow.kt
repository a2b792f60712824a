/*
 * Adapts a flow of busy flags into a flow of (source, flag) pairs, so that several file systems'
 * states can be combined and still told apart.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FileSystemBusyStatesMapFlow<T>(private val upstream: Flow<T>, private val source: ProjectSource) :
    Flow<Pair<ProjectSource, Boolean>> {
  override suspend fun collect(collector: FlowCollector<Pair<ProjectSource, Boolean>>) =
      upstream.collect(FileSystemBusyStatesMapCollector(collector, source))
}
