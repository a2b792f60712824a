/*
 * Maps failures from Drive calls to the app's own exception types. Exhausted storage becomes
 * GoogleDriveNoSpaceException, consent and credential problems become GoogleDriveAuthException,
 * and anything else is returned unchanged. The caller decides whether to throw the result.
 */
package com.dalvavel.concepts.googledrive;

import com.google.android.gms.auth.UserRecoverableAuthException;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleDriveExceptionXKt {
    public static final Throwable toGoogleDriveException(Throwable th) {
        th.getClass();
        // Failures without an HTTP status are classified by type only: consent-required and
        // user-recoverable auth errors become auth exceptions.
        if (!(th instanceof GoogleJsonResponseException)) {
            if (th instanceof UserRecoverableAuthIOException)
                return new GoogleDriveAuthException("User consent required", th);
            if (th instanceof UserRecoverableAuthException)
                return new GoogleDriveAuthException("User consent required", th);
            return th;
        }
        GoogleJsonResponseException jsonResponseException = (GoogleJsonResponseException) th;
        int i = jsonResponseException.getStatusCode();
        // A 401 always maps to an expired or invalid authentication.
        if (i != 401) {
            if (i == 403) {
                GoogleJsonError jsonErrorDetails = jsonResponseException.getDetails();
                if (jsonErrorDetails != null) {
                    List errors = jsonErrorDetails.getErrors();
                    // A 403 is first checked through its structured error list. The first entry
                    // whose reason or message points at quota wins.
                    if (!(errors == null || errors.isEmpty())) {
                        Iterator it = errors.iterator();
                        while (it.hasNext()) {
                            GoogleJsonError.ErrorInfo errorDetail = (GoogleJsonError.ErrorInfo) it.next();
                            if (Intrinsics.areEqual(errorDetail.getReason(), "storageQuotaExceeded")) {
                                return new GoogleDriveNoSpaceException();
                            }
                            String message = errorDetail.getMessage();
                            // A message mentioning quota counts as out of storage even when the
                            // reason differs.
                            if (message != null && StringsKt.contains(message, (CharSequence) "quota", false))
                                return new GoogleDriveNoSpaceException();
                        }
                    }
                }
                String message2 = th.getMessage();
                // When the error list says nothing about quota, the exception text is checked.
                // Text lacking "403 Forbidden" is treated as revoked access.
                if (message2 == null || !StringsKt.contains(message2, (CharSequence) "403 Forbidden", false)) {
                    return new GoogleDriveAuthException("Access forbidden or revoked (403)", th);
                }
                String message3 = th.getMessage();
                // Only text containing both "403 Forbidden" and "storage" is read as a full drive.
                // For example, "403 Forbidden: storage limit" gives GoogleDriveNoSpaceException,
                // and "403 Forbidden" alone gives an auth exception.
                return message3 == null || !StringsKt.contains(message3, (CharSequence) "storage", false) ? new GoogleDriveAuthException("Access forbidden or revoked (403)", th) : new GoogleDriveNoSpaceException();
            }
            // Any other status, such as 500, is returned as the original exception.
            return (Exception) th;
        }
        return new GoogleDriveAuthException("Authentication invalid or expired (401)", th);
    }
}
