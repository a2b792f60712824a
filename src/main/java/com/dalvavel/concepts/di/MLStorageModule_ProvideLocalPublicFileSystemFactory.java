/*
 * Supplies the shared-storage DrawingFileSystem, the counterpart of the private-storage factory.
 * get() resolves Context, Gson, ZipMetadataLoader, recorder and LocalDiskSpaceChecker from its
 * providers and hands the values to MLStorageModule.INSTANCE.provideLocalPublicFileSystem. The
 * static helper lets callers that already hold the five values skip the providers, and it still
 * rejects a null result. Every get() yields a new file system, because the module constructs one
 * per call.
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

public final class MLStorageModule_ProvideLocalPublicFileSystemFactory implements Provider {
    private final Provider contextProvider;

    private final Provider gsonProvider;

    private final Provider zipMetadataLoaderProvider;

    private final Provider bugsnagStateRecorderProvider;

    private final Provider localDiskSpaceCheckerProvider;

    /**
     * The constructor is private, so create is the only way to build this factory, with the five
     * providers in the order get() uses them.
     */
    private MLStorageModule_ProvideLocalPublicFileSystemFactory(Provider contextProvider,
                                                                Provider gsonProvider, Provider zipMetadataLoaderProvider, Provider bugsnagStateRecorderProvider, Provider localDiskSpaceCheckerProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.zipMetadataLoaderProvider = zipMetadataLoaderProvider;
        this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
        this.localDiskSpaceCheckerProvider = localDiskSpaceCheckerProvider;
    }

    @Override
    public DrawingFileSystem get() {
        // The casts are unchecked against the raw providers, so a provider bound to the wrong type
        // fails here at the first get(), not at create.
        return provideLocalPublicFileSystem((Context) contextProvider.get(), (Gson) gsonProvider.get(), (ZipMetadataLoader) zipMetadataLoaderProvider.get(), (BugsnagStateRecorder) bugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) localDiskSpaceCheckerProvider.get());
    }

    public static MLStorageModule_ProvideLocalPublicFileSystemFactory create(
            Provider contextProvider, Provider gsonProvider, Provider zipMetadataLoaderProvider, Provider bugsnagStateRecorderProvider, Provider localDiskSpaceCheckerProvider) {
        return new MLStorageModule_ProvideLocalPublicFileSystemFactory(contextProvider, gsonProvider, zipMetadataLoaderProvider, bugsnagStateRecorderProvider, localDiskSpaceCheckerProvider);
    }

    public static DrawingFileSystem provideLocalPublicFileSystem(Context context,
                                                                 Gson bitmapTarget, ZipMetadataLoader zipMetadataLoader,
                                                                 BugsnagStateRecorder bugsnagStateRecorder,
                                                                 LocalDiskSpaceChecker localDiskSpaceChecker) {
        // The external storage directory is looked up inside this call, so the root path is fixed
        // when the file system is built, not when the factory is created.
        DrawingFileSystem fileSystem = MLStorageModule.INSTANCE.provideLocalPublicFileSystem(context, bitmapTarget, zipMetadataLoader, bugsnagStateRecorder, localDiskSpaceChecker);
        Preconditions.checkNotNull(fileSystem);
        return fileSystem;
    }
}
