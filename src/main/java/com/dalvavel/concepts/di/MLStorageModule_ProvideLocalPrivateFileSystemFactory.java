/*
 * Supplies the private on-device DrawingFileSystem. get() fetches a Context, a Gson, a
 * ZipMetadataLoader, a recorder and a LocalDiskSpaceChecker from five providers and passes them,
 * in that order, to MLStorageModule.INSTANCE. The static helper does the same for callers that
 * already hold the five values, and it rejects a null result. No dependency is read at
 * construction, so each get() pulls from the providers again and ends with a newly constructed
 * file system.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;

import com.google.gson.Gson;
import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class MLStorageModule_ProvideLocalPrivateFileSystemFactory implements Provider {
    private final Provider contextProvider;

    private final Provider gsonProvider;

    private final Provider zipMetadataLoaderProvider;

    private final Provider bugsnagStateRecorderProvider;

    private final Provider localDiskSpaceCheckerProvider;

    /**
     * The constructor is private, so instances come only from create, which takes the providers in
     * the same order.
     */
    private MLStorageModule_ProvideLocalPrivateFileSystemFactory(Provider contextProvider,
                                                                 Provider gsonProvider, Provider zipMetadataLoaderProvider, Provider bugsnagStateRecorderProvider, Provider localDiskSpaceCheckerProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.zipMetadataLoaderProvider = zipMetadataLoaderProvider;
        this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
        this.localDiskSpaceCheckerProvider = localDiskSpaceCheckerProvider;
    }

    @Override
    public DrawingFileSystem get() {
        // The argument order must match the module signature. The providers are raw types, so a
        // wrongly wired binding shows up only as a ClassCastException on one of these casts.
        return provideLocalPrivateFileSystem((Context) contextProvider.get(), (Gson) gsonProvider.get(), (ZipMetadataLoader) zipMetadataLoaderProvider.get(), (BugsnagStateRecorder) bugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) localDiskSpaceCheckerProvider.get());
    }

    public static MLStorageModule_ProvideLocalPrivateFileSystemFactory create(
            Provider contextProvider, Provider gsonProvider, Provider zipMetadataLoaderProvider, Provider bugsnagStateRecorderProvider, Provider localDiskSpaceCheckerProvider) {
        return new MLStorageModule_ProvideLocalPrivateFileSystemFactory(contextProvider, gsonProvider, zipMetadataLoaderProvider, bugsnagStateRecorderProvider, localDiskSpaceCheckerProvider);
    }

    public static DrawingFileSystem provideLocalPrivateFileSystem(Context context,
                                                                  Gson bitmapTarget, ZipMetadataLoader zipMetadataLoader,
                                                                  BugsnagStateRecorder bugsnagStateRecorder,
                                                                  LocalDiskSpaceChecker localDiskSpaceChecker) {
        // The Gson value travels on under the name bitmapTarget and goes straight into the
        // LocalFileIndexer inside the module.
        DrawingFileSystem fileSystem = MLStorageModule.INSTANCE.provideLocalPrivateFileSystem(context, bitmapTarget, zipMetadataLoader, bugsnagStateRecorder, localDiskSpaceChecker);
        Preconditions.checkNotNull(fileSystem);
        return fileSystem;
    }
}
