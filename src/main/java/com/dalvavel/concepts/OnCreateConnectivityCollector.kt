/*
 * Forwards each connectivity change, in a fixed order, to the accounts view model, platform
 * network reachability and app view model, passing each the same availability boolean.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.utility.Connectivity
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateConnectivityCollector(private val activity: MainActivity) :
    FlowCollector<Connectivity.ConnectionAvailability> {
    override suspend fun emit(value: Connectivity.ConnectionAvailability) {
        activity.accountsViewModel.networkChanged(value.available)
        activity.platform.network.setReachable(value.available)
        activity.appViewModel.networkAvailable(value.available)
    }
}
