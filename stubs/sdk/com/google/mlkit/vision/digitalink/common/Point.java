/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * A stroke point as Stroke.getPointsInGlobalCoordinates lists it; RawStrokeConverter reads it.
 */
package com.google.mlkit.vision.digitalink.common;

public interface Point {
    float getX();

    float getY();

    /** Milliseconds, or null for a point without a time. */
    Long getTimestamp();
}
