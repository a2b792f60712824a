/*
 * Names the role an account holds on a license, with a fixed code for each. Unknown takes 0, so a
 * zero code reads as Unknown; the roles run 1 to 4.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CloudAccountLicenseRole {
    Unknown(0),
    Admin(1),
    Manager(2),
    User(3),
    AdminOnly(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private CloudAccountLicenseRole(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
