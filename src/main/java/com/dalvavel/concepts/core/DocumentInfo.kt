/*
 * Bundles a document's temporary and blank flags with its SaveState.
 */
package com.dalvavel.concepts.core

data class DocumentInfo(
    val isTemporaryDocument: Boolean,
    val isBlankDocument: Boolean,
    val saveState: SaveState
)
