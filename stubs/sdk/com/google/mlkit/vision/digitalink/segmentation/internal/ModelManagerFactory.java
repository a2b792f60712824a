/* Stands in for the component factory of the aggregating logger factory of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ModelManagerFactory implements ComponentFactory<AggregatingLogger.Factory> {
    @Override
    public AggregatingLogger.Factory create(ComponentContainer container) {
        return new AggregatingLogger.Factory(container.get(StatusLogger.class));
    }
}
