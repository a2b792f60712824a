/*
 * Declares a loader that builds legacy gallery drawing metadata from a checksum plus either a URL
 * or a file.
 */
package com.dalvavel.concepts.storage.data;

import com.dalvavel.concepts.data.Loader;
import com.dalvavel.concepts.model.LegacyGalleryDrawing;

import java.io.File;

public interface MetadataLoader extends Loader {

    LegacyGalleryDrawing loadMetadata(String checksum, String url);
    LegacyGalleryDrawing loadMetadataFromFile(String checksum, File file);
    String loadDateCreatedFromFile(File file);
}
