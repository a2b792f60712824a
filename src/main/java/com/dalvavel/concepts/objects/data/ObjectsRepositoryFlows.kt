/*
 * Builds derived flows from repository state flows: a combined Boolean gate and the current pack's
 * search term.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.objects.model.details.PackViewItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

fun createPackEnabledPackStateFlow(canAccessObjects: StateFlow<Boolean>, isAccountLocked: StateFlow<Boolean>): Flow<Boolean> {
    // True only when objects are inaccessible and the account is locked, e.g. (false, true) gives
    // true.
    return combine(canAccessObjects, isAccountLocked, ::Pair).map { (hasObjects, isLocked) ->
        !hasObjects && isLocked
    }
}

fun packSearchFlow(currentState: StateFlow<PackViewItem?>): Flow<String> {
    // A null item or a null term yields an empty string.
    return (currentState.map { item ->
        item?.searchTerm ?: ""
    }).distinctUntilChanged()
}
