/*
 * Keeps two project and drawing id pairs, one for auto-open and one for the last-opened drawing,
 * read through the supplied loader at construction and written through the saver. Saving a drawing
 * writes both pairs to storage but refreshes only the last-opened pair in memory. The auto-open
 * properties keep their loaded values until clearAutoOpen empties them in memory and in storage,
 * and clearing leaves the last-opened pair untouched.
 */
package com.dalvavel.concepts.settings

class LastDrawing(loadString: (String) -> String, private val saveString: (String, String) -> Unit) {
	var autoOpenProjectId: String = loadString(keyProjectId)
		private set
	var autoOpenDrawingId: String = loadString(keyDrawingId)
		private set
	private var lastProjectId: String = loadString(keyLastProjectId)
	private var lastDrawingId: String = loadString(keyLastDrawingId)

	val gotAutoOpenDrawing: Boolean
		get() = autoOpenProjectId.isNotEmpty() && autoOpenDrawingId.isNotEmpty()

	fun clearAutoOpen() {
		autoOpenProjectId = ""
		autoOpenDrawingId = ""

		saveString(keyProjectId, "")
		saveString(keyDrawingId, "")
	}

	fun saveLastDrawing(projectId: String, drawingId: String) {
		saveString(keyProjectId, projectId)
		saveString(keyDrawingId, drawingId)
		saveString(keyLastProjectId, projectId)
		saveString(keyLastDrawingId, drawingId)

		lastProjectId = projectId
		lastDrawingId = drawingId
	}

	fun getLastDrawingDetails(): Pair<String, String>? {
		// Blank or whitespace-only ids count as missing, so a pair with only one id stored returns
		// null.
		return if (lastProjectId.isNullOrBlank() || lastDrawingId.isNullOrBlank()) {
			null
		} else {
			Pair(lastProjectId, lastDrawingId)
		}
	}

	companion object {
		const val keyProjectId = "openProjectId"
		const val keyDrawingId = "openDrawingId"
		const val keyLastProjectId = "lastProjectId"
		const val keyLastDrawingId = "lastDrawingId"
	}
}
