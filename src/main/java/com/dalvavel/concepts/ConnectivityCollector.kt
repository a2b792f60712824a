/*
 * Sends each change in network availability to the accounts view model, the platform network layer,
 * the app view model and the interstitial rules, in that order, with the same available flag.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.utility.Connectivity
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityCollector(private val activity: MainActivity) : FlowCollector<Connectivity.ConnectionAvailability> {
    override suspend fun emit(value: Connectivity.ConnectionAvailability) {
        activity.accountsViewModel.networkChanged(value.available)
        activity.platform.network().setReachable(value.available)
        activity.appViewModel.networkAvailable(value.available)
        activity.interstitialViewModel.setNetworkAvailable(value.available)
    }
}
