/*
 * An update checker that never checks anything: it returns Unknown at once, without suspending or
 * touching the continuation.
 */
package com.dalvavel.concepts.store;

import kotlin.coroutines.Continuation;

public final class UnsupportedAppUpdateChecker implements AppUpdateChecker {

    @Override
    public Object checkForUpdate(Continuation<? super AppUpdateAvailability> continuation) {
        return AppUpdateAvailability.Unknown;
    }
}
