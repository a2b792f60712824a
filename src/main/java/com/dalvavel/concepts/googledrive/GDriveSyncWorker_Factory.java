/*
 * Builds GDriveSyncWorker instances by combining the two runtime arguments from the work scheduler
 * with a DrawingFileSystem and a GalleryRepository taken from injected providers. The providers
 * are read on every get(), so each worker receives whatever they currently supply.
 */
package com.dalvavel.concepts.googledrive;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;

import dagger.internal.Provider;

public final class GDriveSyncWorker_Factory {
    private final Provider galleryRepositoryProvider;
    private final Provider googleDriveFileSystemProvider;

    /**
     * Argument order matters: the first provider must supply the DrawingFileSystem and the second
     * the GalleryRepository. Swapping them fails at the casts in get.
     */
    private GDriveSyncWorker_Factory(Provider provider, Provider provider2) {
        this.googleDriveFileSystemProvider = provider;
        this.galleryRepositoryProvider = provider2;
    }

    public static GDriveSyncWorker_Factory create(Provider provider, Provider provider2) {
        return new GDriveSyncWorker_Factory(provider, provider2);
    }

    public static GDriveSyncWorker newInstance(Context context, WorkerParameters workerParameters, DrawingFileSystem drawingFileSystem, GalleryRepository galleryRepository) {
        return new GDriveSyncWorker(context, workerParameters, drawingFileSystem, galleryRepository);
    }

    public GDriveSyncWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, (DrawingFileSystem) this.googleDriveFileSystemProvider.get(), (GalleryRepository) this.galleryRepositoryProvider.get());
    }
}
