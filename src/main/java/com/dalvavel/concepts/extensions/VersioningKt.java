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
    public static final boolean isLowerVersion(String str, String str2) {
        str.getClass();
        str2.getClass();
        List split = StringsKt.split(str, new String[]{"."}, false, 0);
        List split2 = StringsKt.split(str2, new String[]{"."}, false, 0);
        int max = Math.max(split.size(), split2.size());
        ArrayList arrayList = new ArrayList(split);
        // Padding makes "1.2" and "1.2.0" compare as equal, which returns false.
        for (int size = arrayList.size(); size < max; size++) {
            arrayList.add("0");
        }
        ArrayList arrayList2 = new ArrayList(split2);
        for (int size2 = arrayList2.size(); size2 < max; size2++) {
            arrayList2.add("0");
        }
        int size3 = arrayList.size();
        for (int i = 0; i < size3; i++) {
            // A non-numeric part reached before any difference, such as "2-beta", makes the result
            // false. Parts after the first difference are never parsed.
            Integer intOrNull = StringsKt.toIntOrNull((String) arrayList.get(i));
            if (intOrNull == null) {
                return false;
            }
            int intValue = intOrNull.intValue();
            Integer intOrNull2 = StringsKt.toIntOrNull((String) arrayList2.get(i));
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
