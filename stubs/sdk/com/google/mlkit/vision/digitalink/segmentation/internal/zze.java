/* Stands in for the continuation handing out the started manager (obfuscated zze) of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager;

final class zze implements SuccessContinuation<Void, DefaultSegmentationManager> {
    private final DefaultSegmentationManagerImpl manager;

    zze(DefaultSegmentationManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public Task<DefaultSegmentationManager> then(Void ignored) {
        return Tasks.forResult(manager);
    }
}
