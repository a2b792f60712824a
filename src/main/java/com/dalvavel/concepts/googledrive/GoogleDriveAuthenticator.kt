/*
 * Connects the Drive gallery to a Google account through GoogleAuthManager and publishes each
 * outcome to GoogleDriveClientProvider as a ProviderAuthStatus. Interactive and silent
 * authentication share runAuthorization. It first sets the state to Authenticating, then
 * authorizes and maps the Result<Authorized> to a status. Disconnecting revokes the full drive
 * scope, then either re-authorizes with the required scope or clears the state and signs out. With
 * no auth manager, authentication reports None and disconnecting does nothing.
 */
package com.dalvavel.concepts.googledrive

import com.google.android.gms.common.api.Scope
import com.dalvavel.concepts.backup.CloudAuthenticator
import com.dalvavel.concepts.backup.ProviderAuthStatus
import com.dalvavel.concepts.google.AuthenticationFailedCancelled
import com.dalvavel.concepts.google.AuthenticationFailedNoGoogleAccountsException
import com.dalvavel.concepts.google.Authorized
import com.dalvavel.concepts.google.GoogleAuthManager
import timber.log.Timber

class GoogleDriveAuthenticator(
    private val googleAuthManager: GoogleAuthManager?,
    private val clientProvider: GoogleDriveClientProvider,
    private val scopeResolver: DriveScopeResolver,
) : CloudAuthenticator {

    override suspend fun authenticate(): ProviderAuthStatus = runAuthorization(interactive = true)

    override suspend fun silentAuthenticate(): ProviderAuthStatus = runAuthorization(interactive = false)

    override suspend fun disconnectGallery(reconnect: Boolean) {
        val manager = googleAuthManager ?: return
        // Revoke the full drive scope before reconnecting or signing out.
        manager.revokeDriveAuthorization(DriveScopeResolver.fullDriveScope)
        if (reconnect) {
            val scope = scopeResolver.requiredScope()
            val authorized = manager.authorize(scope, false)
            // The reconnect result is mapped as interactive, so a cancellation becomes Cancelled
            // instead of an Unknown failure.
            val status = authorized.toAuthStatus(interactive = true)
            clientProvider.updateAuthState(status, scope, true)
        } else {
            // The state is cleared to None before signOut runs.
            clientProvider.updateAuthState(ProviderAuthStatus.None)
            manager.signOut()
        }
    }

    private suspend fun runAuthorization(interactive: Boolean): ProviderAuthStatus {
        val manager = googleAuthManager ?: return ProviderAuthStatus.None
        clientProvider.updateAuthState(ProviderAuthStatus.Authenticating)
        // Interactive sign-in asks for galleryConnectScope, while silent checks use requiredScope,
        // the same scope a reconnect uses.
        val scope: Scope = if (interactive) scopeResolver.galleryConnectScope() else scopeResolver.requiredScope()
        val authorized = if (interactive) {
            manager.authorize(scope, false)
        } else {
            // The silent path calls checkAuthorize without a scope, but the scope chosen above is
            // still stored with the resulting status.
            manager.checkAuthorize()
        }
        Timber.d("- authenticate(interactive=$interactive) $authorized")
        val status = authorized.toAuthStatus(interactive)
        clientProvider.updateAuthState(status, scope)
        return status
    }

    private fun Result<Authorized>.toAuthStatus(interactive: Boolean): ProviderAuthStatus {
        val error = exceptionOrNull()
        return when {
            error is AuthenticationFailedNoGoogleAccountsException ->
                ProviderAuthStatus.Failed(ProviderAuthStatus.FailureReason.NoAccounts)
            // A cancellation maps to Cancelled only when interactive; during a silent check it
            // becomes an Unknown failure.
            error is AuthenticationFailedCancelled ->
                if (interactive) ProviderAuthStatus.Cancelled
                else ProviderAuthStatus.Failed(ProviderAuthStatus.FailureReason.Unknown)
            error != null -> ProviderAuthStatus.Failed(ProviderAuthStatus.FailureReason.Unknown)
            else -> when (val authorized = getOrThrow()) {
                Authorized.Cancelled -> ProviderAuthStatus.Cancelled
                Authorized.Error -> ProviderAuthStatus.Failed(ProviderAuthStatus.FailureReason.Unknown)
                is Authorized.Success -> ProviderAuthStatus.Authenticated(authorized.account)
            }
        }
    }
}
