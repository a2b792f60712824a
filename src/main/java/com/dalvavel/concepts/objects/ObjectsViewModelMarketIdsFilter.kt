/*
 * For example, false with ids [a, b] gives [], and true gives [a, b] unchanged.
 */
package com.dalvavel.concepts.objects

/**
 * Passes the market ids on only while active, else an empty list.
 */
internal class ObjectsViewModelMarketIdsFilter {
    operator fun invoke(active: Boolean, marketIds: List<String>): List<String> = if (active) marketIds else emptyList()
}
