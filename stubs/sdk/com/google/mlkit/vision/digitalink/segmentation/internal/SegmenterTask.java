/* Stands in for the load task of a native segmentation manager (kind 7): it fetches the model and starts the native side of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

final class SegmenterTask implements StatusLogger.SegmenterCall<Void> {
    private final SegmentationManagerJni manager;
    private final byte kind;

    SegmenterTask(SegmentationManagerJni manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Void call() {
        SegmentationManagerJni.initializeSegmentation(manager);
        return null;
    }
}
