/*
 * Carries drawing metadata as four strings, any of which may be null.
 */
package com.dalvavel.concepts.storage.model

data class JsonDrawingMetadata(
  val identifier: String?,
  val backgroundColor: String?,
  val creationTime: String?,
  val modificationTime: String?
)
