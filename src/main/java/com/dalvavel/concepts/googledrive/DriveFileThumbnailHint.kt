package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.model.File as DriveFile

/**
 * Kotlin extension form of GoogleDriveIndexerKt.withThumbnailHint (a Java file facade, which Kotlin
 * can't call as an extension): sets the thumbnail content hint when bytes are given.
 */
internal fun DriveFile.withThumbnailHint(thumbnail: ByteArray?): DriveFile =
    GoogleDriveIndexerKt.withThumbnailHint(this, thumbnail)
