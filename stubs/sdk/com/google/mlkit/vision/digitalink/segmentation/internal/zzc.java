/* Stands in for the task adding strokes to a native manager (obfuscated zzc) of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzamy;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Callable;

final class zzc implements Callable<Void> {
    private final SegmentationManagerJni manager;
    private final zzamy strokes;

    zzc(SegmentationManagerJni manager, zzamy strokes) {
        this.manager = manager;
        this.strokes = strokes;
    }

    @Override
    public Void call() {
        SegmentationManagerJni.addStrokes2(manager, ImmutableList.copyOf(strokes.zzi()));
        return null;
    }
}
