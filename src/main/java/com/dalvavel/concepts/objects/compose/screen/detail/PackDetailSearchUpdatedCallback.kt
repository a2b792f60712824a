/*
 * Forwards each search text change to uiEvent, wrapped as UIEvent.PackDetailSearchUpdated with the
 * query passed unchanged.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

import com.dalvavel.concepts.objects.UIEvent

internal class PackDetailSearchUpdatedCallback(
    private val uiEvent: (UIEvent) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        uiEvent(UIEvent.PackDetailSearchUpdated(query))
    }
}
