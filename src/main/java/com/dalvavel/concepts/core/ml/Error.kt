/*
 * Describes a failure by kind and text, with an optional cause.
 */
package com.dalvavel.concepts.core.ml

data class Error(val kind: ErrorKind, val description: String, val cause: Throwable? = null)
