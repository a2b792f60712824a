/*
 * Defines how a restore key is registered and used to sign in by email, and how the matching
 * options are fetched as JSON. Every call reports failure as a returned value, not an exception.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudError

interface RestoreKeyApi {
    fun isAvailable(): Boolean
    /**
     * A null result means registration succeeded; otherwise it is the failure.
     */
    suspend fun register(email: String, password: String): CloudError?
    suspend fun registerOptions(): RegisterOptionsResult
    suspend fun signIn(email: String): SignInResult
    suspend fun signInOptions(): SignInOptionsResult

    sealed interface RegisterOptionsResult {
        data class Options(val json: String) : RegisterOptionsResult
        data class Error(val error: CloudError) : RegisterOptionsResult
    }

    sealed interface SignInOptionsResult {
        data class Options(val json: String) : SignInOptionsResult
        data class Error(val error: CloudError) : SignInOptionsResult
    }

    sealed interface SignInResult {
        data object SignedIn : SignInResult
        data class Error(val error: CloudError) : SignInResult
        /**
         * Carries no CloudError, so it stays apart from a failed call.
         */
        data object Rejected : SignInResult
    }
}
