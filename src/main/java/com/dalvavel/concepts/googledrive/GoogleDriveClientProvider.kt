/*
 * Keeps one Drive REST client for the current signed-in session and publishes the provider's auth
 * status as a StateFlow. Callers push status changes through updateAuthState. An Authenticated
 * status, together with the scope it was granted, goes through initializeSession and
 * initializeClient to build a new client, while None and Failed drop the client. The client, scope
 * and account fields are set together and cleared together, so they always describe the same
 * session. If building the client fails, it is cleared and Failed with an Unknown reason is
 * published instead of an exception being thrown.
 */
package com.dalvavel.concepts.googledrive

import android.accounts.Account
import android.content.Context
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.DriveRequest
import com.google.api.services.drive.DriveRequestInitializer
import com.dalvavel.concepts.backup.ProviderAuthStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.google.api.services.drive.Drive
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import timber.log.Timber

// Holds the Drive REST client and rebuilds it when the session's account or scope changes.
class GoogleDriveClientProvider(private val context: Context) {

    /**
     * Starts at None, and only updateAuthState and invalidateSession write to it.
     */
    private val _authState = MutableStateFlow<ProviderAuthStatus>(ProviderAuthStatus.None)
    val authState: StateFlow<ProviderAuthStatus> = _authState.asStateFlow()

    /**
     * Set together only after a successful build in initializeClient and cleared together in
     * clearClient, so either all describe one session or all are null.
     */
    private var driveClient: Drive? = null
    private var clientScope: Scope? = null
    private var clientAccount: Account? = null

    val client: Drive? get() = driveClient
    val activeScope: Scope? get() = clientScope

    private fun clearClient() {
        driveClient = null
        clientScope = null
        clientAccount = null
    }

    /**
     * Example: a client was built for account A with the full Drive scope. A later non-forced call
     * for A with a narrower scope keeps the full scope. A call for account B, or with force set to
     * true, uses the requested scope instead.
     */
    private fun initializeClient(account: Account?, scope: Scope, force: Boolean) {
        // Unless forced, a client that already holds the full Drive scope for this account keeps it.
        val effectiveScope = if (!force &&
            clientScope == DriveScopeResolver.fullDriveScope &&
            clientAccount == account
        ) {
            DriveScopeResolver.fullDriveScope
        } else {
            scope
        }

        // Requests an OAuth2 token for exactly one scope on the given account. The account may be
        // null.
        val credential = GoogleAccountCredential
            .usingOAuth2(context, listOf(effectiveScope.scopeUri))
            .apply { selectedAccount = account }

        // The root URL comes from the concepts.drive.url system property when it is set, and
        // otherwise from the built-in default.
        val builder = Drive.Builder(
            NetHttpTransport(),
            GsonFactory(),
            credential
        )
            .setRootUrl(System.getProperty("concepts.drive.url", "https://www.googleapis.com/"))
            .setServicePath("drive/v3/")
            .setBatchPath("batch/drive/v3")
            .setApplicationName("Concepts")
            .setGoogleClientRequestInitializer(allDrivesInitializer)

        // These assignments run only after build succeeds, so an exception leaves the previous
        // values for initializeSession's catch to clear.
        driveClient = builder.build()
        clientScope = effectiveScope
        clientAccount = account
    }

    private fun initializeSession(
        status: ProviderAuthStatus.Authenticated,
        scope: Scope?,
        force: Boolean,
    ): ProviderAuthStatus = try {
        // A null scope throws IllegalArgumentException, which the catch below turns into Failed
        // like any other build error.
        val resolvedScope = requireNotNull(scope) {
            "Authenticated update must carry the scope the authorize call granted (ADR-0011)"
        }
        initializeClient(status.account, resolvedScope, force)
        status
    } catch (e: Exception) {
        Timber.e(e, "Failed to initialize Drive client")
        clearClient()
        // Returned rather than thrown, so updateAuthState publishes Failed with the client already
        // cleared.
        ProviderAuthStatus.Failed(reason = ProviderAuthStatus.FailureReason.Unknown)
    }

    /**
     * Publishes Failed(Unknown) whatever the current state is, even None.
     */
    fun invalidateSession() {
        clearClient()
        _authState.update { ProviderAuthStatus.Failed(reason = ProviderAuthStatus.FailureReason.Unknown) }
    }

    fun updateAuthState(
        status: ProviderAuthStatus,
        scope: Scope? = null,
        force: Boolean = false,
    ) {
        // Branch order matters. Authenticated and None are always applied. While a live client is
        // authenticated, Failed and any other status give null and are ignored. Only otherwise
        // does Failed clear the client. Example: the state is Authenticated with a client, and
        // Failed arrives, so nothing changes. The state is None, and Failed arrives, so the client
        // is cleared and Failed is published.
        val resolvedStatus = when {
            status is ProviderAuthStatus.Authenticated -> initializeSession(status, scope, force)
            status is ProviderAuthStatus.None -> {
                clearClient()
                status
            }
            // Already authenticated with a live client: keep the client and the current state.
            driveClient != null && _authState.value is ProviderAuthStatus.Authenticated -> null
            status is ProviderAuthStatus.Failed -> {
                clearClient()
                status
            }
            else -> status
        }
        // Null leaves the flow untouched. StateFlow also skips values equal to the current one, so
        // re-sending an equal Authenticated emits nothing to collectors.
        if (resolvedStatus != null) {
            _authState.update { resolvedStatus }
        }
    }

    /**
     * Shared by every client this provider builds.
     */
    companion object {
        /**
         * Turns on the all-drives options of every Drive request type that has them.
         */
        private val allDrivesInitializer: DriveRequestInitializer =
            object : DriveRequestInitializer(null, null) {
                // Runs on each request built by a client from this provider. Request types not
                // matched here are sent unchanged.
                override fun initializeDriveRequest(request: DriveRequest<*>) {
                    when (request) {
                        is Drive.Files.List -> {
                            request.setIncludeItemsFromAllDrives(true)
                            request.setSupportsAllDrives(true)
                        }

                        is Drive.Files.Copy -> {
                            request.setSupportsAllDrives(true)
                        }

                        is Drive.Changes.GetStartPageToken -> request.setSupportsAllDrives(true)

                        is Drive.About.Get -> {
                            // Sent without any all-drives option.
                        }

                        is Drive.Files.Get -> request.setSupportsAllDrives(true)

                        is Drive.Files.Create -> request.setSupportsAllDrives(true)

                        is Drive.Files.Update -> request.setSupportsAllDrives(true)

                        is Drive.Files.Delete -> request.setSupportsAllDrives(true)

                        is Drive.Changes.List -> request.setIncludeItemsFromAllDrives(true)
                    }
                }
            }
    }
}
