/*
 * Tracks whether the default network is reachable and publishes this as a StateFlow holding
 * availability and the time the connection was first lost. start registers a callback for the
 * default network with the system ConnectivityManager, and stop unregisters it. The started flag
 * makes repeated calls to either one do nothing. The callback writes the shared state: losing the
 * network records a timestamp and regaining it clears the timestamp. Until the first callback
 * arrives, the flow reports unavailable with no loss time.
 */
package com.dalvavel.concepts.utility

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class Connectivity {

    private var started: Boolean = false
    private val _connectivity = MutableStateFlow(ConnectionAvailability(false, null))

    val connectionAvailability: StateFlow<ConnectionAvailability> = _connectivity.asStateFlow()

    data class ConnectionAvailability(val available: Boolean, val connectionLostTime: Date?)

    private var connectionLostTime: Date? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            connectionLostTime = null
            _connectivity.update { ConnectionAvailability(true, connectionLostTime) }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Repeated onLost calls keep the earliest loss time until onAvailable clears it.
            connectionLostTime = connectionLostTime ?: Date()
            _connectivity.update { ConnectionAvailability(false, connectionLostTime)}
        }
    }

    fun start(application: Application) {
        if (started != true) {
            started = true
            val connectivityManagerService = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManagerService.registerDefaultNetworkCallback(networkCallback)
        }
    }

    fun stop(application: Application) {
        if (started != false) {
            val connectivityManagerService =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The callback object passed here must be the same one registered in start; calling
            // stop before start does nothing.
            connectivityManagerService.unregisterNetworkCallback(networkCallback)
            started = false
        }
    }
}
