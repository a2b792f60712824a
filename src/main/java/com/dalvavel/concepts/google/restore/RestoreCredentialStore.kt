/*
 * A contract for creating, reading and clearing the credentials used by restore sign-in. Callers
 * can check isSupported first. Each suspend call reports its outcome as a sealed result, so a when
 * over it covers success, unavailability with a reason, and failure with a cause.
 */
package com.dalvavel.concepts.google.restore

/**
 * Store for the credentials used by restore sign-in.
 *
 * [create] takes a request JSON and returns the encoded attestation; [get] takes a request JSON
 * and returns the encoded assertion.
 */
interface RestoreCredentialStore {

  /**
   * Whether this store can create and use credentials on this device.
   */
  fun isSupported(): Boolean

  suspend fun create(requestJson: String): CreateResult

  suspend fun get(requestJson: String): GetResult

  suspend fun clear()

  enum class UnavailableReason {
    /** This store is not supported on the current platform. */
    NotSupported,

    /** The credential provider is unavailable. */
    ProviderUnavailable,
  }

  sealed interface CreateResult {
    data class Created(
      val attestationJson: String,
      val cloudBacked: Boolean,
    ) : CreateResult

    data class Unavailable(val reason: UnavailableReason) : CreateResult

    data class Failed(val cause: Throwable) : CreateResult
  }

  sealed interface GetResult {
    data class Found(val assertionJson: String) : GetResult

    /**
     * GetResult.None is separate from Unavailable and Failed, so a lookup that finds no credential
     * is not reported as an error.
     */
    data object None : GetResult

    data class Unavailable(val reason: UnavailableReason) : GetResult

    data class Failed(val cause: Throwable) : GetResult
  }
}
