/*
 * Identifies a folder by pairing its source with its gallery id, so data-class equality compares
 * both values.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId

data class SidePanelIndex(val source: ProjectSource, val folderId: GalleryId)
