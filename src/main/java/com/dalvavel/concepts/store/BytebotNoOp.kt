/*
 * Implements both Bytebot hooks as empty methods that do nothing.
 */
package com.dalvavel.concepts.store

class BytebotNoOp : Bytebot {

	override fun onStart() {
	}

	override fun onShutdown() {
	}
}
