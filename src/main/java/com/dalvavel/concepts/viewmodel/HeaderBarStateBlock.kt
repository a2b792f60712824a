/*
 * Builds the gallery header bar state by passing the loading flag, the location title and both
 * editability flags unchanged into GalleryViewModel.HeaderBarState.
 */
package com.dalvavel.concepts.viewmodel

internal fun buildHeaderBarState(
    isLoading: Boolean,
    locationTitle: String,
    drawingsAreEditable: Boolean,
    projectsAreEditable: Boolean,
): GalleryViewModel.HeaderBarState {
    return GalleryViewModel.HeaderBarState(
        drawingsAreEditable = drawingsAreEditable,
        isLoading = isLoading,
        locationTitle = locationTitle,
        projectsAreEditable = projectsAreEditable,
    )
}
