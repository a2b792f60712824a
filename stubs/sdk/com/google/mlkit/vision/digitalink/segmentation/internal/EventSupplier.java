/* Stands in for the supplier of a process event that the status logger hands its delegate; the event is built when asked for of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzaip;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzajl;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbtd;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbxy;
import com.google.common.base.Supplier;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModelIdentifier;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmenterOptions;

final class EventSupplier implements Supplier<zzbxy> {
    private final StatusLogger logger;
    private final zzajl stopwatch;
    private final DigitalInkSegmentationModelIdentifier modelIdentifier;
    private final String commandQualifier;
    private final zzbtd status;
    private final zzaip wrappedException;
    private final DigitalInkSegmenterOptions.HandwritingRecognitionStrategy recognitionStrategy;
    private final DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy schedulingStrategy;

    EventSupplier(StatusLogger logger, zzajl stopwatch, DigitalInkSegmentationModelIdentifier modelIdentifier,
            String commandQualifier, zzbtd status, zzaip wrappedException,
            DigitalInkSegmenterOptions.HandwritingRecognitionStrategy recognitionStrategy,
            DigitalInkSegmenterOptions.HandwritingRecognitionSchedulingStrategy schedulingStrategy) {
        this.logger = logger;
        this.stopwatch = stopwatch;
        this.modelIdentifier = modelIdentifier;
        this.commandQualifier = commandQualifier;
        this.status = status;
        this.wrappedException = wrappedException;
        this.recognitionStrategy = recognitionStrategy;
        this.schedulingStrategy = schedulingStrategy;
    }

    @Override
    public zzbxy get() {
        return StatusLogger.createEvent(logger, stopwatch, modelIdentifier, commandQualifier, status,
                wrappedException, recognitionStrategy, schedulingStrategy);
    }
}
