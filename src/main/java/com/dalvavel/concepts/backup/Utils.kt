/*
 * Builds a BackupTree from a map of project version ids to drawing versions. Only projects the
 * data source knows are kept, and within each only drawings that still need backing up.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.gallery.Samples
import com.dalvavel.concepts.storage.GalleryDataSource

fun Map<String, List<BackupFileVersion>>.buildBackupTree(backupLog: BackupLog,
                                                         dataSource:GalleryDataSource): BackupTree {
    val tree = BackupTree()
    this.keys
        .forEach { projectVersionId ->
            dataSource.projectData(projectVersionId)?.let { project ->
                this[projectVersionId]?.let { drawingVersions ->
                    val drawings = dataSource
                        .drawingData(project.id)
                        .filter { it.id !in Samples.sampleIds }
                        .filter {
                            // A drawing stays only if the map lists a version for it and the log
                            // has not recorded that id and version code; a drawing missing from
                            // the list is dropped.
                            val drawingVersionId = drawingVersions.firstOrNull { version -> version.id == it.id }?.versionCode
                            drawingVersionId != null && !backupLog.isBackedUp(BackupFileVersion(it.id, drawingVersionId))
                        }
                        .map {
                            BackupDrawing(it.id, it.name)
                        }

                    // The project is added even when none of its drawings survive the filters.
                    tree.addProject(
                        project = BackupFolder(project.id, project.name, project.description),
                        drawings = drawings
                    )
                }
            }
        }

    return tree
}
