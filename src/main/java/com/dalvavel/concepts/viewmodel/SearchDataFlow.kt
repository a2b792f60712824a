/*
 * Bundles a search state and a boolean flag into one pair.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.model.SearchState
import kotlin.Pair

internal suspend fun searchDataFlow(state: SearchState, flag: Boolean) = Pair(state, flag)
