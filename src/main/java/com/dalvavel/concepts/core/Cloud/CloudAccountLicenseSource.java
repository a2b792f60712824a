/*
 * Names where an account's license came from, with codes 0 to 6 in declaration order.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CloudAccountLicenseSource {
    /**
     * None is code 0 here. In UserIdentifierType, None is the last code, so the two enums cannot
     * share a "no value" number.
     */
    None(0),
    WindowsStore(1),
    AppStore(2),
    PlayStore(3),
    Teams(4),
    PurchaseSourceInternal(5),
    PurchaseSourceCampaign(6);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private CloudAccountLicenseSource(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
