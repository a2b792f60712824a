/*
 * Maps each nullable SubscribeElementState to whether it is present and sends that Boolean
 * downstream.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.ui.SubscribeElementState
import kotlinx.coroutines.flow.FlowCollector

class SubscribeElementStateMapCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<SubscribeElementState?> {
    override suspend fun emit(value: SubscribeElementState?) {
        // Null becomes false, and any state becomes true.
        downstream.emit(value != null)
    }
}
