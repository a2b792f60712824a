/*
 * Wraps the byte buffer that holds one clipboard object entry.
 */
package com.dalvavel.concepts.core

import java.nio.ByteBuffer

data class ClipboardObjectItem(val buffer: ByteBuffer)
