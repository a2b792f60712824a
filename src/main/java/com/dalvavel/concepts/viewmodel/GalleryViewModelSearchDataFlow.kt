/*
 * Passes a search state and pen-mode flag straight to uy4 and returns its result.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.model.SearchState
import kotlin.Pair as uy4

private suspend fun searchDataFlowTransform(searchState: SearchState, penMode: Boolean) =
    uy4(searchState, penMode)
