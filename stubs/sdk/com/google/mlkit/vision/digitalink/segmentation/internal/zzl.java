/* Stands in for a status mapper of the model logger (obfuscated zzl): the status a model manager reports is the logged status of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbtd;
import com.google.common.base.Function;

final class zzl implements Function<zzbtd, zzbtd> {
    @Override
    public zzbtd apply(zzbtd status) {
        return status;
    }
}
