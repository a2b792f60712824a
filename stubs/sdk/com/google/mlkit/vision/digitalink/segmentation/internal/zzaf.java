/* Stands in for the native-object cache a segmentation shares with its groups, results and candidates (obfuscated zzaf) of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class zzaf {
    /** Stroke to native stroke handle. */
    public final BiMap strokes = Maps.synchronizedBiMap(HashBiMap.create());
    /** The same map, under the name the manager uses. */
    public final BiMap strokeHandles = strokes;
    /** Group pointer to its GroupJni. */
    public final BiMap groups = Maps.synchronizedBiMap(HashBiMap.create());
    /** Group pointer to its RecognitionResultJni (a result has its group's pointer). */
    public final ConcurrentHashMap results = new ConcurrentHashMap();
    /** Result pointer to its candidates by index. */
    public final ConcurrentHashMap candidates = new ConcurrentHashMap();
    /** The same map: a result's pointer is its group's. */
    public final ConcurrentHashMap candidatesByGroup = candidates;
    private final ConcurrentHashMap relationships = new ConcurrentHashMap();

    /** The groups. */
    public Map zza() {
        return groups;
    }

    /** The wrapper under ptr in map, made by factory if there is none yet. */
    @SuppressWarnings("unchecked")
    public Object zzc(Map map, long ptr, Supplier<?> factory) {
        synchronized (this) {
            Object value = map.get(ptr);
            if (value == null) {
                value = factory.get();
                map.put(ptr, value);
            }
            return value;
        }
    }

    /** The relationships. */
    public Map zzf() {
        return relationships;
    }
}
