/*
 * Zero-argument callback that sends UIEvent.ShowNamesInGridToggled through the uiEvent function it
 * captured.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

import com.dalvavel.concepts.objects.UIEvent

internal class ShowNamesInGridToggledCallback(
    private val uiEvent: (UIEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        uiEvent(UIEvent.ShowNamesInGridToggled)
    }
}
