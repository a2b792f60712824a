package com.dalvavel.concepts.data

import com.dalvavel.concepts.model.DrawingMetaData

import java.io.File

/**
 * Interface for object whose responsibility is to load drawing metadata.
 */
interface MetadataLoader : Loader {
    /**
     * Loads drawing metadata by drawingId, projectId.
     * @param projectId Project's identifier.
     * @param drawingId Drawing's identifier.
     * @return [DrawingMetaData] associated with the given drawingId and projectId.
     */
    fun loadMetadata(projectId: String, drawingId: String): DrawingMetaData?

    /**
     * Loads drawing metadata from the given file.
     * @param drawingId Drawing's identifier.
     * @param drawingFile The File where the drawing is stored
     * @return [DrawingMetaData] associated with the given drawingId and file.
     */
    fun loadMetadataFromFile(drawingId: String, drawingFile: File): DrawingMetaData?
}
