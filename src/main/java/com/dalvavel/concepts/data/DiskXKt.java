/*
 * Turns the space the app can still allocate on the volume of its files directory into a short
 * text string, and gives a fixed message when that query fails.
 */
package com.dalvavel.concepts.data;

import android.content.Context;
import android.os.storage.StorageManager;

import java.util.UUID;

import timber.log.Timber;

public final class DiskXKt {
    // Space the app may still allocate on the volume holding its files directory, in KB.
    public static final String allocatableDiskSpace(Context context) {
        long availableKB;
        try {
            Object systemService = context.getSystemService(StorageManager.class);
            StorageManager storageManager = (StorageManager) systemService;
            UUID uuid = storageManager.getUuidForPath(context.getFilesDir());
            // Integer division truncates, so 2047 allocatable bytes report as 1 KB.
            availableKB = storageManager.getAllocatableBytes(uuid) / 1024;
            Timber.d("availableKB " + availableKB + "KB");
        } catch (Exception e) {
            // Any exception ends here, including a null service cast or an unknown volume.
            return "not available";
        }
        return availableKB + "KB";
    }
}
