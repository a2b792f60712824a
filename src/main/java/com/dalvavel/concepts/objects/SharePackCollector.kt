/*
 * Requests back navigation to the share-pack screen whenever true is emitted, and ignores false
 * values.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

internal class SharePackCollector(
    private val viewModel: ObjectsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel._navigateBack.tryEmit(BackTarget(Screen.SharePack, true))
        }
    }
}
