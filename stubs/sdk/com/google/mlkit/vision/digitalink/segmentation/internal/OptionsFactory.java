/* Stands in for the component factory of the segmentation model logger (the registrar names its component by the options type; the model manager reads the logger from MlKitContext) of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class OptionsFactory implements ComponentFactory<DigitalInkSegmentationModelLogger> {
    @Override
    public DigitalInkSegmentationModelLogger create(ComponentContainer container) {
        return new DigitalInkSegmentationModelLogger(new com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbyg());
    }
}
