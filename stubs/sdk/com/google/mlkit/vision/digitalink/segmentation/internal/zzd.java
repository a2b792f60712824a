/* Stands in for the task starting a native manager, from saved bytes and their strokes or empty (obfuscated zzd) of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import java.util.List;
import java.util.concurrent.Callable;

final class zzd implements Callable<Void> {
    private final SegmentationManagerJni manager;
    private final byte[] serialized;
    private final List strokes;

    zzd(SegmentationManagerJni manager, byte[] serialized, List strokes) {
        this.manager = manager;
        this.serialized = serialized;
        this.strokes = strokes;
    }

    @Override
    public Void call() {
        SegmentationManagerJni.postInit2(manager, serialized, strokes);
        return null;
    }
}
