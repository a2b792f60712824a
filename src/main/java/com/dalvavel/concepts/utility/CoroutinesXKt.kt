/*
 * Turns embedded or remote content into an image import result. A base64 payload is decoded into a
 * cache file, and a URL is downloaded into another cache file. Each file is then checked as an
 * image: ImageImport carries its path, and anything else becomes a Failure with an error string.
 * Each path reuses one fixed file name in the cache directory, so a later call overwrites the file
 * an earlier result points to.
 */
package com.dalvavel.concepts.utility

import com.dalvavel.concepts.importsupport.R
import com.dalvavel.concepts.extensions.isImage
import com.dalvavel.concepts.extensions.saveBase64ToFile
import com.dalvavel.concepts.importsupport.FileImporter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import timber.log.Timber

private fun decodeData(cacheDir: File, content: String): String {
    // Only content that starts with the "base64," prefix is accepted. Anything else throws
    // IllegalStateException from error, and the message quotes at most the first 32 characters.
    return if (content.startsWith("base64,")) {
        val decodedData = File(cacheDir, "tempdecode")
        decodedData.saveBase64ToFile(content.removePrefix("base64,"))
        decodedData.absolutePath
    } else {
        error("Unknown embedded data format: ${content.substring(0, Math.min(32, content.length))}")
    }
}

/**
 * A decoding error is thrown to the caller. Only a file that decodes but is not an image becomes a
 * Failure.
 */
fun decodeImage(cacheDir: File, content: String): FileImporter.ImportResult {
    val path = decodeData(cacheDir, content)
    val decoded = File(path)
    return if (decoded.isImage()) {
        FileImporter.ImportResult.ImageImport(path)
    } else {
        FileImporter.ImportResult.Failure(R.string.error_source_app_data_is_invalid)
    }
}

private suspend fun downloadFile(cacheDir: File, url: String, okHttpClient: OkHttpClient): String {
    Timber.d("downloading $url")
    // The blocking execute runs on the IO dispatcher, and FORCE_NETWORK bypasses OkHttp's cache
    // for this request.
    return withContext(Dispatchers.IO) {
        val request = Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(url)
                .build()
        val result = okHttpClient.newCall(request).execute()
        val body = result.body
        if (body == null) throw IllegalStateException("Download body is empty for [$url]")
        val downloadedFile = File(cacheDir, "tempdownload")
        // Both use blocks close the sink and the response body once the copy ends, even when
        // writeAll throws.
        body.use {
            val tempSink = downloadedFile.sink().buffer()
            tempSink.use {
                tempSink.writeAll(body.source())
            }
        }
        downloadedFile.absolutePath
    }
}

suspend fun downloadImage(
        cacheDir: File,
        url: String,
        okHttpClient: OkHttpClient
): FileImporter.ImportResult {
    val path = downloadFile(cacheDir, url, okHttpClient)
    val fileImport = File(path)

    return if (fileImport.isImage()) {
        FileImporter.ImportResult.ImageImport(path)
    } else {
        FileImporter.ImportResult.Failure(R.string.error_clipboard_content_does_not_support_copy)
    }
}
