/*
 * Gives a drawing's backup version id from the modified date in its stored metadata.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.data.MetadataLoader
import com.dalvavel.concepts.storage.GalleryRepository
import java.io.File

class FileModifiedVersionGenerator(
    private val metadataLoader: MetadataLoader,
    private val drawingStorage: GalleryRepository
) : BackupIdGenerator.VersionGenerator {

    override fun createVersionId(projectId: String, drawingId: String): String {
        val metadata = metadataLoader.loadMetadata(projectId, drawingId)
        // Without metadata or a modified date, uses the drawing file's last-modified time in
        // milliseconds; a missing file gives "0".
        return metadata?.modifiedDate ?: File(drawingStorage.makeFilePathDrawing(projectId, drawingId)).lastModified().toString()
    }
}
