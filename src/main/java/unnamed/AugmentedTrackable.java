/*
 * Exposes a tracked augmented item as an anchor state source, keeping its state in a holder built
 * by ResultStates.wrapNullable and a view of that holder from CoroutineScopes.asScope. The
 * constructor that ran fixes the kind: 0 for a PanelPlacement and 1 for an OpenXrAugmentedObject.
 * In kind 1, refresh writes a freshly built state into the holder. getState returns the same view
 * for both kinds, and toString reads that view's current value.
 */
package unnamed;

import androidx.xr.arcore.openxr.OpenXrAugmentedObject;

import kotlin.Unit;

public final class AugmentedTrackable extends BaseModel implements AnchorStateSource {
    public final yd6 stateHolder;
    public final af5 stateFlow;
    public final int kind;

    public AugmentedTrackable(PanelPlacement panelPlacement) {
        this.kind = 0;
        // The first state copies the index, the mapped tracking state, the center pose and the
        // extents from the placement, and carries this object as its last argument.
        yd6 wrapNullable = ResultStates.wrapNullable(new ly(panelPlacement.getIndex(), TrackingStateMapper.map(panelPlacement.getTrackingState()), panelPlacement.getCenterPose(), panelPlacement.getExtents(), this));
        this.stateHolder = wrapNullable;
        this.stateFlow = CoroutineScopes.asScope(wrapNullable);
    }

    public AugmentedTrackable(OpenXrAugmentedObject openXrAugmentedObject, CoroutineContext2 coroutineContext) {
        this.kind = 1;
        // Calling getClass makes a null context throw NullPointerException here, although neither
        // the context nor the augmented object is stored.
        coroutineContext.getClass();
        // Only the tracking state, mapped from null, and this object are set; the other three
        // slots stay null.
        yd6 wrapNullable = ResultStates.wrapNullable(new oy(TrackingStateMapper.map(null), null, null, null, this));
        this.stateHolder = wrapNullable;
        this.stateFlow = CoroutineScopes.asScope(wrapNullable);
    }

    @Override
    public final Object refresh(Continuation continuation) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                oy newState = new oy(TrackingStateMapper.map(null), null, null, null, this);
                yd6 flow = stateHolder;
                flow.getClass();
                // Each refresh puts a new state object, built the same way as in the constructor,
                // into the holder, so readers see a new instance even though its fields are equal.
                flow.update(null, newState);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final wd6 getState() {
        switch (this.kind) {
            case 0:
                return this.stateFlow;
            default:
                return this.stateFlow;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // The value is read from stateFlow.flow at call time, so the text follows the
                // latest state written by refresh.
                return HashCombinerKt.format("AugmentedImage(state=", this.stateFlow.flow.getValue(), ")");
            default:
                return HashCombinerKt.format("AugmentedObject(state=", this.stateFlow.flow.getValue(), ")");
        }
    }
}
