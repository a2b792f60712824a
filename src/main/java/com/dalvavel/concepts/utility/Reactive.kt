/*
 * Provides RxJava Single pipelines that turn embedded base64 content or a URL into a file in the
 * cache directory, then wrap the result as an image import or a failure. decodeData and
 * downloadFile produce the file path; decodeImage and downloadImage check it is an image.
 * applyIoMainSingle can be composed onto these Singles to run the blocking work on the IO
 * scheduler and deliver results on the main thread.
 */
package com.dalvavel.concepts.utility

import com.dalvavel.concepts.extensions.isImage
import com.dalvavel.concepts.extensions.saveBase64ToFile
import com.dalvavel.concepts.importsupport.FileImporter

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

import okio.Okio

import timber.log.Timber

// No-op in this build.
internal fun checkNotMainThread() {
}

internal fun <T> applyIoMainSingle(): SingleTransformer<T, T> =
    SingleTransformer { single ->
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

/**
 * Only content starting with base64, is accepted: the prefix is stripped and the rest written to
 * tempdecode; anything else fails the Single with an IllegalStateException quoting at most 32
 * characters.
 */
private fun decodeData(cacheDir: File, content: String): Single<String> {
    return Single.fromCallable {
        checkNotMainThread()
        if (content.startsWith("base64,")) {
            val file = File(cacheDir, "tempdecode")
            saveBase64ToFile(file, content.removePrefix("base64,"))
            file.absolutePath
        }
        else {
            error("Unknown embedded data format: ${content.take(32)}")
        }
    }
}

/**
 * A non-image file becomes a Failure result, but decoding errors still arrive as a Single error,
 * not as Failure.
 */
internal fun decodeImage(cacheDir: File, content: String): Single<out FileImporter.ImportResult> {
    return decodeData(cacheDir, content).map {
        if (File(it).isImage()) {
            FileImporter.ImportResult.ImageImport(it)
        }
        else {
            FileImporter.ImportResult.Failure("Not image data")
        }
    }
}

private fun downloadFile(cacheDir: File, url: String, okHttpClient: OkHttpClient): Single<String> {
    return Single.create { emitter ->
        checkNotMainThread()
        Timber.d("downloading $url")
        // FORCE_NETWORK makes OkHttp skip its cache so the file is fetched from the network.
        val request = Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(url)
                .build()
        try {
            val body = okHttpClient.newCall(request).execute()?.body()
            if (body != null) {
                val file = File(cacheDir, "tempdownload")
                // The nested use blocks close both the response body and the file sink, even when
                // writing throws.
                body.use {
                    val sink = Okio.buffer(Okio.sink(file))
                    sink.use { sink.writeAll(body.source()) }
                }
                emitter.onSuccess(file.absolutePath)
            } else {
                emitter.onError(IllegalStateException("Download body is empty for [$url]"))
            }
        } catch (t: Throwable) {
            // Errors after disposal or from interruption are dropped, since a disposed emitter has
            // no subscriber left to receive them.
            if (!emitter.isDisposed && t !is InterruptedException) {
                emitter.onError(t)
            }
        }

    }
}

internal fun downloadImage(cacheDir: File, url: String, okHttpClient: OkHttpClient): Single<out FileImporter.ImportResult> {
    return downloadFile(cacheDir, url, okHttpClient).map {
        if (File(it).isImage()) {
            FileImporter.ImportResult.ImageImport(it)
        }
        else {
            FileImporter.ImportResult.Failure("Not an image file")
        }
    }
}
