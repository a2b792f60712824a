/*
 * Extension helpers for pack view state and image search errors: one replaces a state's search
 * term, the other maps an error type to a string resource.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState
import com.dalvavel.concepts.objects.R

fun CanvasLibraryPackViewElementState.copy(searchTerm: String? = null): CanvasLibraryPackViewElementState {
    // A Loading state carries no term, so the argument is ignored and a fresh Loading is returned.
    return when (this) {
        is CanvasLibraryPackViewElementState.Loading -> CanvasLibraryPackViewElementState.Loading()
        is CanvasLibraryPackViewElementState.Loaded -> {
            // Passing null keeps the existing term rather than clearing it.
            copy(
                searchTerm = searchTerm ?: this.searchTerm
            )
        }
    }
}

/**
 * The when covers all three error types with no else branch, so adding a type requires a new
 * resource mapping here.
 */
fun ImagesDataSource.SearchResults.Error.messageResId(): Int = when (error) {
    ImagesDataSource.SearchResults.Error.ErrorType.TooManyRequests -> R.string.errors_images_search_toomanyrequests
    ImagesDataSource.SearchResults.Error.ErrorType.Auth -> R.string.errors_images_search_auth
    ImagesDataSource.SearchResults.Error.ErrorType.Unknown -> R.string.errors_images_search_unknown
}
