/*
 * An anchor that publishes a QR code's tracking state, center pose, extents and data as a state
 * flow. The constructor takes an initial snapshot. Each update call reads the OpenXR QR code
 * again, builds a new snapshot and writes it into the mutable holder, and readers observe it
 * through the read-only view.
 */
package unnamed;

import androidx.xr.arcore.openxr.OpenXrQrCode;

import kotlin.Unit;

public final class QrCodeAnchor extends BaseModel implements AnchorStateSource {

    public final StateFlowView state;
    public final MutableStateFlow2 stateHolder;
    public final OpenXrQrCode qrCode;

    public QrCodeAnchor(OpenXrQrCode qrCode) {
        this.qrCode = qrCode;
        // The initial snapshot uses the same fields and order as update, so the first value
        // matches what a later update would produce.
        this.stateHolder = ResultStates.wrapNullable(new QrCodeState
                (
                        TrackingStateMapper.fromOpenXr(qrCode.getTrackingState()),
                        qrCode.getCenterPose(),
                        qrCode.getExtents(),
                        qrCode.getData(),
                        this
                ));
        // getState exposes this read-only view over the holder, not the holder itself.
        this.state = CoroutineScopes.asReadOnly(this.stateHolder);
    }

    @Override
    public final ReadOnlyStateFlow getState() {
        return this.state;
    }

    @Override
    public final Object update(Continuation continuation) {
        OpenXrQrCode qrCode = this.qrCode;
        QrCodeState update = new QrCodeState
                (
                        TrackingStateMapper.fromOpenXr(qrCode.getTrackingState()),
                        qrCode.getCenterPose(),
                        qrCode.getExtents(),
                        qrCode.getData(),
                        this
                );
        MutableStateFlow2 stateHolder = this.stateHolder;
        // getClass() throws NullPointerException early if the holder is null.
        stateHolder.getClass();
        // Passes null as the first argument together with the new snapshot.
        stateHolder.l(null, update);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // Prints the current state value read from the view's source.
        return HashCombinerKt.concat("QrCode(state=", this.state.source.getValue(), ")");
    }
}
