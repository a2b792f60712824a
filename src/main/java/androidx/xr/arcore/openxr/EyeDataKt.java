/*
 * Turns integer eye state codes into EyeStatus constants.
 */
package androidx.xr.arcore.openxr;

import unnamed.CoroutineErrors;

public final class EyeDataKt {
    /**
     * Maps 0, 1 and 2 to INVALID, GAZING and SHUT; other codes go to CoroutineErrors.fail, and
     * null is returned if that call comes back.
     */
    public static final EyeStatus fromOpenXrEyeState(EyeStatus.Companion $this$fromOpenXrEyeState, int openXrEyeState) {
        switch (openXrEyeState) {
            case 0:
                return EyeStatus.INVALID;
            case 1:
                return EyeStatus.GAZING;
            case 2:
                return EyeStatus.SHUT;
            default:
                CoroutineErrors.fail("Unknown eye state");
                return null;

        }
    }
}
