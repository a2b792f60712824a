/* Stands in for the immutable list builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.ArrayList;
import java.util.List;

public final class zzamy<E> {
    private final List<E> elements = new ArrayList<>(zzanc.zzd);

    public zzamy<E> zzf(E element) {
        if (element == null) {
            throw new NullPointerException();
        }
        elements.add(element);
        return this;
    }

    public zzanc<E> zzi() {
        return zzanc.zzm(elements);
    }
}
