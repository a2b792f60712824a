/*
 * Reads clipboard or drag-and-drop ClipData into ClipboardItems, and names the permission needed to
 * read the device's images.
 */
package com.dalvavel.concepts.importsupport

import android.Manifest
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.os.Build

/**
 * Every item of the clip as a ClipboardItem, with the last read error, if any.
 */
fun ClipData.processClipData(contentResolver: ContentResolver): ClipboardItem.ClipboardReadResult =
    ClipboardItem.fromClipData(this, MimeTyper(contentResolver), FileNamer(contentResolver))

fun ClipData.processClipData(context: Context): ClipboardItem.ClipboardReadResult =
    processClipData(context.contentResolver)

@JvmName("processClipDataOf")
fun processClipData(data: ClipData, contentResolver: ContentResolver): ClipboardItem.ClipboardReadResult =
    data.processClipData(contentResolver)

/**
 * The runtime permission that grants reading the device's images: READ_MEDIA_IMAGES from Android 13
 * on, READ_EXTERNAL_STORAGE before.
 */
val importImagesPermission: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
