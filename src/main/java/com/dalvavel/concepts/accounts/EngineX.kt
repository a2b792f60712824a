/*
 * Supplies default cloud account values and reads CloudState and CloudErrorCode for the account
 * UI. emptyCloudProperties and emptyCloudState give fixed defaults: no identifier, unknown license
 * fields, signed out and offline. isOnline and isSignedIn collapse enum states to booleans.
 * toUIError logs a code and turns it into an AccountError that names a string resource.
 * (Kotlin form of EngineXKt.java, so that Kotlin callers reach these as extensions.)
 */
@file:JvmName("EngineXKt")

package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseRole
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseStatus
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseTier
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.CloudAccountState
import com.dalvavel.concepts.core.Cloud.CloudErrorCode
import com.dalvavel.concepts.core.Cloud.CloudNetworkState
import com.dalvavel.concepts.core.Cloud.CloudState
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import timber.log.Timber

fun emptyCloudProperties(): CloudAccountProperties {
    // Every call builds a new object, with license tier, role and status set to Unknown and
    // license source set to None.
    return CloudAccountProperties(UserIdentifierType.None, false, "", null, null, null, null, null, null, null, null, null, "", "", false, false, false, false, "gravatarURL", CloudAccountLicenseTier.Unknown, CloudAccountLicenseRole.Unknown, CloudAccountLicenseSource.None, CloudAccountLicenseStatus.Unknown, null, null)
}

fun emptyCloudState(): CloudState {
    return CloudState(CloudAccountState.SignedOut, CloudNetworkState.Offline, true)
}

val CloudState.isOnline: Boolean
    get() = networkState == CloudNetworkState.Online

/**
 * Only the two sync states and WaitingForConfirmation count as signed in, so an unconfirmed
 * account reads as signed in, while SignedOut and every other state do not.
 */
val CloudState.isSignedIn: Boolean
    get() = accountState == CloudAccountState.SyncActive || accountState == CloudAccountState.SyncComplete || accountState == CloudAccountState.WaitingForConfirmation

fun CloudErrorCode.toUIError(): AccountError {
    // Every code is logged at warning level before it is mapped, including codes that then
    // fail below.
    Timber.w("CloudErrorCode " + this)

    return when (this) {
        CloudErrorCode.NetworkStateOffline -> AccountError(com.dalvavel.concepts.common.R.string.no_network_connection, isWarning = false)
        CloudErrorCode.AccountCredentialsInvalid -> AccountError(R.string.account_signin_failed_wrong_password, isWarning = false)
        CloudErrorCode.AccountNotConfirmed -> AccountError(R.string.account_not_confirmed, isWarning = false)
        CloudErrorCode.AccountNotSignedIn -> AccountError(R.string.signed_out, isWarning = false)
        CloudErrorCode.AccountAlreadyExists -> AccountError(R.string.account_signup_failed_account_exists, isWarning = false)
        CloudErrorCode.CouponNotFound -> AccountError(R.string.coupon_code_failed_invalid, isWarning = false)
        CloudErrorCode.CouponAlreadyUsed -> AccountError(R.string.coupon_code_failed_used, isWarning = false)
        CloudErrorCode.CouponExpired -> AccountError(R.string.coupon_code_failed_expired, isWarning = false)
        // Infrastructure and internal codes share the generic unknown-error string and also
        // carry the code's numeric value, unlike the specific cases above, which carry none.
        CloudErrorCode.AppStateBackground,
        CloudErrorCode.AccountDoesNotExist,
        CloudErrorCode.AttachmentUploadFailed,
        CloudErrorCode.AttachmentDownloadFailed,
        CloudErrorCode.GRPCIncorrectAPIUsage,
        CloudErrorCode.GRPCAuthenticationFailure,
        CloudErrorCode.GRPCConnectionUnavailable,
        CloudErrorCode.GRPCRequestAlreadyExists,
        CloudErrorCode.GRPCFailure,
        CloudErrorCode.GRPCUnknownFailure -> AccountError(R.string.account_unknown_error, value, null, false)
        // Reached only by a code absent from the cases above, such as a newly added enum
        // constant; it throws instead of producing an error.
        else -> throw IllegalStateException()
    }
}
