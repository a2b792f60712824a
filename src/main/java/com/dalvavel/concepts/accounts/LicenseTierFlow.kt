/*
 * Presents a properties flow as a flow of license tiers. Collecting it collects the source in the
 * caller's coroutine and passes every value through LicenseTierCollector.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseTier
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicenseTierFlow(private val source: Flow<CloudAccountProperties>) :
    Flow<CloudAccountLicenseTier> {
    override suspend fun collect(collector: FlowCollector<CloudAccountLicenseTier>) =
        source.collect(LicenseTierCollector(collector))
}
