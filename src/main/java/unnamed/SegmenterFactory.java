/*
 * Builds a SegmenterJni for each DigitalInkSegmentationModel passed to apply. The options,
 * listener, segmenter and executor are fixed at construction and shared by every instance it
 * builds.
 */
package unnamed;

import com.google.mlkit.vision.digitalink.segmentation.internal.SegmenterJni;

public final class SegmenterFactory extends ArityFunction {
    public final SegmenterOptions options;
    public final ReferenceTracker listener;
    public final DigitalInkSegmenter scheduler;
    public final TaskExecutor executor;

    public SegmenterFactory(SegmenterOptions options, ReferenceTracker listener, DigitalInkSegmenter scheduler, TaskExecutor executor) {
        super(6);
        this.options = options;
        this.listener = listener;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final Object apply(Object o) {
        DigitalInkSegmentationModel segmentationModel = (DigitalInkSegmentationModel) o;
        // The model handle is taken from the model object and passed as its own argument next to
        // the model.
        ModelHandle model = segmentationModel.model;
        return new SegmenterJni(segmentationModel, this.options, this.listener, this.scheduler, model, this.executor);
    }
}
