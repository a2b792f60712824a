/*
 * Forwards only the licenseSource field of each CloudAccountProperties value downstream. Each
 * input gives one emission, which suspends until the downstream collector accepts it.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import kotlinx.coroutines.flow.FlowCollector

class LicenseSourceCollector(
    private val downstream: FlowCollector<CloudAccountLicenseSource>
) : FlowCollector<CloudAccountProperties> {
    override suspend fun emit(value: CloudAccountProperties) =
        downstream.emit(
            value = value.licenseSource
        )
}
