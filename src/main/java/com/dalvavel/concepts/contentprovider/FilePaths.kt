/*
 * Builds export file paths as the drawing name plus extension inside an export folder in the app
 * cache directory, creating the folder first; selection exports always use the name selection.
 */
package com.dalvavel.concepts.contentprovider

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.io.File

fun createExportPathName(context: Context, ext: String, drawingName: String): String {

    val name = "$drawingName.$ext"

    val dir = File("${context.cacheDir}", "export")
    dir.mkdirs()

    return "$dir/$name"
}

fun createExportSelectionPathName(activity: FragmentActivity, ext: String): String {
    return createExportPathName(activity, ext, "selection")
}
