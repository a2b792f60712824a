/*
 * Converts a storage GalleryFolder into a FolderInfo, copying its id, name and description and
 * turning both of its dates into display form.
 */
package com.dalvavel.concepts.gallery;

import com.dalvavel.concepts.DatesKt;
import com.dalvavel.concepts.storage.model.GalleryFolder;

public final class ModelsKt {
   public static final FolderInfo toFolderInfo(GalleryFolder folder) {
      return new FolderInfo(folder.getId(), folder.getName(), folder.getDescription(), folder.presentationDate(), DatesKt.iso8601ToPresentation(folder.getModifiedDate()));
   }
}
