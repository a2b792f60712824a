/*
 * Relays each account license source from the flow, null included, straight to the interstitial
 * view model on the main activity.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import kotlinx.coroutines.flow.FlowCollector

internal class AccountLicenseCollector(
    private val activity: MainActivity
) : FlowCollector<CloudAccountLicenseSource?> {
    override suspend fun emit(value: CloudAccountLicenseSource?) {
        activity.interstitialViewModel.setAccountUserSource(value)
    }
}
