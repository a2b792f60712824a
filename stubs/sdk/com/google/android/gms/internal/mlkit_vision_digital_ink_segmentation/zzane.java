/* Stands in for the immutable map builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzane<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public zzane<K, V> zzc(K key, V value) {
        if (entries.put(key, value) != null) {
            throw new IllegalArgumentException("duplicate key: " + key);
        }
        return this;
    }

    public zzanf<K, V> zzf() {
        return zzanf.of(entries);
    }
}
