/*
 * Publishes a PoseTracker2's pose and tracking status as observable state. Construction seeds the
 * flow with an initial pose and INITIAL status, and each update call reads the tracker and
 * replaces the flow's value. Identity follows the tracker, so two instances wrapping equal sources
 * compare equal and hash alike.
 */
package unnamed;

import androidx.xr.runtime.math.Pose;

import kotlin.Unit;

public final class ArDevice extends BaseModel implements AnchorStateSource {

    public final PoseTracker2 source;

    public final MutableStateFlow2 stateFlow;

    public final ReadOnlyStateWrapper state;

    public ArDevice(PoseTracker2 poseTracker2) {
        this.source = poseTracker2;
        // Seeds the flow before any update so collectors of getState see a value at once.
        this.stateFlow = ResultStates.wrapNullable(new PoseTrackingState(new Pose(null, null, 3, null), TrackingStatus.INITIAL, this));
        this.state = CoroutineScopes.readOnly(this.stateFlow);
    }

    @Override
    public final ReadOnlyStateFlow getState() {
        return this.state;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombinerKt.concat("ArDevice(state=", this.state.delegate.getValue(), ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ArDevice) && this.source.equals(((ArDevice) other).source);
        }
        return true;
    }

    @Override
    public final Object update(SuspendCallback continuation) {
        MutableStateFlow2 mutableStateFlow = this.stateFlow;
        // Status comes from the tracker's own tracking state, translated through
        // TrackingStateMapper.
        PoseTrackingState poseTrackingState = new PoseTrackingState(this.source.getPose(), TrackingStateMapper.toStatus(this.source.getTrackingState()), this);
        mutableStateFlow.replaceValue(null, poseTrackingState);
        return Unit.INSTANCE;
    }
}
