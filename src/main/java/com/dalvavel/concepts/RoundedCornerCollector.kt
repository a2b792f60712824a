/*
 * Passes each emitted value on as the UI controller's rounded-corner vertical padding; nothing
 * happens while uiController is null.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

class RoundedCornerCollector(private val fragment: CanvasFragment) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        fragment.uiController?.updateRoundedCornerVerticalPadding(value)
    }
}
