/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * An unmodifiable map that keeps insertion order: zzf(key1, value1, key2, value2, ...) makes one
 * from alternating keys and values (DigitalInkSegmentationModelIdentifier's version code -> asset
 * file name tables). A repeated key or an odd argument count is refused.
 */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class zzanf<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    private zzanf(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> zzanf<K, V> zzf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("keys and values must come in pairs");
        }
        Map<K, V> entries = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (entries.put((K) keysAndValues[i], (V) keysAndValues[i + 1]) != null) {
                throw new IllegalArgumentException("duplicate key: " + keysAndValues[i]);
            }
        }
        return new zzanf<>(entries);
    }

    /** The map a builder (zzane) made, in its insertion order. */
    static <K, V> zzanf<K, V> of(Map<K, V> entries) {
        return new zzanf<>(new LinkedHashMap<>(entries));
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
