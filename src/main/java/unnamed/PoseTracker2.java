package unnamed;

import androidx.xr.arcore.runtime.TrackingState;
import androidx.xr.runtime.math.Pose;

public interface PoseTracker2 {
    Pose getPose();

    TrackingState getTrackingState();
}
