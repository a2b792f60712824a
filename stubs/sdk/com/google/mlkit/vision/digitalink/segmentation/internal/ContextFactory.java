/* Stands in for the component factory of the segmentation model manager of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import android.content.Context;

import com.google.mlkit.vision.digitalink.segmentation.downloading.DigitalInkSegmentationModelManager;

final class ContextFactory implements ComponentFactory<DigitalInkSegmentationModelManager> {
    @Override
    public DigitalInkSegmentationModelManager create(ComponentContainer container) {
        return new DigitalInkSegmentationModelManager(container.get(Context.class));
    }
}
