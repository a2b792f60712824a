/*
 * Wraps image data held in a ByteBuffer as a clipboard item.
 */
package com.dalvavel.concepts.core

import java.nio.ByteBuffer

data class ClipboardImageItem(val buffer: ByteBuffer)
