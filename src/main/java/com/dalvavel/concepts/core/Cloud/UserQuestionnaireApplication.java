/*
 * Names what the user says they will use the app for (work, personal or school), with codes 0 to 2
 * in declaration order.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum UserQuestionnaireApplication {
    Work(0),
    Personal(1),
    School(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private UserQuestionnaireApplication(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
