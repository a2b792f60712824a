/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * The marker type of AutoValue_DigitalInkSegmenterOptions' last constructor parameter; it carries
 * nothing and the builder passes null.
 */
package com.google.mlkit.vision.digitalink.segmentation;

final class zzb {
    private zzb() {
    }
}
