/*
 * Copies a whole input stream into a temporary file and closes both streams, even on failure.
 */
package com.dalvavel.concepts.googledrive

import java.io.File
import java.io.InputStream

suspend fun copyDrawingFromStreamBuffered(
  inputStream: InputStream,
  tempFile: File
) =
  inputStream.use { stream ->
    tempFile.outputStream().use { tempStream ->
      stream.copyTo(tempStream)
    }
  }
