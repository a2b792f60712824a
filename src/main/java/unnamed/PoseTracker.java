/*
 * Holds the latest pose and tracking state and returns those same references through the provider
 * interface. The anchor state and ready flag are volatile, so a reading thread sees the most
 * recent write to them. refreshLock reads both flags while holding the instance lock.
 */
package unnamed;

import androidx.xr.arcore.runtime.TrackingState;
import androidx.xr.runtime.math.Pose;

public final class PoseTracker implements PoseProvider {
    public Pose pose;
    public TrackingState trackingState;
    public volatile ValueCode anchorState;
    public volatile boolean ready;

    static {
        Rotations.fromEuler(90.0f, 0.0f, 0.0f);
    }

    @Override  // unnamed.PoseProvider
    public final Pose getPose() {
        return this.pose;
    }

    public final void refreshLock() {
        synchronized(this) {
            if(!this.ready || ObjectUtils.areEqual(this.anchorState, ValueCode.DISABLED) || ObjectUtils.areEqual(this.anchorState, ValueCode.SPATIAL)) {
                return;
            }
        }
    }

    @Override  // unnamed.PoseProvider
    public final TrackingState getTrackingState() {
        return this.trackingState;
    }
}
