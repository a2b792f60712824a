/*
 * Keeps, across recompositions, the most recent non-null value passed in, so a caller can go on
 * showing content after its input turns null.
 */
package com.dalvavel.concepts.objects.compose.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class RememberLastNonNullKt {
    public static final <T> T rememberLastNonNull(T v, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        Object objRememberedValue = composerImpl.rememberedValue();
        // The state is made once, on first composition, seeded with v even if v is null; later
        // calls reuse it.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = SnapshotStateKt.mutableStateOf(v, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        // A null v leaves the stored value as it was, so the result is null only until the first
        // non-null value arrives.
        if (v != null) {
            mutableState.setValue(v);
        }
        T t = (T) mutableState.getValue();
        return t;
    }
}
