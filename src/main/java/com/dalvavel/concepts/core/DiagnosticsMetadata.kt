/*
 * Pairs a diagnostic key with its string value, and neither may be null.
 */
package com.dalvavel.concepts.core

data class DiagnosticsMetadata(
  val key: String,
  val value: String
)
