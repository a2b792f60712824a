/*
 * Maps each incoming CloudAccountProperties to its licenseTier and emits it downstream. Nothing
 * filters repeats, so equal consecutive tiers are emitted again.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseTier
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import kotlinx.coroutines.flow.FlowCollector

class LicenseTierCollector(
    private val downstream: FlowCollector<CloudAccountLicenseTier>
) : FlowCollector<CloudAccountProperties> {
    override suspend fun emit(value: CloudAccountProperties) = downstream.emit(value.licenseTier)
}
