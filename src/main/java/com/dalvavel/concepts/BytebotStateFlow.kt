/*
 * A cold Boolean? flow over a bytebot state source. Every collect starts a new collection of
 * source and converts each value through BytebotStateCollector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.Bytebot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BytebotStateFlow(
    private val source: Flow<Bytebot.BytebotState>
) : Flow<Boolean?> {
  override suspend fun collect(collector: FlowCollector<Boolean?>) {
    source.collect(BytebotStateCollector(collector))
  }
}
