/*
 * Maps an imported image file into a ByteBuffer. It returns null when the path is null, the file
 * does not exist, or mapping throws an IOException.
 */
package com.dalvavel.concepts.importsupport

import com.dalvavel.concepts.extensions.createMappedByteBuffer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import timber.log.Timber

fun createImportImageByteBuffer(filePath: String?): ByteBuffer? {
    var dataBuffer: MappedByteBuffer? = null
    filePath?.let {
        val file = File(filePath)
        if (file.exists()) {
            val fileInputStream = FileInputStream(file)
            fileInputStream.use {
                try {
                    // Mapping can fail with an IOException; log it instead of crashing.
                    dataBuffer = it.createMappedByteBuffer()
                } catch (ex: IOException) {
                    Timber.e(ex)
                    dataBuffer = null
                }
            }
        }
    }
    // Null covers every failure case, so a caller cannot tell a missing file from a failed
    // mapping.
    return dataBuffer
}
