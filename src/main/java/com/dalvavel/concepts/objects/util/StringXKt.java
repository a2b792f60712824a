/*
 * Cuts a string just before the first occurrence of suffix.
 */
package com.dalvavel.concepts.objects.util;

import unnamed.BlankTextChecker;
import unnamed.StringUtils;

public final class StringXKt {

    public static final String removeSuffixPlus(String value, String suffix) {
        int index = BlankTextChecker.indexOf(value, suffix, 0, false, 6);
        // The value comes back unchanged when suffix is missing, sits at index 0, or already ends
        // the value; so "abXYcd" with "XY" gives "ab".
        if (index < 0 || index == 0 || StringUtils.endsWith(value, suffix, false)) {
            return value;
        }
        return value.substring(0, index);
    }
}
