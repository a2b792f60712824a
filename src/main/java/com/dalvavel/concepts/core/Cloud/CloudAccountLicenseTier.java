/*
 * Names the license tier of an account, with codes 0 to 4 in declaration order. Unknown takes 0,
 * and Personal is the highest code, 4.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CloudAccountLicenseTier {
    Unknown(0),
    Enterprise(1),
    Education(2),
    Team(3),
    Personal(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private CloudAccountLicenseTier(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
