package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.db.DbGalleryIdMapping

/**
 * Combine transform that passes the mappings through and ignores the trigger value.
 */
private class DocumentListenerFlowTransform {
    /**
     * The result depends only on mappings; the Unit argument is never read.
     */
    suspend operator fun invoke(
        mappings: List<DbGalleryIdMapping>,
        @Suppress("UNUSED_PARAMETER") unused: Unit,
    ): List<DbGalleryIdMapping> = mappings
}
