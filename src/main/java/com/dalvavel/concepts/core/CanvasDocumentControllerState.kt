/*
 * Captures a canvas document's file id, name, URL and save state together.
 */
package com.dalvavel.concepts.core

import com.dalvavel.concepts.core.document.FileId

data class CanvasDocumentControllerState(
	val id: FileId,
	val name: String,
	val url: String,
	val saveState: SaveState
)
