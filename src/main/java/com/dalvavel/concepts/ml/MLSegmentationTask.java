/*
 * Holds a list of regions and builds a segmentation result from it only when invoked, choosing
 * between two result builders by kind.
 */
package com.dalvavel.concepts.ml;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MLSegmentationTask implements Function0 {

    public final byte kind;
    public final List regions;

    public MLSegmentationTask(List regions, byte kind) {
        this.kind = kind;
        this.regions = regions;
    }

    @Override
    public Object invoke() {
        // kind selects which segmentation step this instance stands for
        switch (kind) {
            case 0:
                return MLWorker$runSegmentation$2.resultFor(regions);
            default:
                // Every non-zero kind casts the list to ArrayList, so the list must be one, or the
                // call throws ClassCastException.
                return MLWorker$runSegmentation$2.resultForArrayList((ArrayList) regions);
        }
    }
}
