/*
 * Exposes a flow of license sources taken from a properties flow. Each collect call subscribes to
 * the source anew and routes every value through LicenseSourceCollector.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicenseSourceFlow(
    private val source: Flow<CloudAccountProperties>,
) : Flow<CloudAccountLicenseSource> {
    override suspend fun collect(collector: FlowCollector<CloudAccountLicenseSource>) =
        source.collect(LicenseSourceCollector(collector))
}
