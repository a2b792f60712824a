package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.model.File

/**
 * Kotlin extension form of GoogleDriveIndexerKt.withThumbnailHint (a Java file facade, which Kotlin
 * can't call as an extension): sets the thumbnail content hint when bytes are given.
 */
internal fun File.withThumbnailHint(thumbnail: ByteArray?): File =
    GoogleDriveIndexerKt.withThumbnailHint(this, thumbnail)
