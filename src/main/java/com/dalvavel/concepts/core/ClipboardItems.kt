/*
 * Bundles optional clipboard payloads, where object, image, color or text may each be absent.
 */
package com.dalvavel.concepts.core

import java.nio.ByteBuffer

data class ClipboardItems(
        val objectData: ByteBuffer? = null,
        val imageData: ByteBuffer? = null,
        val color: Int? = null,
        val text: String? = null
)
