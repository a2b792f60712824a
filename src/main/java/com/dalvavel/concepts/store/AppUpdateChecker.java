/*
 * Defines how the app asks whether an update exists, answering with one of four availability
 * states; checkForUpdate is in continuation-passing form, taking a Continuation of the answer and
 * returning Object rather than the enum.
 */
package com.dalvavel.concepts.store;

import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface AppUpdateChecker {
    enum AppUpdateAvailability {
        Available,
        UpToDate,
        Unknown,
        HideUpdates;

        public static EnumEntries<AppUpdateAvailability> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries<AppUpdateAvailability> $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Check for updates and return whether they are available.
     *
     * @return AppUpdateAvailability answer
     */
    Object checkForUpdate(Continuation<? super AppUpdateAvailability> continuation);
}
