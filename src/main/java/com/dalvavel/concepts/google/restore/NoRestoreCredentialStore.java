/*
 * Restore-credential store for when restore is unavailable. Clearing completes at once, and create
 * and get always answer Unavailable with reason NotSupported, without suspending.
 */
package com.dalvavel.concepts.google.restore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class NoRestoreCredentialStore implements RestoreCredentialStore {
    /**
     * Never assigned in this class, so isSupported() always reports false.
     */
    private boolean isSupported;

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object create(final String str, Continuation<? super CreateResult> continuation) {
        return new CreateResult.Unavailable(UnavailableReason.NotSupported);
    }

    @Override
    public Object get(final String str, Continuation<? super GetResult> continuation) {
        return new GetResult.Unavailable(UnavailableReason.NotSupported);
    }

    @Override
    public boolean isSupported() {
        return this.isSupported;
    }
}
