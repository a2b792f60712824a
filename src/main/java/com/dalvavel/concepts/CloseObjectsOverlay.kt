/*
 * Acts as a suspending action that waits briefly, then closes the Objects overlay through the
 * fragment's overlays view model.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.layout.Overlay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class CloseObjectsOverlay(private val fragment: CanvasFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(50.milliseconds)

        fragment.overlaysViewModel.close(Overlay.Objects)
    }
}
