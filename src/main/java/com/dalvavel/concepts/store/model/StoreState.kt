/*
 * Pairs the store's current stage with its storefront state.
 */
package com.dalvavel.concepts.store.model

data class StoreState(
        val stage: StoreStage,
        val storeFrontState: StoreFrontState
) {
    /**
     * Read once at construction and left out of equals, hashCode and the copy parameters.
     */
    val nativeStore = storeFrontState.nativeStore
}
