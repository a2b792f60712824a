/* Stands in for the task asking a native manager for its current segmentation and applying the response of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.common.collect.ImmutableMap;

final class UpdateSegmentationTask implements StatusLogger.SegmenterCall<Void> {
    private final SegmentationManagerJni manager;
    private final boolean alreadyInitialized;
    private final ImmutableMap strokeHandles;

    UpdateSegmentationTask(SegmentationManagerJni manager, boolean alreadyInitialized, ImmutableMap strokeHandles) {
        this.manager = manager;
        this.alreadyInitialized = alreadyInitialized;
        this.strokeHandles = strokeHandles;
    }

    @Override
    public Void call() {
        manager.updateCurrentSegmentation(alreadyInitialized, strokeHandles);
        return null;
    }
}
