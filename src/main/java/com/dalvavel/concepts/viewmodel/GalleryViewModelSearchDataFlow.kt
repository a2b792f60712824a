/*
 * Passes a search state and pen-mode flag straight to Pair and returns its result.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.model.SearchState

private suspend fun searchDataFlowTransform(searchState: SearchState, penMode: Boolean) =
    Pair(searchState, penMode)
