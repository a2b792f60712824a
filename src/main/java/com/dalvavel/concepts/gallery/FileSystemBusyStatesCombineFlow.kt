/*
 * Merges per-source busy flows into one flow of maps; nothing is emitted until every flow has
 * produced a value, then each new value re-emits the latest pairs.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class FileSystemBusyStatesCombineFlow(private val flowArray: Array<out Flow<Pair<ProjectSource, Boolean>>>) :
    Flow<Map<ProjectSource, Boolean>> {
  /**
   * Every collect subscribes to all flows anew.
   */
  override suspend fun collect(collector: FlowCollector<Map<ProjectSource, Boolean>>) =
      combineTransform<Pair<ProjectSource, Boolean>, Map<ProjectSource, Boolean>>(*flowArray) { array ->
        FileSystemBusyStatesCombineTransform(this, array)
      }.collect(collector)
}
