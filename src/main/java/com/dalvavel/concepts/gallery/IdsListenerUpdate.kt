package com.dalvavel.concepts.gallery

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that triggers an engine-result update.
 */
private class IdsListenerUpdate(
    private val repository: GalleryRepository,
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        // The scope is never used; the update runs in the calling coroutine.
        repository.updateEngineResults()
    }
}
