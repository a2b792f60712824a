/*
 * Zero-argument callback that sends UIEvent.PackDetailSearchCleared to the uiEvent function it was
 * built with.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

import com.dalvavel.concepts.objects.UIEvent

internal class PackDetailSearchClearedCallback(
    private val uiEvent: (UIEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        uiEvent(UIEvent.PackDetailSearchCleared)
    }
}
