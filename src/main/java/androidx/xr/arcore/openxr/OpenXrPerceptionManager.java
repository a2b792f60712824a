/*
 * Implements the runtime PerceptionManager by reading from one PerceptionState that it creates
 * from the given time source. Hands, face, viewpoints, sources, components and the device are read
 * from that state's fields on each call, so a later reassignment of any of those fields shows up
 * in the next call. The tracked object collection and geospatial object are read only once, in the
 * constructor.
 */
package androidx.xr.arcore.openxr;

import androidx.xr.arcore.runtime.Geospatial;

import java.util.Collection;

import unnamed.TrackerComponent;
import androidx.xr.arcore.runtime.PerceptionManager;
import unnamed.PoseTracker2;
import unnamed.TrackerSource;
import unnamed.PerceptionState;

public final class OpenXrPerceptionManager implements PerceptionManager {
    public final PerceptionState perceptionState;
    public final Collection trackedObjects;
    public final OpenXrGeospatial geospatial;

    /**
     * The time source is handed straight to the PerceptionState; this class keeps no other
     * reference to it.
     */
    public OpenXrPerceptionManager(OpenXrTimeSource timeSource) {
        this.perceptionState = new PerceptionState(timeSource);
        // Taken from trackedObjectMap.values() once here; getTrackedObjects returns this same
        // collection on every call.
        this.trackedObjects = this.perceptionState.trackedObjectMap.values();
        // Also cached once; getGeospatial returns it without consulting perceptionState again.
        this.geospatial = this.perceptionState.geospatial;
    }

    @Override
    public final OpenXrHand getSecondaryHand() {
        return this.perceptionState.secondaryHand;
    }

    @Override
    public final Collection getTrackedObjects() {
        return this.trackedObjects;
    }

    @Override
    public final OpenXrFace getFace() {
        return this.perceptionState.face;
    }

    @Override
    public final TrackerSource getSecondarySource() {
        return this.perceptionState.secondarySource;
    }

    @Override
    public final TrackerComponent getPrimaryComponent() {
        return this.perceptionState.primaryComponent;
    }

    @Override
    public final Geospatial getGeospatial() {
        return this.geospatial;
    }

    // Not provided by this implementation.
    @Override
    public final TrackerSource getExtraSource() {
        return null;
    }

    @Override
    public final OpenXrHand getPrimaryHand() {
        return this.perceptionState.primaryHand;
    }

    @Override
    public final OpenXrRenderViewpoint getSecondaryViewpoint() {
        return this.perceptionState.secondaryViewpoint;
    }

    @Override
    public final OpenXrRenderViewpoint getPrimaryViewpoint() {
        return this.perceptionState.primaryViewpoint;
    }

    @Override
    public final PoseTracker2 getDevice() {
        return this.perceptionState.device;
    }

    @Override
    public final TrackerComponent getSecondaryComponent() {
        return this.perceptionState.secondaryComponent;
    }

    @Override
    public final TrackerSource getPrimarySource() {
        return this.perceptionState.primarySource;
    }
}
