/*
 * Names the lifecycle status of an account license, with codes 0 to 6 in declaration order.
 * Unknown is 0, and Active is 2 rather than 1 because Pending comes before it.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CloudAccountLicenseStatus {
    Unknown(0),
    Pending(1),
    Active(2),
    Disabled(3),
    Expired(4),
    LeftTeam(5),
    Refunded(6);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private CloudAccountLicenseStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
