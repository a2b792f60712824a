/*
 * Classifies a file on disk by memory-mapping it and asking the engine for its resource type,
 * folding every outcome into a DetermineFileTypeResult. Oversized or empty files and any
 * IOException become result values rather than thrown errors, so callers branch on the sealed
 * class.
 */
package com.dalvavel.concepts.common.utility

import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.extensions.MappedByteBufferResult
import com.dalvavel.concepts.extensions.createMappedByteBuffer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import timber.log.Timber

class FileTypeChecker(private val engine: Engine) {

    fun determineFileType(path: String): DetermineFileTypeResult {
        try {
            // use closes the stream even when the method returns from inside the block.
            FileInputStream(File(path)).use { inputStream ->
                val result = inputStream.createMappedByteBuffer()

                Timber.i("mapped byte buffer $result")

                return when (result) {
                    is MappedByteBufferResult.Success -> {
                        // A null from the engine means the contents are not a recognised type.
                        engine.resourceType(result.buffer)?.let {
                            DetermineFileTypeResult.KnownType(it)
                        } ?: DetermineFileTypeResult.FileTypeNotSupported
                    }
                    is MappedByteBufferResult.FileTooLarge -> DetermineFileTypeResult.FileTooLarge(result.sizeMB)
                    is MappedByteBufferResult.FileEmpty -> DetermineFileTypeResult.FileEmpty
                }
            }
        } catch (exception: IOException) {
            Timber.e(exception)
            return DetermineFileTypeResult.IOException
        }
    }

    sealed class DetermineFileTypeResult {
        data class KnownType(val resourceType: ResourceType) : DetermineFileTypeResult()
        data object FileTypeNotSupported : DetermineFileTypeResult()
        data class FileTooLarge(val sizeMB: Int) : DetermineFileTypeResult()
        data object FileEmpty : DetermineFileTypeResult()
        /**
         * Result value for a caught read failure; it is not the java.io exception of the same
         * name.
         */
        data object IOException : DetermineFileTypeResult()
    }

}
