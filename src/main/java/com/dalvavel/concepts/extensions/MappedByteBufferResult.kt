/*
 * Outcome of mapping a file: the mapped buffer, its size in whole MiB when too large, or empty.
 */
package com.dalvavel.concepts.extensions

import java.nio.MappedByteBuffer

sealed class MappedByteBufferResult {

    data class Success(val buffer: MappedByteBuffer) : MappedByteBufferResult()

    data class FileTooLarge(val sizeMB: Int) : MappedByteBufferResult()

    data object FileEmpty : MappedByteBufferResult()
}
