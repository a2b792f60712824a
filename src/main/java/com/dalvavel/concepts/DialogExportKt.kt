/*
 * Maps each export format to the string resource for its longer description, which the export
 * dialog shows below the formats.
 */
@file:JvmName("DialogExportKt")

package com.dalvavel.concepts

import com.dalvavel.concepts.settings.ExportFormat

internal fun ExportFormat.descriptionTextResId(): Int {
    return when (this) {
        ExportFormat.JPEG -> R.string.export_type_jpg_description
        ExportFormat.PNG -> R.string.export_type_png_description
        ExportFormat.CONCEPTS -> R.string.export_type_native_description
    }
}
