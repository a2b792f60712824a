/*
 * Runs one-time storage migrations at startup. A first install only gets the default folder
 * created. An upgrade builds the ids-to-names migration from the injected storage, last-drawing
 * record and default names, and migrates only if the legacy scan finds something.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.gallery.migration.InternalFileStorageMigration
import com.dalvavel.concepts.gallery.migration.MigrationIdsToNames
import com.dalvavel.concepts.storage.DrawingFileStorage
import com.dalvavel.concepts.storage.Versioning
import com.dalvavel.concepts.storage.model.LastDrawing

class Migrations(
    private val versioning: Versioning,
    private val drawingFileStorage: DrawingFileStorage,
    private val lastDrawing: LastDrawing,
    private val newFileStorageMigration: InternalFileStorageMigration,
    private val defaultDrawingName: String,
    private val defaultFolderName: String,
) {

    suspend fun runMigrations() {
        if (versioning.isFirstInstall()) {
            newFileStorageMigration.createDefaultFolder()
        } else {
            val idsToNamesMigration = MigrationIdsToNames(
                drawingFileStorage,
                newFileStorageMigration,
                lastDrawing,
                defaultDrawingName,
                defaultFolderName
            )
            // migrate runs only after scanLegacy returns true; a false result skips migration
            // entirely.
            if (idsToNamesMigration.scanLegacy()) {
                idsToNamesMigration.migrate()
            }
        }
    }
}
