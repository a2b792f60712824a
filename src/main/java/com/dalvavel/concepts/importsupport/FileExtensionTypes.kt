package com.dalvavel.concepts.importsupport

import com.dalvavel.concepts.core.ResourceType

/**
 * The resource type a file name's extension names, checked with case ignored as
 * MediaImportController does for picked files; null when no known extension matches, so a
 * clipboard item whose mime type and name both say nothing stays untyped.
 */
fun String.resolveTypeFromFileExtension(): ResourceType? = when {
    endsWith(".concepts", ignoreCase = true) -> ResourceType.Document
    endsWith(".png", ignoreCase = true) -> ResourceType.Image
    endsWith(".pdf", ignoreCase = true) -> ResourceType.PDF
    endsWith(".webp", ignoreCase = true) -> ResourceType.Image
    endsWith(".jpg", ignoreCase = true) || endsWith(".jpeg", ignoreCase = true) -> ResourceType.Image
    else -> null
}
