/*
 * Small helpers for the gallery repository: a reverse map lookup and a year-month string parser.
 */
package com.dalvavel.concepts.gallery;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryRepositoryKt {
    /**
     * Scans the entries in iteration order and returns the first key whose value matches, or null
     * if none does.
     */
    static <K, V> K keyOf(Map<K, ? extends V> map, V value) {
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            if (Intrinsics.areEqual(entry.getValue(), value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static final Date toDate(String str) {
        Calendar calendar = Calendar.getInstance();
        // Year comes from characters 0-3 and month from 5-6, so "07" becomes index 6; strings
        // shorter than seven characters throw.
        calendar.set(Integer.parseInt(str.substring(0,4)),
                Integer.parseInt(str.substring(5,7))-1,1,0,0,0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
