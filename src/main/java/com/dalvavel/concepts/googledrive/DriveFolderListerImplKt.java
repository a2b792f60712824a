/*
 * Escapes text for a single-quoted Drive query literal: backslashes are doubled first, then quotes
 * are escaped. For example, O'Neil becomes O\'Neil.
 */
package com.dalvavel.concepts.googledrive;

import unnamed.StringUtils;

public final class DriveFolderListerImplKt {
    static final String escapeForDriveQuery(String input) {
        String replace = StringUtils.replace(StringUtils.replace(input, "\\", "\\\\"), "'", "\\'");
        return replace;
    }
}
