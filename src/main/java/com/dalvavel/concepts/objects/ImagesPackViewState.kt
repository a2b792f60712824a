/*
 * Holds a page number that starts at 1 and a search query that starts empty.
 */
package com.dalvavel.concepts.objects

data class ImagesPackViewState(
    val page: Int = 1,
    val searchQuery: TextFieldValue = TextFieldValue("", false)
)
