/*
 * Handles a result change by refreshing engine results and returning what updateEngineResults
 * returns.
 */
package com.dalvavel.concepts.gallery

internal suspend fun GalleryRepository.handleResultChanged() =
    updateEngineResults()
