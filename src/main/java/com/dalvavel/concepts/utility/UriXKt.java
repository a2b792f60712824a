/*
 * Turns a URL or a bare query string into a map of parameter names to values. Strings that parse
 * as hierarchical URIs with a host go through Uri's own query parsing. Anything else is split by
 * hand on & and =.
 */
package com.dalvavel.concepts.utility;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Parse any URL into key/ value param map
 */
public final class UriXKt {
    public static final Map<String, String> toParamMap(String _this) {
        Uri parsedUrl = Uri.parse(_this);
        // Hierarchical URIs with a host are read through Uri, anything else as a raw query string
        if (parsedUrl.getHost() != null && parsedUrl.isHierarchical()) {
            return toParamMap(parsedUrl);
        }

        return queryParams(_this);
    }

    /**
     * Splits on & and then on =, keeping only pieces with exactly two parts: "a=1&flag&b=2=3"
     * yields only a→1.
     */
    public static final Map<String, String> queryParams(String _this) {
        Iterable params = StringsKt.split(_this, new String[]{"&"}, false, 0);
        ArrayList pairs = new ArrayList<>();
        for (String readableString : (Iterable<String>) params) {
            List splitParam = StringsKt.split(readableString, new String[]{"="}, false, 0);
            Pair pair;
            if (splitParam.size() == 2) {
                Object key = splitParam.get(0);
                Object value = splitParam.get(1);
                pair = new Pair(key, value);
            } else {
                pair = null;
            }

            if (pair != null) {
                pairs.add(pair);
            }
        }

        Map map = MapsKt.toMap(pairs);
        // The pairs map is copied into a new LinkedHashMap.
        return new LinkedHashMap<>(map);
    }

    public static final Map<String, String> toParamMap(Uri _this) {
        Set<String> params = _this.getQueryParameterNames();
        ArrayList pairs = new ArrayList<>();
        // Each name comes once from getQueryParameterNames, and getQueryParameter gives its first
        // decoded value. Null values are skipped.
        for (String key : params) {
            String value = _this.getQueryParameter(key);
            Pair pair;
            if (value != null) {
                pair = new Pair(key, value);
            } else {
                pair = null;
            }

            if (pair != null) {
                pairs.add(pair);
            }
        }

        return MapsKt.toMap(pairs);
    }
}
