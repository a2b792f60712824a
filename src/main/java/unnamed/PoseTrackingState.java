/*
 * Value pairing a device pose with a tracking state and an ArDevice. equals compares all three
 * fields, hashCode mixes in only the device's source, and toString prints just the pose and state.
 */
package unnamed;

import androidx.xr.runtime.math.Pose;

public final class PoseTrackingState implements TrackingResult
{
    public final Pose devicePose;
    public final TrackingState trackingState;
    public final ArDevice extra;
    
    public PoseTrackingState(final Pose devicePose, final TrackingState trackingState, final ArDevice extra) {
        super();
        // Only the pose is checked here: a null pose hits throw null, which raises a
        // NullPointerException. trackingState and extra are stored as given, but hashCode needs
        // both to be non-null, and equals needs a non-null extra.
        if (devicePose != null) {
            this.devicePose = devicePose;
            this.trackingState = trackingState;
            this.extra = extra;
            return;
        }
        throw null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PoseTrackingState) {
                final Pose devicePose = ((PoseTrackingState)o).devicePose;
                if (ObjectUtils.areEqual(this.devicePose, devicePose)) {
                    // Tracking states are compared by reference, not with equals.
                    if (this.trackingState != ((PoseTrackingState)o).trackingState) {
                        return false;
                    }
                    if (this.extra.equals(((PoseTrackingState)o).extra)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The hash is 31 * (31 * pose + state) + source; with hashes 1, 2 and 3 this gives (31 +
        // 2) * 31 + 3 = 1026.
        final int hashCode = this.devicePose.hashCode() * 31;
        final int n = (this.trackingState.hashCode() + hashCode) * 31;
        // only the device's source takes part in the hash
        return this.extra.source.hashCode() + n;
    }
    
    @Override
    public final String toString() {
        // The extra device is left out of the text.
        return "State(devicePose=" + this.devicePose + ", trackingState=" + this.trackingState + ")";
    }
}
