/*
 * Builds the two on-device DrawingFileSystem instances: one over the app's private files directory
 * and one over a folder on shared external storage. Each gets a LocalFileIndexer rooted at its
 * path, a localized source name, an availability object, the recorder, the disk-space checker, a
 * ProjectSource tag, the IO dispatcher and an uptime clock. The two differ only in name string,
 * root path, availability object and source tag. The static factories reach these methods through
 * INSTANCE.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import android.os.Environment;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.storage.FileManagerAvailability;
import com.dalvavel.concepts.storage.PermanentAvailability;
import com.dalvavel.concepts.storage.ProjectSource;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;
import com.dalvavel.concepts.storage.filesystem.LocalFileIndexer;

import java.util.Objects;

import com.google.gson.Gson;

public final class MLStorageModule {
    public static final int $stable = 0;
    public static final MLStorageModule INSTANCE = new MLStorageModule();

    // 384 and the trailing null are the default-arguments mask and marker: the two preceding nulls take their defaults
    @PrivateIndexer
    public final DrawingFileSystem provideLocalPrivateFileSystem(Context context, Gson bitmapTarget, ZipMetadataLoader zipMetadataLoader, BugsnagStateRecorder bugsnagStateRecorder, LocalDiskSpaceChecker localDiskSpaceChecker) {
        // The indexer root is the app's files directory plus /projects. The clock lambda reads
        // SystemClock.uptimeMillis, which suits measuring intervals, not wall-clock times.
        return new DrawingFileSystem(Objects.requireNonNull(context.getResources().getString(R.string.source_on_device_private)),
                new LocalFileIndexer(context.getFilesDir().getPath() + "/projects",
                bitmapTarget, zipMetadataLoader), null, new PermanentAvailability(), bugsnagStateRecorder, localDiskSpaceChecker, ProjectSource.LocalPrivate, kotlinx.coroutines.Dispatchers.getIO(),
                () -> android.os.SystemClock.uptimeMillis());
    }

    @PublicIndexer
    public final DrawingFileSystem provideLocalPublicFileSystem(Context context, Gson bitmapTarget, ZipMetadataLoader zipMetadataLoader, BugsnagStateRecorder bugsnagStateRecorder, LocalDiskSpaceChecker localDiskSpaceChecker) {
        // This root is Documents/Concepts under external storage, read at call time.
        // FileManagerAvailability takes the place of the private variant's PermanentAvailability.
        return new DrawingFileSystem(Objects.requireNonNull(context.getResources().getString(R.string.source_on_device_public)),
                new LocalFileIndexer(Environment.getExternalStorageDirectory().getPath() + "/Documents/Concepts",
                bitmapTarget, zipMetadataLoader), null, new FileManagerAvailability(), bugsnagStateRecorder, localDiskSpaceChecker, ProjectSource.LocalPublic, kotlinx.coroutines.Dispatchers.getIO(), () -> android.os.SystemClock.uptimeMillis());
    }

    private MLStorageModule() {
    }
}
