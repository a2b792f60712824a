/*
 * Downloads a URL with OkHttp into a local file, running the blocking network and disk work on the
 * IO dispatcher. download writes the body to a temporary file in the given directory and returns
 * that file's absolute path, or null after logging any exception. downloadWithProgress writes into
 * a caller-supplied file and reports its progress as a flow of DownloadState: percentages, then
 * Completed, or Failed, passed through throttleLatest(50).
 */
package com.dalvavel.concepts.importsupport

import com.dalvavel.concepts.utility.throttleLatest
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.sink
import timber.log.Timber

class FileDownloader(
    private val okHttpClient: OkHttpClient
) {

    suspend fun download(httpUrl: String, cacheDir: String): String? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(httpUrl)
                .build()
            val response = okHttpClient.newCall(request).execute().successful(httpUrl)
            val body: ResponseBody = response.body!!
            // A nanoTime suffix keeps successive downloads in the same directory under separate
            // names.
            val localFile = File(cacheDir, "tempdownload_" + System.nanoTime())
            val sink = localFile.outputStream().sink()
            try {
                val source = body.source()
                val bufferedReadSink = Buffer()
                // Only whole segments are written while reading; the remainder is flushed once reading ends
                while (source.read(bufferedReadSink, 8192) != -1L) {
                    // Okio segments hold 8192 bytes, so if the buffer holds 10000 bytes, 8192 are
                    // written now and 1808 wait for the next read or for the final write below.
                    val completeBytes = bufferedReadSink.completeSegmentByteCount()
                    if (completeBytes > 0L) {
                        sink.write(bufferedReadSink, completeBytes)
                    }
                }
                // use closes the file sink after the tail is written, so the file is complete before
                // its path is returned.
                sink.use { fileSink ->
                    if (bufferedReadSink.size > 0L) {
                        fileSink.write(bufferedReadSink, bufferedReadSink.size)
                    }
                }
            } finally {
                sink.close()
                body.close()
            }
            localFile.absolutePath
        } catch (e: Exception) {
            Timber.e(e, "when downloading $httpUrl")
            null
        }
    }

    fun downloadWithProgress(httpUrl: String, destinationFile: File) = flow<DownloadState> {
            try {
                val response = okHttpClient.newCall(Request.Builder().url(httpUrl).build()).execute().successful(httpUrl)
                response.body?.let { body ->
                    var bytesDownloaded: Long = 0
                    val size = body.contentLength()
                    body.byteStream().use { inputStream ->
                        FileOutputStream(destinationFile).use { fileOutputStream ->
                            val buffer = ByteArray(8192)
                            var bytesRead = inputStream.read(buffer)
                            while (bytesRead >= 0) {
                                fileOutputStream.write(buffer, 0, bytesRead)
                                bytesDownloaded += bytesRead
                                bytesRead = inputStream.read(buffer)
                                // The percentage is computed in Long before toInt, so the
                                // multiplication by 100 stays in range for large files; with a
                                // size of 20000, 8192 bytes read gives 8192*100/20000 = 40.
                                if (size > 0L) {
                                    emit(DownloadState.Downloading((bytesDownloaded * 100 / size).toInt()))
                                }
                            }
                        }
                    }
                    // Emitted after the loop, so 100 is reported just before Completed whatever
                    // the loop's last percentage was.
                    emit(DownloadState.Downloading(100))
                    emit(DownloadState.Completed)
                } ?: run {
                    val error = IllegalStateException("Download body is empty for [$httpUrl]")
                    Timber.e(error)
                    emit(DownloadState.Failed(error))
                }
        } catch (e: Exception) {
                Timber.e(e, "when downloading $httpUrl")
                emit(DownloadState.Failed(e))
            }
        }.flowOn(Dispatchers.IO)
            .throttleLatest(50)

    /** Closes a response with an error status and throws, so an error page is never saved as the download. */
    private fun Response.successful(httpUrl: String): Response {
        if (!isSuccessful) {
            close()
            throw IllegalStateException("Unexpected HTTP status $code for [$httpUrl]")
        }
        return this
    }
}
