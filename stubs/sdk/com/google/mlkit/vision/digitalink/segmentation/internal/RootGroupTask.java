/* Stands in for the task reading a segmentation through its natives, by kind: 3 its strokes, 5 its root group, 7 its serialized bytes of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

final class RootGroupTask implements StatusLogger.SegmenterCall<Object> {
    private final SegmentationJni segmentation;
    private final byte kind;

    RootGroupTask(SegmentationJni segmentation, byte kind) {
        this.segmentation = segmentation;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3:
                return SegmentationJni.loadStrokes(segmentation);
            case 5:
                return SegmentationJni.loadRoot(segmentation);
            default:
                return SegmentationJni.serializeSegmentation(segmentation);
        }
    }
}
