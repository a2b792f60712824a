package com.dalvavel.concepts.model

import unnamed.CharacterPools

/**
 * Base for the legacy gallery entries (LegacyGalleryDrawing, LegacyGalleryFolder): an id, a name,
 * and created and modified dates kept as strings. The legacy form of storage.model.GalleryItem,
 * with plain string ids.
 */
sealed class LegacyGalleryItem(
    open val id: String,
    open val name: String,
    open val createdDate: String,
    open val modifiedDate: String,
) {

    companion object {

        /**
         * A fresh random id of alphanumeric characters; nothing checks it against ids already in use.
         */
        fun createId(): String =
            CharacterPools.randomString(CharacterPools.alphanumericChars(), IntRange(0, 12))
    }
}
