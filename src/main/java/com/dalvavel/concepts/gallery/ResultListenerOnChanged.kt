package com.dalvavel.concepts.gallery

/**
 * Updates the engine search results when the result listener reports a change.
 */
private class ResultListenerOnChanged(private val repository: GalleryRepository) {
    /**
     * Runs on every reported change, with no filtering of its own.
     */
    suspend fun updateResults() {
        repository.updateEngineResults()
    }
}
