/*
 * Exposes a panel's center pose, its 2D extents and an index, on top of j07.
 */
package unnamed;

import androidx.xr.runtime.math.FloatSize2d;
import androidx.xr.runtime.math.Pose;

public interface PanelBounds extends j07 {

    Pose getCenterPose();

    FloatSize2d getExtents();

    int getIndex();
}
