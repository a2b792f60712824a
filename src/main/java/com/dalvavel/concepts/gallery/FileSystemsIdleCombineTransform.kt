/*
 * Reduces the latest busy flags to one idle flag.
 */
package com.dalvavel.concepts.gallery

import kotlinx.coroutines.flow.FlowCollector

// Emits true only when no file system reports being busy
suspend inline fun FileSystemsIdleCombineTransform(collector: FlowCollector<Boolean>, array: Array<Boolean>) {
  // Empty input yields true, since none finds no match.
  val allIdle = array.none {
    it
  }
  return collector.emit(allIdle)
}
