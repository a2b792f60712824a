/*
 * Carries one string as an error value; two errors are equal when their strings match.
 */
package com.dalvavel.concepts.core.export

data class Error(val string: String)
