/* Stands in for the task refreshing the recognitions of groups (obfuscated zzf): the copy has no native for it and no recogniser is here, so there is nothing to refresh of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import java.util.List;
import java.util.concurrent.Callable;

final class zzf implements Callable<Void> {
    private final SegmentationManagerJni manager;
    private final List groups;

    zzf(SegmentationManagerJni manager, List groups) {
        this.manager = manager;
        this.groups = groups;
    }

    @Override
    public Void call() {
        return null;
    }
}
