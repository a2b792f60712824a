/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * An unmodifiable list that keeps the order it was given: zzq(elements...) makes one from the
 * listed elements (DigitalInkSegmentationModelIdentifier's known version codes); zzm copies a
 * collection, zzo is the empty list, zzp a list of one.
 */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzanc<E> extends AbstractList<E> {
    /** The initial capacity of a list builder (zzamy). */
    public static final int zzd = 4;

    private final List<E> elements;

    private zzanc(List<E> elements) {
        this.elements = elements;
    }

    @SafeVarargs
    public static <E> zzanc<E> zzq(E... elements) {
        return new zzanc<>(new ArrayList<>(Arrays.asList(elements)));
    }

    @SuppressWarnings("unchecked")
    public static <E> zzanc<E> zzm(Collection<? extends E> elements) {
        if (elements instanceof zzanc) {
            return (zzanc<E>) elements;
        }
        return new zzanc<>(new ArrayList<E>(elements));
    }

    public static <E> zzanc<E> zzo() {
        return new zzanc<>(Collections.<E>emptyList());
    }

    public static <E> zzanc<E> zzp(E element) {
        return new zzanc<>(Collections.singletonList(element));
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
