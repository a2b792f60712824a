/*
 * Pairs each sync state with a status string resource and an indicator color resource. Both are
 * fixed at construction and read through the two getters. NeedResync and NotConfirmed share one
 * color, so the color alone cannot tell them apart, while Offline uses the not-synced color.
 */
package com.dalvavel.concepts.accounts;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SyncStatus {
    Offline(R.string.sync_status_offline, R.color.sync_light_not_synced),
    Busy(R.string.sync_status_busy, R.color.sync_light_busy),
    Synced(R.string.sync_status_synced, R.color.sync_light_synced),
    NeedResync(R.string.sync_status_need_resync, R.color.sync_light_unconfirmed),
    NotConfirmed(R.string.sync_status_not_confirmed, R.color.sync_light_unconfirmed),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getStringId() {
        return stringId;
    }

    public final int getColorResId() {
        return colorResId;
    }

    private final int stringId;
    private final int colorResId;

    SyncStatus(int stringId, int colorResId) {
        this.stringId = stringId;
        this.colorResId = colorResId;
    }
}
