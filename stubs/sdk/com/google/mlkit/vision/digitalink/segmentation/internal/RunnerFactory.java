/* Stands in for the component factory of the status logger, through which every native call runs of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class RunnerFactory implements ComponentFactory<StatusLogger> {
    @Override
    public StatusLogger create(ComponentContainer container) {
        return new StatusLogger(new com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbyg());
    }
}
