/*
 * Turns each optional pack view item into a boolean that tells downstream whether an item is
 * present.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.details.PackViewItem
import kotlinx.coroutines.flow.FlowCollector

class PackViewItemCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<PackViewItem?> {
    override suspend fun emit(value: PackViewItem?) {
        downstream.emit(value != null)
    }
}
