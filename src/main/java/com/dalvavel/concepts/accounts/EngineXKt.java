/*
 * Supplies default cloud account values and reads CloudState and CloudErrorCode for the account
 * UI. emptyCloudProperties and emptyCloudState give fixed defaults: no identifier, unknown license
 * fields, signed out and offline. isOnline and isSignedIn collapse enum states to booleans.
 * toUIError logs a code and turns it into an AccountError that names a string resource.
 */
package com.dalvavel.concepts.accounts;

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseRole;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseStatus;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseTier;
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties;
import com.dalvavel.concepts.core.Cloud.CloudAccountState;
import com.dalvavel.concepts.core.Cloud.CloudErrorCode;
import com.dalvavel.concepts.core.Cloud.CloudNetworkState;
import com.dalvavel.concepts.core.Cloud.CloudState;
import com.dalvavel.concepts.core.Cloud.UserIdentifierType;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class EngineXKt {
    public static final CloudAccountProperties emptyCloudProperties() {
        // Every call builds a new object, with license tier, role and status set to Unknown and
        // license source set to None.
        return new CloudAccountProperties(UserIdentifierType.None, false, "", null, null, null, null, null, null, null, null, null, "", "", false, false, false, false, "gravatarURL", CloudAccountLicenseTier.Unknown, CloudAccountLicenseRole.Unknown, CloudAccountLicenseSource.None, CloudAccountLicenseStatus.Unknown, null, null);
    }

    public static final CloudState emptyCloudState() {
        return new CloudState(CloudAccountState.SignedOut, CloudNetworkState.Offline, true);
    }

    public static final boolean isOnline(CloudState $this$isOnline) {
        return $this$isOnline.getNetworkState() == CloudNetworkState.Online;
    }

    /**
     * Only the two sync states and WaitingForConfirmation count as signed in, so an unconfirmed
     * account reads as signed in, while SignedOut and every other state do not.
     */
    public static final boolean isSignedIn(CloudState $this$isSignedIn) {
        return $this$isSignedIn.getAccountState() == CloudAccountState.SyncActive || $this$isSignedIn.getAccountState() == CloudAccountState.SyncComplete || $this$isSignedIn.getAccountState() == CloudAccountState.WaitingForConfirmation;
    }

    public static final AccountError toUIError(CloudErrorCode $this$toUIError) {
        // Every code is logged at warning level before it is mapped, including codes that then
        // fail below.
        Timber.w("CloudErrorCode " + $this$toUIError);

        switch ($this$toUIError) {
            case NetworkStateOffline:
                return new AccountError(com.dalvavel.concepts.common.R.string.no_network_connection, null, null, false, null, null, 62, null);
            case AccountCredentialsInvalid:
                return new AccountError(R.string.account_signin_failed_wrong_password, null, null, false, null, null, 62, null);
            case AccountNotConfirmed:
                return new AccountError(R.string.account_not_confirmed, null, null, false, null, null, 62, null);
            case AccountNotSignedIn:
                return new AccountError(R.string.signed_out, null, null, false, null, null, 62, null);
            case AccountAlreadyExists:
                return new AccountError(R.string.account_signup_failed_account_exists, null, null, false, null, null, 62, null);
            case CouponNotFound:
                return new AccountError(R.string.coupon_code_failed_invalid, null, null, false, null, null, 62, null);
            case CouponAlreadyUsed:
                return new AccountError(R.string.coupon_code_failed_used, null, null, false, null, null, 62, null);
            case CouponExpired:
                return new AccountError(R.string.coupon_code_failed_expired, null, null, false, null, null, 62, null);
            // Infrastructure and internal codes share the generic unknown-error string and also
            // carry the code's numeric value, unlike the specific cases above, which carry none.
            case AppStateBackground:
            case AccountDoesNotExist:
            case AttachmentUploadFailed:
            case AttachmentDownloadFailed:
            case GRPCIncorrectAPIUsage:
            case GRPCAuthenticationFailure:
            case GRPCConnectionUnavailable:
            case GRPCRequestAlreadyExists:
            case GRPCFailure:
            case GRPCUnknownFailure:
                return new AccountError(R.string.account_unknown_error, Integer.valueOf($this$toUIError.getValue()),null, false, null, null, 52, null);
        }
        // Reached only by a code absent from the cases above, such as a newly added enum constant;
        // it goes to Intrinsics.throwIllegalState instead of producing an error.
        Intrinsics.throwIllegalState();
        return null;
    }
}
