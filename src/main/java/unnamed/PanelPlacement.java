/*
 * A placeable panel exposing its center pose, 2D extents and index.
 */
package unnamed;

import androidx.xr.runtime.math.FloatSize2d;
import androidx.xr.runtime.math.Pose;

public interface PanelPlacement extends Placeable {
    Pose getCenterPose();

    FloatSize2d getExtents();

    int getIndex();
}
