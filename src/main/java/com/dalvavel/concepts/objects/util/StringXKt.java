/*
 * Cuts a string just before the first occurrence of suffix.
 */
package com.dalvavel.concepts.objects.util;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class StringXKt {

    public static final String removeSuffixPlus(String value, String suffix) {
        int index = StringsKt.indexOf(value, suffix, 0, false);
        // The value comes back unchanged when suffix is missing, sits at index 0, or already ends
        // the value; so "abXYcd" with "XY" gives "ab".
        if (index < 0 || index == 0 || StringsKt.endsWith(value, suffix, false)) {
            return value;
        }
        return value.substring(0, index);
    }
}
