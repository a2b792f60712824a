/*
 * Sends HTTP downloads and uploads through a shared OkHttp client. Each blocking call runs on the
 * IO dispatcher inside a deferred started in the given scope. Errors and non-200 responses come
 * back as null or false instead of being thrown. Reachability is kept in a property that starts as
 * unreachable and changes only through setReachable.
 */
package com.dalvavel.concepts.core

import java.net.URI
import java.net.URL
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.toByteString
import timber.log.Timber

class AppNetwork(
	internal val okHttpClient: OkHttpClient,
	private val coroutineScope: CoroutineScope
) : Network {

	private val status: VarProperty<NetworkStatus> = VarProperty(NetworkStatus.Unreachable)

	override fun download(uri: URI): Deferred<ByteBuffer?> {
		return coroutineScope.async {
			withContext(Dispatchers.IO) {
				try {
					val url = URL(uri.toString())
					val fileRequest = Request.Builder().url(url.toString()).build()
					// The response is closed by use, and only status 200 produces a buffer. Any
					// other status code gives null.
					okHttpClient.newCall(fileRequest).execute().use { fileResponse ->
						return@withContext if (fileResponse.code == 200) {
							val body = fileResponse.body!!
							val bytes = body.source().readByteArray()
							val result = ByteBuffer.allocateDirect(bytes.size).apply { put(bytes) }
							body.close()
							result
						} else {
							null
						}
					}
				} catch (e: Exception) {
					Timber.w(e.message + " downloading " + uri)
				}
				// This line is reached only after a logged exception, so failures also resolve to
				// null.
				null
			}
		}
	}

	fun setReachable(reachable: Boolean) {
		status.update(if (reachable) NetworkStatus.Reachable else NetworkStatus.Unreachable)
	}

	override fun status(): Property<NetworkStatus> {
		return status
	}

	override fun upload(uri: URI, buffer: ByteBuffer): Deferred<Boolean> {
		// This reads all remaining bytes of the buffer at once, before the coroutine starts, which
		// moves the caller's buffer position to its limit.
		val byteArray = ByteArray(buffer.remaining())
		buffer.get(byteArray)
		val body = byteArray.toByteString().toRequestBody()
		return coroutineScope.async {
			withContext(Dispatchers.IO) {
				try {
					val url = URL(uri.toString())
					val request = Request.Builder().url(url.toString()).put(body).build()
					okHttpClient.newCall(request).execute().use { response ->
						if (response.code == 200) {
							return@withContext true
						}
					}
				} catch (e: java.lang.Exception) {
					Timber.w(e.message + " uploading " + uri)
				}
				// Any non-200 status code or any exception resolves to false.
				false
			}
		}
	}
}
