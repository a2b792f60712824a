/*
 * Assembles a Migrations object from versioning, drawing file storage, the last opened drawing, an
 * InternalFileStorageMigration and two localized default names. The constructor is private, so
 * INSTANCE is the only way to reach it.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.gallery.GalleryDefaultNames;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.Migrations;
import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.migration.InternalFileStorageMigration;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.storage.model.LastDrawing;

import java.util.Objects;


public final class MigrationsModule {
    public static final int $stable = 0;

    public static final MigrationsModule INSTANCE = new MigrationsModule();

    private MigrationsModule() {
    }

    /**
     * All seven inputs are used: context supplies the files directory and the strings, three go
     * straight to Migrations, and defaultNames, userPreferences and galleryRepository feed the
     * internal migration.
     */
    public final Migrations provideMigrations(
            Context context,
            LastDrawing lastOpenDrawing,
            Versioning versioning,
            GalleryDefaultNames defaultNames,
            UserPreferences userPreferences,
            DrawingFileStorage drawingFileStorage,
            GalleryRepository galleryRepository
    ) {
        // The argument order must match the Migrations constructor: versioning, storage, last
        // drawing, the internal migration, then the drawing name and the project name. The
        // internal migration is pointed at the projects subfolder of context.getFilesDir().
        // requireNonNull makes a missing string fail at once with a NullPointerException.
        return new Migrations(
                versioning,
                drawingFileStorage,
                lastOpenDrawing,
                new InternalFileStorageMigration(
                        context.getFilesDir().getPath() + "/projects",
                        defaultNames.getFolderName(),
                        userPreferences,
                        galleryRepository
                ),
                Objects.requireNonNull(context.getString(R.string.default_name_drawing)),
                Objects.requireNonNull(context.getString(R.string.default_name_project))
        );
    }
}
