/*
 * Requests navigation back to the list screen when false is emitted while the details screen is on
 * the view model's back stack.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

internal class BackNavigationCollector(
    private val viewModel: ObjectsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(hasImages: Boolean) {
        if (hasImages == false && viewModel.backStack.value.contains(Screen.Details)) {
            viewModel._navigateBack.tryEmit(BackTarget(Screen.List))
        }
    }
}
