/* Stands in for the task removing strokes from a native manager (obfuscated zzg) of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.Callable;

final class zzg implements Callable<Void> {
    private final SegmentationManagerJni manager;
    private final List strokes;

    zzg(SegmentationManagerJni manager, List strokes) {
        this.manager = manager;
        this.strokes = strokes;
    }

    @Override
    public Void call() {
        SegmentationManagerJni.removeStrokes2(manager, ImmutableList.copyOf(strokes));
        return null;
    }
}
