/*
 * Turns an integer face tracking code into a runtime TrackingState.
 */
package androidx.xr.arcore.openxr;

import androidx.xr.arcore.runtime.TrackingState;

import unnamed.CoroutineErrors;

public final class FaceStateKt {
    /**
     * Code 0 gives PAUSED, 1 STOPPED and 2 TRACKING; any other value, e.g. 3 or -1, reaches
     * CoroutineErrors.failInvalid, and null comes back if that call returns.
     */
    public static final TrackingState fromOpenXrFaceTrackingState(TrackingState.Companion $this$fromOpenXrFaceTrackingState, int openXrFaceTrackingState) {
        if (openXrFaceTrackingState == 0) {
            return TrackingState.PAUSED;
        }
        if (openXrFaceTrackingState == 1) {
            return TrackingState.STOPPED;
        }
        if (openXrFaceTrackingState == 2) {
            return TrackingState.TRACKING;
        }
        CoroutineErrors.failInvalid("Invalid tracking state.");
        return null;
    }
}
