package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector as eb2

class QueryCollector(private val downstream: eb2<String>) :
  eb2<TextFieldValue> {

  override suspend fun emit(value: TextFieldValue) {
    // Only the text is forwarded; the rest of the field value is dropped.
    downstream.emit(value.value)
  }
}
