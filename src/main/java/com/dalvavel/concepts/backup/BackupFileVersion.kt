/*
 * Pairs a gallery id with the version string saved for its backup.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.storage.model.GalleryId

data class BackupFileVersion(val id: GalleryId, val version: String)
