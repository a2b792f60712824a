/*
 * Three outcomes of a large-folder search: timed out, found with its path, or not found.
 */
package com.dalvavel.concepts.utility

sealed class LargeFolderResult {
    data object TimedOut : LargeFolderResult()
    data class Found(val path: String) : LargeFolderResult()
    data object NotFound : LargeFolderResult()
}
