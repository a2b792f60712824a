/* Stands in for the converter of a native segmentation exception into its logged detail of ML Kit digital-ink segmentation, which the given copy calls but does not hold (no registry serves it): only the members the given files call. */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzbso;
import com.google.common.base.Function;

final class NativeExceptionConverter implements Function<NativeSegmentationException, zzbso> {
    @Override
    public zzbso apply(NativeSegmentationException e) {
        return new zzbso(e.getMessage());
    }
}
