/*
 * Compares two dot-separated version strings number by number. The shorter one is padded with "0"
 * parts so that both have the same length. The method returns true only when the first version is
 * strictly lower.
 */
package com.dalvavel.concepts.extensions;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class VersioningKt {
    public static final boolean isLowerVersion(String version, String other) {
        version.getClass();
        other.getClass();
        List split = StringsKt.split(version, new String[]{"."}, false, 0);
        List split2 = StringsKt.split(other, new String[]{"."}, false, 0);
        int max = Math.max(split.size(), split2.size());
        ArrayList parts = new ArrayList(split);
        // Padding makes "1.2" and "1.2.0" compare as equal, which returns false.
        for (int size = parts.size(); size < max; size++) {
            parts.add("0");
        }
        ArrayList otherParts = new ArrayList(split2);
        for (int size2 = otherParts.size(); size2 < max; size2++) {
            otherParts.add("0");
        }
        int size3 = parts.size();
        for (int i = 0; i < size3; i++) {
            // A non-numeric part reached before any difference, such as "2-beta", makes the result
            // false. Parts after the first difference are never parsed.
            Integer intOrNull = StringsKt.toIntOrNull((String) parts.get(i));
            if (intOrNull == null) {
                return false;
            }
            int intValue = intOrNull.intValue();
            Integer intOrNull2 = StringsKt.toIntOrNull((String) otherParts.get(i));
            if (intOrNull2 == null) {
                return false;
            }
            int intValue2 = intOrNull2.intValue();
            // For "1.2" against "1.10", the second parts compare as 2 < 10, so the result is true.
            if (intValue < intValue2) {
                return true;
            }
            if (intValue > intValue2) {
                return false;
            }
        }
        // Equal versions are not lower.
        return false;
    }
}
