/*
 * Holds one public constant, an intent action string for creating a note.
 */
package com.dalvavel.concepts.viewmodel;

public final class FragmentsViewModelKt {
   public static final String chromeOsCreateNoteAction = "org.chromium.arc.intent.action.CREATE_NOTE";
}
