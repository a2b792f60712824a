/*
 * Wraps a billing-related Error with a context message, keeping the original as cause.
 */
package com.dalvavel.concepts.store

class GooglePlayError(message: String, cause: Error) : Error(message, cause)
