/*
 * Wraps a billing-related Exception with a context message, keeping the original as cause.
 */
package com.dalvavel.concepts.store

class GooglePlayException(message: String, cause: Exception) : Exception(message, cause)
