/*
 * Stores, fetches and clears a restore credential through a credential manager facade, turning
 * outcomes into result values instead of exceptions. Support is fixed at construction, and each
 * public call checks it first, so the facade is never touched when unsupported. Creation runs
 * create, then createPreferringCloudBackup, then createKey, retrying device-only only when the
 * cloud attempt reports no screen lock. Coroutine cancellation is always rethrown.
 */
package com.dalvavel.concepts.google.restore

import android.os.Build
import android.os.Bundle
import java.util.concurrent.CancellationException
import org.json.JSONObject
import timber.log.Timber
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.exceptions.restorecredential.CreateRestoreCredentialDomException
import androidx.credentials.CreateRestoreCredentialRequest
import androidx.credentials.CreateRestoreCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetRestoreCredentialOption
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.restorecredential.E2eeUnavailableException
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.RestoreCredential
import androidx.credentials.CreateCredentialRequest

/**
 * [RestoreCredentialStore] backed by Credential Manager restore credentials.
 *
 * Supported only when enabled and on Android API 28+. Creation first tries a
 * cloud-backed key and falls back to a device-only key when the device has no
 * screen lock.
 */
class CredentialManagerRestoreCredentialStore(
    private val credentialManager: CredentialManagerFacade,
    cloudBackupAllowed: Boolean,
    apiLevel: Int = Build.VERSION.SDK_INT
) : RestoreCredentialStore {

    /**
     * Computed once: cloudBackupAllowed true with apiLevel 27 gives false, while 28 (P) or higher
     * gives true; apiLevel defaults to the running device's level.
     */
    private val supported = cloudBackupAllowed && apiLevel >= Build.VERSION_CODES.P

    override fun isSupported(): Boolean = supported

    override suspend fun get(requestsJson: String): RestoreCredentialStore.GetResult {
        if (!isSupported()) return RestoreCredentialStore.GetResult.Unavailable(RestoreCredentialStore.UnavailableReason.NotSupported)
        return try {
            val request = GetCredentialRequest(
                credentialOptions = listOf(GetRestoreCredentialOption(requestsJson)),
                preferImmediatelyAvailableCredentials = false
            )
            val response = credentialManager.getCredential(request)
            // Only a RestoreCredential counts as Found; any other credential type becomes Failed,
            // naming that type.
            when (val credential = response.credential) {
                is RestoreCredential -> RestoreCredentialStore.GetResult.Found(credential.authenticationResponseJson)
                else -> RestoreCredentialStore.GetResult.Failed(
                    IllegalStateException(
                        "Unexpected credential type ${credential.type}"
                    )
                )
            }
        } catch (cause: NoCredentialException) {
            // Having no stored restore credential is a normal outcome, reported as None and not
            // logged.
            RestoreCredentialStore.GetResult.None
        } catch (cause: GetCredentialException) {
            // Other GetCredentialException cases are reported as the provider being unavailable
            // rather than as a failure.
            Timber.i(cause, "restore key provider unavailable")
            RestoreCredentialStore.GetResult.Unavailable(RestoreCredentialStore.UnavailableReason.ProviderUnavailable)
        } catch (cause: CancellationException) {
            // Rethrown so a cancelled coroutine stays cancelled; the generic Exception catch below
            // would otherwise swallow it.
            throw cause
        } catch (cause: IllegalArgumentException) {
            // Rejected arguments log at error level, unlike the warning for other failures, though
            // both yield Failed.
            Timber.e(cause, "restore key request options rejected")
            RestoreCredentialStore.GetResult.Failed(cause)
        } catch (cause: Exception) {
            Timber.w(cause, "restore key retrieval failed")
            RestoreCredentialStore.GetResult.Failed(cause)
        }
    }

    override suspend fun create(requestJson: String): RestoreCredentialStore.CreateResult {
        if (!isSupported()) return RestoreCredentialStore.CreateResult.Unavailable(RestoreCredentialStore.UnavailableReason.NotSupported)
        return createPreferringCloudBackup(requestJson)
    }

    override suspend fun clear() {
        // An unsupported store returns here without calling the facade.
        if (!isSupported()) return
        try {
            credentialManager.clearCredentialState(
                ClearCredentialStateRequest("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL")
            )
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // Clear failures are logged and swallowed, so callers get no signal that clearing
            // failed.
            Timber.w(cause, "restore key clear failed")
        }
    }

    private suspend fun createPreferringCloudBackup(requestJson: String): RestoreCredentialStore.CreateResult =
        try {
            // The cloud-backed attempt comes first; if it succeeds, the result reports backedUp
            // true.
            createKey(requestJson, shouldBackupToCloud = true)
        } catch (cause: E2eeUnavailableException) {
            Timber.i("restore key cannot be cloud backed (no screen lock); retrying device-only")
            // Only E2eeUnavailableException triggers this retry, and failures of the device-only
            // attempt go to createFailure with no further retry.
            createDeviceOnly(requestJson)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // Other failures, including the IllegalArgumentException from a missing user.id, are
            // classified by createFailure.
            createFailure(cause)
        }

    private suspend fun createDeviceOnly(requestJson: String): RestoreCredentialStore.CreateResult =
        try {
            createKey(requestJson, shouldBackupToCloud = false)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            createFailure(cause)
        }

    private suspend fun createKey(
        requestJson: String,
        shouldBackupToCloud: Boolean
    ): RestoreCredentialStore.CreateResult {
        // The bundle carries the raw request JSON and the cloud-backup flag for the restore
        // request.
        val requestData = Bundle().apply {
            putString("androidx.credentials.BUNDLE_KEY_CREATE_RESTORE_CREDENTIAL_REQUEST", requestJson)
            putBoolean("androidx.credentials.BUNDLE_KEY_SHOULD_BACKUP_TO_CLOUD", shouldBackupToCloud)
        }
        val userEntity = try {
            // The JSON must have a user object with a string id, e.g. {"user":{"id":"abc"}} gives
            // "abc"; it is parsed before the facade is called.
            val userId = JSONObject(requestJson).getJSONObject("user").getString("id")
            CreateCredentialRequest.DisplayInfo(userId)
        } catch (error: Exception) {
            // Invalid JSON or a missing user or id all become this one IllegalArgumentException,
            // which createFailure maps to Failed.
            throw IllegalArgumentException("user.id must be defined in requestJson")
        }
        val candidateQueryData = Bundle()
        val request = CreateRestoreCredentialRequest(requestJson, shouldBackupToCloud)
        val response = credentialManager.createCredential(request)
        return if (response is CreateRestoreCredentialResponse) {
            // backedUp echoes the requested flag, so a device-only fallback reports false.
            RestoreCredentialStore.CreateResult.Created(
                attestationJson = response.responseJson,
                cloudBacked = shouldBackupToCloud
            )
        } else {
            // An unexpected response type is returned as Failed, not thrown, so it bypasses
            // createFailure and is not logged.
            RestoreCredentialStore.CreateResult.Failed(
                IllegalStateException("Unexpected create response type ${response.type}")
            )
        }
    }

    /**
     * CreateCredentialProviderConfigurationException becomes Unavailable, logged at info; rejected requests and bad
     * arguments become Failed, logged at error; everything else becomes Failed, logged as a
     * warning.
     */
    private fun createFailure(cause: Exception): RestoreCredentialStore.CreateResult =
        when (cause) {
            is CreateCredentialProviderConfigurationException -> {
                Timber.i(cause, "restore key provider unavailable")
                RestoreCredentialStore.CreateResult.Unavailable(RestoreCredentialStore.UnavailableReason.ProviderUnavailable)
            }
            is CreateRestoreCredentialDomException, is IllegalArgumentException -> {
                Timber.e(cause, "restore key creation options rejected")
                RestoreCredentialStore.CreateResult.Failed(cause)
            }
            else -> {
                Timber.w(cause, "restore key creation failed")
                RestoreCredentialStore.CreateResult.Failed(cause)
            }
        }
}
