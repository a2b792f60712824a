/*
 * Names which sign-in provider identifies a user, with codes 0 to 4 in declaration order.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum UserIdentifierType {
    Google(0),
    Facebook(1),
    Concepts(2),
    Apple(3),
    /**
     * None comes last with code 4, so code 0 means Google, not "no provider".
     */
    None(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private UserIdentifierType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
