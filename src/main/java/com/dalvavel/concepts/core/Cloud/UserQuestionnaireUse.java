/*
 * Names the fields of use a user can pick in the questionnaire, with 13 codes from 0 to 12 in
 * declaration order. Notetaking is 5 here but 4 in UserQuestionnaireActivity, so the codes are not
 * interchangeable.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum UserQuestionnaireUse {
    Architecture(0),
    GraphicDesign(1),
    IndustrialDesign(2),
    Engineering(3),
    Storyboarding(4),
    Notetaking(5),
    ProjectPlanning(6),
    Art(7),
    Fashion(8),
    Illustration(9),
    Teaching(10),
    UiUx(11),
    Presentation(12);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private UserQuestionnaireUse(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
