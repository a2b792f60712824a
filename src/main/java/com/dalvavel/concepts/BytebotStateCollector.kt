/*
 * Maps each bytebot state to its nullable enabled flag and emits that flag downstream. A null flag
 * is passed on as null.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.Bytebot
import kotlinx.coroutines.flow.FlowCollector

internal class BytebotStateCollector(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<Bytebot.BytebotState> {
  override suspend fun emit(value: Bytebot.BytebotState) {
    downstream.emit(value.enabled)
  }
}
