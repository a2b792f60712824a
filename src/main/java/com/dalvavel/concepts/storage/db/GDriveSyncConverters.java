/*
 * Maps SyncStatus to and from its exact constant name, so stored values round-trip.
 */
package com.dalvavel.concepts.storage.db;

public final class GDriveSyncConverters {

    public final SyncStatus toSyncStatus(String value) {
        // Unknown or differently cased names throw IllegalArgumentException.
        return SyncStatus.valueOf(value);
    }

    public final String fromSyncStatus(SyncStatus value) {
        return value.name();
    }
}
