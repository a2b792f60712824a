/*
 * Turns a flow of nullable headers into a flow of readiness flags.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeaderReadyFlow(private val upstream: Flow<ImagesHeader?>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each upstream value yields one Boolean, so a null header emits false rather than being
    // skipped.
    upstream.collect(HeaderReadyCollector(collector))
  }

}
