/*
 * Pose source that exposes a pose and a tracking state held in public mutable fields. The getters
 * return whatever was last stored, possibly null.
 */
package unnamed;

import androidx.xr.arcore.runtime.TrackingState;
import androidx.xr.runtime.math.Pose;
import androidx.xr.runtime.math.Quaternion;

public final class TrackingSnapshot implements PoseSource {
    public Pose pose;
    public TrackingState trackingState;
    /**
     * Volatile so a change made on one thread is seen by checkTrackingState on another.
     */
    public volatile boolean active;

    static {
        Quaternion.Companion.getClass();
        QuaternionMath.fromEulerAngles(90.0F, 0.0F, 0.0F);
    }

    @Override
    public final Pose getPose() {
        return pose;
    }

    public final void checkTrackingState() {
        // Reads the flag under this object's lock.
        synchronized (this) {
            if (this.active) {
                SessionMode mode = SessionMode.ACTIVE;
                if (!mode.equals(SessionMode.INACTIVE) && !mode.equals(mode)) {
                    return;
                }
            }
            return;
        }
    }

    @Override
    public final TrackingState getTrackingState() {
        return trackingState;
    }
}
