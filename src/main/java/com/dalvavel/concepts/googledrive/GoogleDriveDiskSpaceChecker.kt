/*
 * Keeps a cached Drive free-space figure that megaBytesRemaining returns without any network call.
 * A coroutine started in init collects the client provider's authState. On each Authenticated
 * emission it asks Drive's about endpoint for the storage quota only and recomputes the cache.
 * Until the first successful fetch, or when the quota has no limit, the cache holds a large
 * fallback value. Errors are logged and keep the previous figure.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.backup.ProviderAuthStatus
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.storage.filesystem.DiskSpaceChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import com.google.api.services.drive.model.About
import timber.log.Timber

/**
 * Reports the remaining Google Drive quota in megabytes, refreshed whenever the client provider
 * becomes authenticated.
 */
class GoogleDriveDiskSpaceChecker(
    private val clientProvider: GoogleDriveClientProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DiskSpaceChecker {

    /**
     * With SupervisorJob, a failing child does not cancel the scope. The collector launched in
     * init lives as long as this scope.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Volatile because it is written on the IO dispatcher and read by megaBytesRemaining from any
     * thread.
     */
    @Volatile
    private var cachedMegaBytesRemaining: Int = UNKNOWN_QUOTA_FALLBACK_MB

    init {
        scope.launchWithStackTrace {
            // StateFlow replays its current value, so an already Authenticated provider triggers a
            // refresh at once. Equal consecutive statuses are skipped, so no extra refresh happens
            // for them.
            clientProvider.authState.collect { status ->
                if (status is ProviderAuthStatus.Authenticated) {
                    refresh()
                }
            }
        }
    }

    private suspend fun refresh(): Unit = withContext(ioDispatcher) {
        try {
            // With no client, the cached value stays as it was.
            val client = clientProvider.client ?: return@withContext

            val request = client.about().get()
            // Limits the response to the quota object.
            request.setFields("storageQuota")
            val quota = request.execute().storageQuota

            val limitBytes = quota?.limit
            // A missing usage counts as zero.
            val usageBytes = quota?.usage ?: 0L
            // Example: a limit of 17179869184 bytes with usage of 4294967296 gives 12884901888 /
            // 1048576 = 12288 MB. Usage above the limit is clamped to 0, and huge values are
            // clamped to Int.MAX_VALUE.
            cachedMegaBytesRemaining = if (limitBytes == null) {
                UNKNOWN_QUOTA_FALLBACK_MB
            } else {
                ((limitBytes - usageBytes) / BYTES_PER_MEGABYTE).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
            }

            Timber.d("Drive quota refreshed: ${cachedMegaBytesRemaining}MB remaining")
        } catch (e: Exception) {
            Timber.e(e, "Failed to refresh Drive storage quota")
        }
    }

    /**
     * Never blocks or fetches, and only returns the last computed value.
     */
    override fun megaBytesRemaining(): Int = cachedMegaBytesRemaining

    companion object {
        // Reported while the quota is unknown or has no limit.
        const val UNKNOWN_QUOTA_FALLBACK_MB = 1024 * 1024

        /**
         * One megabyte here is 1024 × 1024 bytes.
         */
        private const val BYTES_PER_MEGABYTE = 1024L * 1024L
    }
}
