package com.dalvavel.concepts.store.model

/**
 * A combiner for the active group flow. Prefers the first page and falls back to the second one.
 */

internal object ActiveGroupCombiner {
    suspend operator fun invoke(activityPage: StorePage?, subscriptionPage: StorePage?): StorePage? {
        // The activity page always wins; the result is null only when both inputs are null.
        return activityPage ?: subscriptionPage
    }
}
