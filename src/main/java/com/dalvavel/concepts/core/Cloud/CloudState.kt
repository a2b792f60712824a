package com.dalvavel.concepts.core.Cloud

/**
 *  The current state of cloud services
 */
data class CloudState(
    val accountState: CloudAccountState,
    val networkState: CloudNetworkState,
    val foreground: Boolean,
)
