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
        List otherSplit = StringsKt.split(other, new String[]{"."}, false, 0);
        int max = Math.max(split.size(), otherSplit.size());
        ArrayList parts = new ArrayList(split);
        // Padding makes "1.2" and "1.2.0" compare as equal, which returns false.
        for (int size = parts.size(); size < max; size++) {
            parts.add("0");
        }
        ArrayList otherParts = new ArrayList(otherSplit);
        for (int size = otherParts.size(); size < max; size++) {
            otherParts.add("0");
        }
        int count = parts.size();
        for (int i = 0; i < count; i++) {
            // A non-numeric part reached before any difference, such as "2-beta", makes the result
            // false. Parts after the first difference are never parsed.
            Integer part = StringsKt.toIntOrNull((String) parts.get(i));
            if (part == null) {
                return false;
            }
            int value = part.intValue();
            Integer otherPart = StringsKt.toIntOrNull((String) otherParts.get(i));
            if (otherPart == null) {
                return false;
            }
            int otherValue = otherPart.intValue();
            // For "1.2" against "1.10", the second parts compare as 2 < 10, so the result is true.
            if (value < otherValue) {
                return true;
            }
            if (value > otherValue) {
                return false;
            }
        }
        // Equal versions are not lower.
        return false;
    }
}
