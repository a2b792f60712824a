/*
 * Face trackable holding tracking state plus blend shape weights and confidences in public fields;
 * the getter returns only the state.
 */
package androidx.xr.arcore.openxr;

import androidx.xr.arcore.runtime.TrackingState;

import androidx.xr.arcore.runtime.Trackable;

public final class OpenXrFace implements Trackable {
    public TrackingState trackingState;
    public float[] blendShapeConfidences;
    public float[] blendShapeWeights;

    @Override
    public final TrackingState getTrackingState() {
        return trackingState;
    }
}
