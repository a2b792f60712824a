/*
 * Remembers the open project and drawing ids through injected string load and save functions,
 * using the companion keys. Both ids are read once, at construction.
 */
package com.dalvavel.concepts.settings

class AutoOpenLastDrawing(loadString: (key: String) -> String,
                          private val saveString: (key: String, value: String) -> Unit) {
    var projectId = loadString(keyProjectId)
        private set

    var drawingId = loadString(keyDrawingId)
        private set

    /**
     * True only when both ids are non-empty; an empty string stands for no stored drawing.
     */
    fun getGotDrawing(): Boolean {
        return projectId.isNotEmpty() && drawingId.isNotEmpty()
    }

    /**
     * Resets both the in-memory ids and the stored values.
     */
    fun clear() {
        projectId = ""
        drawingId = ""
        saveString(keyProjectId, "")
        saveString(keyDrawingId, "")
    }

    fun saveLastDrawing(projectId: String, drawingId: String) {
        saveString(keyProjectId, projectId)
        saveString(keyDrawingId, drawingId)
    }

    companion object {
        const val keyProjectId = "openProjectId"
        const val keyDrawingId = "openDrawingId"
    }
}
