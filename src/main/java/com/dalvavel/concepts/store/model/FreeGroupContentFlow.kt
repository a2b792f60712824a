/*
 * Wraps each upstream Pricing in a StoreGroupContent whose static part is
 * StoreViewModel.freePageStatic, emitting one item per pricing value.
 */
package com.dalvavel.concepts.store.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FreeGroupContentFlow(private val upstream: Flow<Pricing>) : Flow<StoreGroupContent> {
    override suspend fun collect(collector: FlowCollector<StoreGroupContent>) {
        upstream.collect { pricing ->
            collector.emit(StoreGroupContent(StoreViewModel.freePageStatic, pricing))
        }
    }
}
