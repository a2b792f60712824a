/*
 * Builds the map that FileSystemBusyStatesCombineFlow emits from each set of latest pairs.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector

// Emits the busy state of each file system as a map keyed by its source
suspend inline fun FileSystemBusyStatesCombineTransform(collector: FlowCollector<Map<ProjectSource, Boolean>>,
    array: Array<Pair<ProjectSource, Boolean>>) {
  // Sizes 0 and 1 use the compact empty and singleton maps; with a duplicate source, toMap keeps
  // the last pair.
  val map = when(array.size) {
    0 -> emptyMap<ProjectSource, Boolean>()
    1 -> {
      val pair = array[0]
      Collections.singletonMap(pair.first, pair.second)
    }
    else -> array.toMap()
  }
  return collector.emit(map)
}
