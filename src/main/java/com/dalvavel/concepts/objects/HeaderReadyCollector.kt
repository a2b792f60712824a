package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether or not the images header is ready for use, that is when it is expanded and the
 * terms have been accepted.
 */
class HeaderReadyCollector(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<ImagesHeader?> {

  override suspend fun emit(value: ImagesHeader?) {
    // A null header counts as not ready, so false is emitted rather than skipped.
    val isReady = value != null && value.expanded && value.termsAccepted
    downstream.emit(isReady)
  }
}
