/*
 * Turns an integer anchor persistence code into an Anchor.PersistenceState constant.
 */
package androidx.xr.arcore.openxr;

import androidx.xr.arcore.runtime.Anchor;

import unnamed.CoroutineErrors;

public final class OpenXrAnchorKt {
    /**
     * Checks codes in ascending order: 0 is NOT_PERSISTED, 1 PENDING, 2 PERSISTED; anything else
     * calls CoroutineErrors.failInvalid and yields null if that call returns.
     */
    public static final Anchor.PersistenceState fromOpenXrPersistenceState(Anchor.PersistenceState.Companion $this$fromOpenXrPersistenceState, int openXrPersistenceState) {
        if (openXrPersistenceState == 0) {
            return Anchor.PersistenceState.NOT_PERSISTED;
        }
        if (openXrPersistenceState == 1) {
            return Anchor.PersistenceState.PENDING;
        }
        if (openXrPersistenceState == 2) {
            return Anchor.PersistenceState.PERSISTED;
        }
        CoroutineErrors.failInvalid("Invalid persistence state value.");
        return null;
    }
}
