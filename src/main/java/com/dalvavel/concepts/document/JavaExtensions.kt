/*
 * The Kotlin forms of the conversions that live as static methods in the Java MappingsKt of this
 * package; Kotlin cannot call a Java static method as an extension. Each one calls the Java method.
 */
package com.dalvavel.concepts.document

import com.dalvavel.concepts.core.document.FileFingerprint
import com.dalvavel.concepts.core.document.FileId
import com.dalvavel.concepts.storage.model.GalleryId

fun String.toFileFingerprint(): FileFingerprint = MappingsKt.toFileFingerprint(this)
fun GalleryId.toFileId(): FileId = MappingsKt.toFileId(this)
fun FileId.toGalleryId(): GalleryId = MappingsKt.toGalleryId(this)
fun FileFingerprint.toIso8601Date(): String = MappingsKt.toIso8601Date(this)
