/*
 * Names the failure reasons cloud operations can report, with 18 codes from 0 to 17 in declaration
 * order. Related errors sit next to each other: account problems run 2 to 6, coupon problems 13 to
 * 15, and attachment transfers 16 and 17.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CloudErrorCode {
    NetworkStateOffline(0),
    AppStateBackground(1),
    AccountNotSignedIn(2),
    AccountNotConfirmed(3),
    AccountCredentialsInvalid(4),
    AccountAlreadyExists(5),
    AccountDoesNotExist(6),
    /**
     * The GRPC failure codes fill the block from 7 to 12. A new constant added in the middle would
     * shift every later code, so add new constants only at the end.
     */
    GRPCConnectionUnavailable(7),
    GRPCFailure(8),
    GRPCIncorrectAPIUsage(9),
    GRPCAuthenticationFailure(10),
    GRPCUnknownFailure(11),
    GRPCRequestAlreadyExists(12),
    CouponNotFound(13),
    CouponAlreadyUsed(14),
    CouponExpired(15),
    AttachmentDownloadFailed(16),
    AttachmentUploadFailed(17);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private CloudErrorCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
