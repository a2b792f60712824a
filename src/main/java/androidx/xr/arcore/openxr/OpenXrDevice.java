/*
 * Holds a device pose and tracking state in public mutable fields that the PoseTracker2 getters
 * return as is, null until assigned.
 */
package androidx.xr.arcore.openxr;

import androidx.xr.arcore.runtime.TrackingState;
import androidx.xr.runtime.math.Pose;

import unnamed.PoseTracker2;

public final class OpenXrDevice implements PoseTracker2 {
    public Pose pose;
    public TrackingState trackingState;

    @Override
    public final Pose getPose() {
        return pose;
    }

    @Override
    public final TrackingState getTrackingState() {
        return trackingState;
    }
}
