/*
 * Checked exception marking Google Drive authentication or authorization failures, with an
 * optional message and cause.
 */
package com.dalvavel.concepts.googledrive;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoogleDriveAuthException extends Exception {
    public GoogleDriveAuthException(String str, Throwable th) {
        super(str, th);
    }

    public GoogleDriveAuthException(String str) {
        this(str, null);
    }

    public GoogleDriveAuthException() {
        this(null, null, 3, null);
    }

    /**
     * Bit 0 of i drops the message and bit 1 drops the cause. The no-argument constructor passes
     * 3, so both are null.
     */
    public GoogleDriveAuthException(String str, Throwable th, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : th);
    }
}
