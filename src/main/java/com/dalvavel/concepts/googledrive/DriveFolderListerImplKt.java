/*
 * Escapes text for a single-quoted Drive query literal: backslashes are doubled first, then quotes
 * are escaped. For example, O'Neil becomes O\'Neil.
 */
package com.dalvavel.concepts.googledrive;

import kotlin.text.StringsKt;

public final class DriveFolderListerImplKt {
    static final String escapeForDriveQuery(String input) {
        return StringsKt.replace(StringsKt.replace(input, "\\", "\\\\", false), "'", "\\'", false);
    }
}
