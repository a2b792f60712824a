/*
 * Builds an ImagesPackViewState only when a row index is present; otherwise returns null.
 */
package com.dalvavel.concepts.objects

class PexelsPackCombiner {
    suspend operator fun invoke(tempPackRowIndex: Int?, searchText: TextFieldValue) = tempPackRowIndex?.let {
        ImagesPackViewState(it, searchText)
    }
}
