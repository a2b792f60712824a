package com.dalvavel.concepts.objects.compose.screen;

import unnamed.ComposeComposer;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.MutableState;
import unnamed.StateFactory;

public final class RememberLastNonNullKt {
    /**
     * Returns v, or the last non-null value seen at this call site while v is null. It is null
     * only until a non-null value has arrived.
     */
    public static final <T> T rememberLastNonNull(T v, ComposeComposer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object objRememberedValue = composerImpl.rememberedValue();
        if (objRememberedValue == ComposerEmptyHolder.EMPTY) {
            objRememberedValue = StateFactory.mutableStateOf(v);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        // A null never overwrites the state, so the previous value survives.
        if (v != null) {
            mutableState.setValue(v);
        }
        T t = (T) mutableState.getValue();
        return t;
    }
}
