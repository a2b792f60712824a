/*
 * Connects a PENUP client on demand and posts an image through its post dialog, reporting the
 * outcome as a flow of PenupResult. requestUpload starts or confirms the connection, the
 * ConnectionCallback overrides update the shared connectionState, and the returned flow waits for
 * that state to leave CONNECTING before uploading. uploadImage turns the dialog's callback into a
 * suspend call, and dispose disconnects the client.
 */
package com.dalvavel.concepts.export.penup

import android.content.Context
import android.net.Uri
import com.samsung.android.penup.ArtworkApi
import com.samsung.android.penup.PenupClient
import com.samsung.android.penup.ResourceCallback
import com.samsung.android.penup.ResponseResult
import com.samsung.android.penup.Scope
import com.samsung.android.penup.model.ArtworkResource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import timber.log.Timber

class PenupExport(context: Context) : PenupClient.ConnectionCallback {

	companion object {
		const val CLIENT_ID = "YOUR_PENUP_CLIENT_ID"
	}

	private enum class ConnectionState {
		DISCONNECTED,
		CONNECTING,
		CONNECTED
	}

	/**
	 * Built on first access with this object as its connection callback, so onConnected and
	 * onConnectionFailed arrive here.
	 */
	private val client: PenupClient by lazy {
		PenupClient.Builder(context)
				.setCallback(this)
				.setClientId(CLIENT_ID)
				.addScope(Scope.READ_MY_RESOURCES)
				.addScope(Scope.READ_RESOURCES)
				.addScope(Scope.POST_RESOURCES)
				.build()
	}

	/**
	 * Shared by requestUpload and the callbacks; as a StateFlow it replays its current value, so a
	 * collector that starts after onConnected still sees CONNECTED.
	 */
	private val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

	/**
	 * Suspends until the dialog callback resumes it once; an exception thrown while launching the
	 * dialog resumes with that exception, which the flow's catch turns into PenupError.
	 */
	private suspend fun uploadImage(fileUri: Uri) = suspendCoroutine<PenupResult> { cont ->
		try {
			ArtworkApi.launchPostDialog(client, fileUri, object : ResourceCallback<ArtworkResource> {
				override fun onCompleted(result: ResponseResult, resource: ArtworkResource) {
					if (result.isSuccess) {
						Timber.d("Penup post successful")
						cont.resume(PenupResult.PenupSuccess)
					} else {
						// 8000 is the code Penup reports when the user dismisses the post dialog
						if (result.code == 8000) {
							cont.resume(PenupResult.PenupUserCancelled)
						} else {
							Timber.e("Penup post failed: ${result.message}")
							cont.resume(PenupResult.PenupError(result.message))
						}
					}
				}
			})
		} catch (t: Throwable) {
			Timber.e(t, "Penup post exception")
			cont.resumeWithException(t)
		}
	}

	fun dispose() {
		client.disconnect()
	}

	override fun onConnected() {
		connectionState.value = ConnectionState.CONNECTED
	}

	override fun onConnectionFailed(result: ResponseResult) {
		// Leaving CONNECTING releases any waiting upload flow, which then emits PenupNotConnected.
		connectionState.value = ConnectionState.DISCONNECTED
		Timber.w("Penup client disconnected ${result.message}")
	}

	fun requestUpload(fileUri: Uri): Flow<PenupResult> {
		if (connectionState.value != ConnectionState.CONNECTED) {
			if (client.isConnected) {
				// Syncs the flag with a client that already reports connected, without calling
				// connect again.
				connectionState.value = ConnectionState.CONNECTED
			} else {
				client.connect()
				connectionState.value = ConnectionState.CONNECTING
			}
		}

		// Wait for the connection attempt to settle, then act on the first settled state
		return connectionState
				.filter { it != ConnectionState.CONNECTING }
				.take(1)
				.map {
					// CONNECTED runs the upload; DISCONNECTED ends the flow without retrying.
					when (it) {
						ConnectionState.CONNECTED -> uploadImage(fileUri)
						ConnectionState.DISCONNECTED -> PenupResult.PenupNotConnected
						else -> PenupResult.PenupError("Unexpected Penup connection state")
					}
				}
				.catch { e ->
					emit(PenupResult.PenupError("Penup Upload Error", e))
				}
	}
}
