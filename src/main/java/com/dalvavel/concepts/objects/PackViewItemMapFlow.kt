/*
 * Maps a flow of optional pack view items to booleans that are true whenever an item is present.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.details.PackViewItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PackViewItemMapFlow(private val source: Flow<PackViewItem?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PackViewItemCollector(collector))
    }
}
