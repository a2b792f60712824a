/* Stands in for the component factory of the segmentation manager factory of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager;
import com.google.mlkit.vision.digitalink.segmentation.downloading.DigitalInkSegmentationModelManager;

final class ManagerFactory implements ComponentFactory<DefaultSegmentationManager.Factory> {
    ManagerFactory(byte kind) {
    }

    @Override
    public DefaultSegmentationManager.Factory create(ComponentContainer container) {
        return new DefaultSegmentationManager.Factory(container.get(ExecutorSelector.class),
                container.get(DigitalInkSegmentationModelManager.class), container.get(Cleaner.class),
                container.get(StatusLogger.class), container.get(AggregatingLogger.Factory.class));
    }
}
