/*
 * Turns a map of project ids to drawing ids into a map of project ids to BackupFileVersion lists.
 * It asks the injected VersionGenerator for one version code per project and drawing pair.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.storage.model.GalleryId

class BackupIdGenerator(private val versionGenerator: VersionGenerator) {

    interface VersionGenerator {
        fun createVersionId(projectId: String, drawingId: String): String
    }

    private fun fromIdentifier(id: String, versionCode: String): BackupFileVersion =
        BackupFileVersion(GalleryId(id), versionCode)

    private fun idsForProject(projectId: String, drawings: List<String>) =
        drawings.map { drawingId ->
            val version = versionGenerator.createVersionId(projectId, drawingId)
            fromIdentifier(drawingId, version)
        }

    /**
     * Drawings keep their input order, and a drawing listed twice in a project yields two entries.
     * An empty map yields an empty result.
     */
    fun buildIdTree(projects: Map<String, List<String>>): Map<String, List<BackupFileVersion>> {
        val list = HashMap<String, List<BackupFileVersion>>()

        projects.keys.forEach { projectId ->
            projects[projectId]?.let { projectDrawings ->
                val ids = idsForProject(projectId, projectDrawings)
                list[projectId] = ids
            }
        }

        return list
    }
}
