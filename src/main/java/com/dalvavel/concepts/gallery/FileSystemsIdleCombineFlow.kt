/*
 * Combines the busy flags of several file systems into one flow that is true only while none is
 * busy, and is re-evaluated whenever any flag changes once all have emitted.
 */
package com.dalvavel.concepts.gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class FileSystemsIdleCombineFlow(private val flowArray: Array<out Flow<Boolean>>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) =
      combineTransform<Boolean, Boolean>(*flowArray) { array ->
        FileSystemsIdleCombineTransform(this, array)
      }.collect(collector)
}
