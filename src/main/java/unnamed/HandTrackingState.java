/*
 * Publishes the tracking state of one OpenXrHand as an observable snapshot. The constructor seeds
 * the mutable state with an INITIAL snapshot and exposes it through a read-only view. Each update
 * call builds a new snapshot from the hand's current fields and writes it into that state, so
 * readers of getState see the latest one. Equality and hashing depend only on the wrapped hand.
 */
package unnamed;

import androidx.xr.arcore.openxr.OpenXrHand;

import java.nio.ByteBuffer;
import java.util.Objects;

import kotlin.Unit;

public final class HandTrackingState extends BaseModel implements AnchorStateSource {
    public final StateValue mutableState;
    public final ReadOnlyState state;
    public final OpenXrHand hand;

    public HandTrackingState(OpenXrHand hand) {
        super();
        this.hand = hand;
        // A zero-length float buffer means the first snapshot carries no data until update
        // replaces it.
        HandSnapshot state = new HandSnapshot(TrackingStates.INITIAL, Objects.requireNonNull(ByteBuffer.allocate(0).asFloatBuffer()), this);
        this.mutableState = ResultStates.wrapNullable(state);
        this.state = CoroutineScopes.asReadOnly(this.mutableState);
    }

    @Override
    public final Object update(final SuspendContinuation continuation) {
        OpenXrHand hand = this.hand;
        HandSnapshot snapshot = new HandSnapshot(TrackingStateMapper.fromOpenXr(hand.a), hand.b, this);
        StateValue mutableState = this.mutableState;
        mutableState.updateState(null, snapshot);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        // Instances are equal when identical or when both wrap equal hands, which matches hashCode
        // using only the hand.
        if(this !=  obj) {
            HandTrackingState thiz;
            if(obj instanceof HandTrackingState) {
                thiz = (HandTrackingState)obj;
                OpenXrHand hand = thiz.hand;
                return ObjectUtils.areEqual(this.hand, hand);
            }

            same = false;
        }

        return same;
    }

    @Override
    public final ReadOnlyStateFlow getState() {
        return this.state;
    }

    @Override
    public final int hashCode() {
        return this.hand.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombinerKt.concat("Hand(state=", this.state.flow.getValue(), ")");
    }
}
