package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow as cb2
import kotlinx.coroutines.flow.FlowCollector as eb2

class HeaderReadyFlow(private val upstream: cb2<ImagesHeader?>) : cb2<Boolean> {

  /**
   * Each collect call subscribes to upstream anew and maps every header to a ready flag.
   */
  override suspend fun collect(collector: eb2<Boolean>) {
    upstream.collect(HeaderReadyCollector(collector))
  }

}
