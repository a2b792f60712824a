/*
 * Sets the tool setup section's visibility to the negation of each emitted flag, so true leads to
 * visible(false) and false to visible(true).
 */
package com.dalvavel.concepts.view

import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class ToolSetupVisibilityCollector(
    private val workspace: DialogWorkspace
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        workspace.binding.toolSetupSection.visible(!value)
    }
}
