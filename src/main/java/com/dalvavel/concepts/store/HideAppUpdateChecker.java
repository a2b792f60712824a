/*
 * Update checker that always answers HideUpdates immediately, without suspending or consulting any
 * service.
 */
package com.dalvavel.concepts.store;

import kotlin.coroutines.Continuation;

public final class HideAppUpdateChecker implements AppUpdateChecker {
    public static final int $stable = 0;

    @Override
    public Object checkForUpdate(Continuation<? super AppUpdateChecker.AppUpdateAvailability> continuation) {
        return AppUpdateChecker.AppUpdateAvailability.HideUpdates;
    }
}
