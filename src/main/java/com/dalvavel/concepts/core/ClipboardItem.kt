/*
 * Pairs a ClipboardItemType with its raw payload bytes held in a ByteBuffer.
 */
package com.dalvavel.concepts.core

import java.nio.ByteBuffer

data class ClipboardItem(
    val type: ClipboardItemType,
    val data: ByteBuffer
)
