/*
 * Possible outcomes of an upload request; only PenupError carries a message and optional cause.
 */
package com.dalvavel.concepts.export.penup

sealed class PenupResult {
	data class PenupError(val message: String, val error: Throwable? = null) : PenupResult()
	object PenupSuccess : PenupResult()
	object PenupUserCancelled : PenupResult()
	object PenupNotConnected : PenupResult()
}
