/*
 * Start and shutdown hooks, plus a state of two flags.
 */
package com.dalvavel.concepts.store

interface Bytebot {

	fun onStart()

	fun onShutdown()

	data class BytebotState(val enabled: Boolean, val licensed: Boolean)
}
