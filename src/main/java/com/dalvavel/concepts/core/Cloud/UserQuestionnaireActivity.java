/*
 * Names the activities a user can choose in the questionnaire, each with a fixed code.
 */
package com.dalvavel.concepts.core.Cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum UserQuestionnaireActivity {
    /**
     * Codes start at 1, not 0, so each value is ordinal() plus 1. SketchingIdeas is ordinal 0 but
     * value 1, and no constant has code 0.
     */
    SketchingIdeas(1),
    TechnicalDrawing(2),
    Presenting(3),
    Notetaking(4),
    DocumentMarkup(5),
    ArtIllustration(6),
    Other(7);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private UserQuestionnaireActivity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
