/* Stands in for the component factory registering the segmentation model manager with ML Kit RemoteModelManager of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModel;
import com.google.mlkit.vision.digitalink.segmentation.downloading.DigitalInkSegmentationModelManager;

final class SegmenterFactory implements ComponentFactory<RemoteModelManager.RemoteModelManagerRegistration> {
    SegmenterFactory(byte kind) {
    }

    @Override
    public RemoteModelManager.RemoteModelManagerRegistration create(ComponentContainer container) {
        return new RemoteModelManager.RemoteModelManagerRegistration(
                DigitalInkSegmentationModel.class, container.getProvider(DigitalInkSegmentationModelManager.class));
    }
}
