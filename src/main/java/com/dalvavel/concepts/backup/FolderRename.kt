/*
 * Wraps a single GalleryId, so data-class equality compares only that id.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.storage.model.GalleryId

data class FolderRename(val id: GalleryId)
