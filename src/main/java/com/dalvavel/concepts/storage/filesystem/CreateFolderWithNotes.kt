/*
 * Creates a folder through the indexer, records the imported folder name when an import source is
 * given, then saves notes under the returned id.
 */
package com.dalvavel.concepts.storage.filesystem

/**
 * Create a folder with the given [mappedName] inside the folder with the given [parentId].
 * For imported folders the original [folderName] is recorded, then the [notes] are saved.
 */
internal suspend fun DrawingFileSystem.createFolderWithNotes(
    parentId: String,
    mappedName: String,
    reuseIfExists: Boolean,
    importSource: FileSystemId?,
    folderName: String?,
    notes: String
): String = fileIndexer.createFolder(parentId, mappedName, reuseIfExists)!!
    .also { folderId ->
        if (importSource != null) {
            // The safe call does nothing when there is no fileNameMapping.
            fileNameMapping?.setName(folderId, folderName ?: mappedName, importSource)
        }

        // Runs for every new folder, imported or not.
        saveProjectNotes(folderId, notes)
    }
