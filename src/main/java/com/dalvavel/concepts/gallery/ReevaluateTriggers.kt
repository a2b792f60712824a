package com.dalvavel.concepts.gallery

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend block that emits a single `Unit` from the flow builder.
 */
private class ReevaluateTriggers {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // Exactly one emission per invocation; no other value is emitted.
        collector.emit(Unit)
    }
}
