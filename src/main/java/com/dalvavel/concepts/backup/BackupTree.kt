/*
 * Keeps folders in insertion order, each mapped to its drawing list; adding the same folder again
 * replaces its list, and the total count sums every list.
 */
package com.dalvavel.concepts.backup

class BackupTree {
    private val tree = LinkedHashMap<BackupFolder, List<BackupDrawing>>()

    fun addProject(project: BackupFolder, drawings: List<BackupDrawing>) {
        tree[project] = drawings
    }

    fun projects(): Iterable<BackupFolder> = tree.keys

    /**
     * Finds the folder by id with a linear scan; an unknown id throws rather than giving an empty
     * list.
     */
    fun drawings(projectId: String): Iterable<BackupDrawing> = tree.entries.find { it.key.id == projectId }?.value
        ?: throw IllegalAccessException("No project with id $projectId")

    private fun drawingCount(projectId: String) = drawings(projectId).count()

    fun drawingCount(): Int {
        var total = 0
        projects().forEach {
            total += drawingCount(it.id)
        }
        return total
    }

    override fun toString(): String {
        return tree.toString()
    }
}
