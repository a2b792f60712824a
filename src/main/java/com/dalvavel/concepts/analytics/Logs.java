/*
 * Collects diagnostic fields into named sections and renders them as text. log() merges fields
 * into a section under a lock on the shared map. buildDiagnosticsString() first refreshes the
 * build, user, device, app and server sections from the engine, the rating counter and system
 * properties, then prints every section sorted. logIaps adds purchase flags to the user section,
 * so they appear alongside the id and locale.
 */
package com.dalvavel.concepts.analytics;

import android.os.Build;

import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.HardwareInfo;
import com.dalvavel.concepts.di.UserId;
import com.dalvavel.concepts.store.IAPResults;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class Logs {
    public static final int $stable = 8;
    private final UserRating userRating;
    private final String userId;
    private final Locale locale;
    private final Engine engine;
    /**
     * Maps each section name to its fields; the map keeps insertion order, but output is sorted,
     * and every access is synchronized on this map.
     */
    private final Map<String, Map<String, String>> data;

    public Logs(UserRating userRating, @UserId String userId, Locale locale, Engine engine) {
        this.userRating = userRating;
        this.userId = userId;
        this.locale = locale;
        this.engine = engine;

        this.data = new LinkedHashMap();
    }

    /**
     * Runs on each build, so re-read values overwrite earlier ones with the same keys rather than
     * adding duplicates.
     */
    private final void populate() {
        HardwareInfo hardwareInfo = this.engine.getHardwareInfo();
        log("versions", MapsKt.mapOf(new Pair[]{
                new Pair("flavor", "play"),
                new Pair("name", "2026.10.1"),
                new Pair("code", "261091178"),
                new Pair("build type", "release"),
                new Pair("OS", String.valueOf(Build.VERSION.SDK_INT)),
        }));
        log("user", MapsKt.mapOf(new Pair[]{
                new Pair("id", this.userId),
                new Pair("locale", this.locale.toString()),
        }));
        log("device", MapsKt.mapOf(new Pair[]{
                new Pair("device", Build.DEVICE),
                new Pair("model", Build.MODEL),
                new Pair("manufacturer", Build.MANUFACTURER),
                new Pair("gpuVendor", hardwareInfo.getGPUVendor()),
                new Pair("gpuModel", hardwareInfo.getGPUModel()),
                new Pair("gpuDriver", hardwareInfo.getGPUDriver()),
        }));
        log("app", MapsKt.mapOf(new Pair[]{
                new Pair("count", String.valueOf(this.userRating.usages())),
                new Pair("accounts", "true"),
        }));
        // Evaluates to "true" because the fixed host literal contains no "test".
        log("servers", Collections.singletonMap("production", String.valueOf(!StringsKt.contains("carbon.dalvavel.com", "test", false))));
    }

    public final void log(String key, Map<String, String> data) {
        key.getClass();
        data.getClass();
        synchronized (this.data) {
            // Merging copies the old section and lays the new fields over it, so later values win;
            // a new section stores the given map itself. Example: log("user", {id: a}) followed by
            // log("user", {pro: true}) leaves user = {id: a, pro: true}.
            Map merged = this.data.containsKey(key) ? new LinkedHashMap((Map) this.data.get(key)) : null;
            if (merged != null) {
                merged.putAll(data);
                data = merged;
            }
            this.data.put(key, data);
        }
    }

    public final String buildDiagnosticsString() {
        String it;
        synchronized (this.data) {
            // populate() calls log(), which locks the same map again; Java monitors are reentrant,
            // so this does not deadlock.
            populate();
            StringBuilder stringBuilder = new StringBuilder();
            TreeMap<String, Map<String, String>> treeMap = new TreeMap<>(this.data);
            treeMap.getClass();
            for (Map.Entry<String, Map<String, String>> entry : treeMap.entrySet()) {
                Map map = new TreeMap(entry.getValue());
                String key = entry.getKey();
                key.getClass();
                Locale locale = Locale.ROOT;
                locale.getClass();
                // Example output: a section "user" with id a and locale en_US prints "USER", then
                // "  id: a" and "  locale: en_US", each on its own line. Sections and fields sort
                // by key, and Locale.ROOT keeps the upper-casing independent of the device
                // language.
                it = key.toUpperCase(locale);
                it.getClass();
                stringBuilder.append(it);
                stringBuilder.append('\n');
                map.getClass();
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> field = (Map.Entry) iterator.next();
                    stringBuilder.append("  " + field.getKey() + ": " + field.getValue());
                    stringBuilder.append('\n');
                }
            }
            it = stringBuilder.toString();
            it.getClass();
        }
        return it;
    }

    public final void logIaps(IAPResults iapResults) {
        iapResults.getClass();
        log("user", MapsKt.mapOf(new Pair[]{
                new Pair("pro", String.valueOf(iapResults.getProEnabled())),
                new Pair("subscriber", String.valueOf(iapResults.getSubscriber())),
                new Pair("paid", String.valueOf(iapResults.getPaidSubscriber())),
        }));
    }
}
