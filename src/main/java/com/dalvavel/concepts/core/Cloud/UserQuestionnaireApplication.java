/*
 * Names what the user says they will use the app for (work, personal or school), with codes 0 to 2
 * in declaration order.
 */
package com.dalvavel.concepts.core.Cloud;

import unnamed.g69;
import unnamed.s12;

public enum UserQuestionnaireApplication {
    Work(0),
    Personal(1),
    School(2);

    private static final s12 entries = g69.b(values());
    private final int value;

    private UserQuestionnaireApplication(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static s12 getEntries() {
        return entries;
    }
}
