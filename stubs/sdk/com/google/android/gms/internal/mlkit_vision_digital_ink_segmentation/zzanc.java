/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * An unmodifiable list that keeps the order it was given: zzq(elements...) makes one from the
 * listed elements (DigitalInkSegmentationModelIdentifier's known version codes).
 */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class zzanc<E> extends AbstractList<E> {
    private final List<E> elements;

    private zzanc(List<E> elements) {
        this.elements = elements;
    }

    @SafeVarargs
    public static <E> zzanc<E> zzq(E... elements) {
        return new zzanc<>(new ArrayList<>(Arrays.asList(elements)));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
