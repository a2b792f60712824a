/*
 * Forwards the value string of each TextFieldValue downstream, one emission per upstream value.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class QueryCollector(private val downstream: FlowCollector<String>) :
  FlowCollector<TextFieldValue> {

  override suspend fun emit(value: TextFieldValue) {
    downstream.emit(value.value)
  }
}
