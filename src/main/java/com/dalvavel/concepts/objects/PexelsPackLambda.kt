package com.dalvavel.concepts.objects

/**
 * Builds the Pexels pack state from the page and the search field value; null while there is no page.
 */
val pexelsPackLambda: suspend (query: Int?, value: TextFieldValue) -> ImagesPackViewState?
    get() = { page, value ->
        page?.let { query ->
            ImagesPackViewState(query, value)
        }
    }
