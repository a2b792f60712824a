/*
 * Drawing metadata with all fields nullable, covering background color and timestamps.
 */
package com.dalvavel.concepts.gallery

data class JsonDrawingMetadata(
    val identifier: String?,
    val backgroundColor: String?,
    val creationTime: String?,
    val modificationTime: String?
)
