package com.dalvavel.concepts.di

interface Bytebot {

    /**
     * State reported by a Bytebot implementation: whether the device is a bytebot
     * and whether it is licensed.
     */
    data class BytebotState(
        val isBytebot: Boolean,
        val isLicensed: Boolean
    )

    /**
     * Paired lifecycle hooks; BytebotNoOp implements both as empty bodies.
     */
    fun onStart()

    fun onShutdown()
}
