/* Stands in for the immutable set builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.LinkedHashSet;
import java.util.Set;

public final class zzani<E> {
    private final Set<E> elements = new LinkedHashSet<>();

    public zzani<E> zzf(E element) {
        elements.add(element);
        return this;
    }

    public zzanj<E> zzg() {
        return new zzanj<>(elements);
    }
}
