/*
 * Groups the tracking objects for geospatial data, hands, device, render viewpoints, depth and
 * face, along with anchors and listeners. The constructor creates every one of them, so all final
 * fields are set before the holder is used. The geospatial object receives this holder and the
 * time source while the holder is still being constructed, before the fields after it are
 * assigned.
 */
package unnamed;

import androidx.xr.arcore.openxr.OpenXrDepth;
import androidx.xr.arcore.openxr.OpenXrDevice;
import androidx.xr.arcore.openxr.OpenXrFace;
import androidx.xr.arcore.openxr.OpenXrGeospatial;
import androidx.xr.arcore.openxr.OpenXrHand;
import androidx.xr.arcore.openxr.OpenXrRenderViewpoint;
import androidx.xr.arcore.openxr.OpenXrTimeSource;
import androidx.xr.arcore.runtime.TrackingState;
import androidx.xr.runtime.math.Pose;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OpenXrTrackables {

    public OpenXrTrackables(OpenXrTimeSource timeSource) {
        anchors = new ConcurrentHashMap<>();
        // anchorsView is the same map instance as anchors, not a copy, so a change made through
        // either one shows in both.
        anchorsView = anchors;
        // CopyOnWriteArrayList lets listeners be iterated while others are added or removed,
        // because each write copies the backing array.
        listeners = new CopyOnWriteArrayList<>();
        geospatial = new OpenXrGeospatial(this, timeSource);
        primaryTracker = new wt4();
        secondaryTracker = new wt4();
        leftHand = new OpenXrHand(true);
        rightHand = new OpenXrHand(false);
        OpenXrDevice device = new OpenXrDevice();
        device.a = new Pose(null, null, 3, null);
        // Device and face get their starting values here rather than in their own constructors.
        // The device starts STOPPED, and the face starts PAUSED with zero-filled float arrays of
        // lengths 68 and 3.
        device.b = TrackingState.STOPPED;
        this.device = device;
        leftViewpoint = new OpenXrRenderViewpoint();
        rightViewpoint = new OpenXrRenderViewpoint();
        // The two depth objects differ only by the int passed in, 0 or 1.
        depthFirst = new OpenXrDepth(0);
        depthSecond = new OpenXrDepth(1);
        OpenXrFace face = new OpenXrFace();
        face.a = TrackingState.PAUSED;
        face.b = new float[68];
        face.c = new float[3];
        this.face = face;
    }
    public final OpenXrGeospatial geospatial;
    public final ConcurrentHashMap anchors;
    public final ConcurrentHashMap anchorsView;
    public final CopyOnWriteArrayList listeners;
    public final wt4 primaryTracker;
    public final wt4 secondaryTracker;
    public final OpenXrHand leftHand;
    public final OpenXrHand rightHand;
    public final OpenXrDevice device;
    public final OpenXrRenderViewpoint leftViewpoint;
    public final OpenXrRenderViewpoint rightViewpoint;
    public final OpenXrDepth depthFirst;
    public final OpenXrDepth depthSecond;
    public final OpenXrFace face;
}
