/*
 * Moves legacy projects and drawings, stored under ids, into storage named after the user-visible
 * names. scanLegacy must run first: it clears and refills the project list, the per-project
 * drawing map and both errant-folder lists, and reports whether migration is needed. migrate then
 * works through those scan results, moving each project's drawings and then the project folder,
 * deleting legacy metadata and errant folders, and ends by clearing the last open drawing and
 * deleting the project order file. getProjects and drawings expose the scan results to callers.
 */
package com.dalvavel.concepts.gallery.migration

import com.dalvavel.concepts.storage.DrawingFileStorage
import com.dalvavel.concepts.storage.filesystem.FileXKt.trimInvalidCharacters
import com.dalvavel.concepts.storage.model.LastDrawing
import timber.log.Timber


@Suppress("ReturnCount")
class MigrationIdsToNames(
    private val legacyFileStorage: DrawingFileStorage,
    private val newFileStorageMigration: InternalFileStorageMigration,
    private val lastDrawing: LastDrawing,
    private val defaultDrawingName: String,
    private val defaultFolderName: String,
) {
    /**
     * Both validate functions cut names to this many characters, so a 70-character name keeps its
     * first 64 and a shorter name is unchanged.
     */
    private val drawingNameMaxLength = 64
    private val projectsFound = mutableListOf<Project>()
    /**
     * Keyed by legacy project id; a project with no entry reads as an empty list through
     * drawings().
     */
    private val drawingsFound = mutableMapOf<String, List<Drawing>>()
    private val errantSubfoldersFound = mutableListOf<Pair<String, String>>()
    private val errantFoldersFound = mutableListOf<String>()

    /**
     * Returns the backing list itself, so its contents change when scanLegacy runs again.
     */
    fun getProjects(): List<Project> {
        return projectsFound
    }

    /**
     * A root folder is errant when its name is 11 characters long, has '-' at index 8 and matches
     * no scanned project id.
     */
    private fun findErrantFolders(projects: List<Project>, folders: List<String>): List<String> {
        val errantFilePaths = mutableListOf<String>()

        for (filePath in folders) {
            if (filePath.length != 11 || filePath[8] != '-') {
                continue
            }

            val project = projects.find { it.id == filePath }
            if (project != null) {
                continue
            }

            errantFilePaths.add(filePath)
        }

        return errantFilePaths
    }

    private fun findErrantSubfolders(projects: List<Project>): List<Pair<String, String>> {
        val errantFilePaths = mutableListOf<Pair<String, String>>()

        for (project in projects) {
            val projectId = project.id
            val subfolders = legacyFileStorage.subfoldersInProject(projectId)
            // Every 13-character subfolder with '-' at index 8 is collected. Pair holds
            // (projectId, subfolder), read back as first and second.
            val dataFolders = subfolders.filter { it.length == 13 && it[8] == '-' }
            errantFilePaths.addAll(dataFolders.map { Pair(projectId, it) })
        }

        return errantFilePaths
    }

    /**
     * String.replace swaps every occurrence of oldId in the path, not only the final segment.
     */
    private fun makeNewFilePath(path: String, oldId: String, newName: String): String {
        return path.replace(oldId, newName)
    }

    private fun makeNewFolderPath(path: String, oldId: String, newName: String): String {
        return path.replace(oldId, newName)
    }

    private fun validateDrawingName(name: String): String {
        return name.take(drawingNameMaxLength)
    }

    private fun validateFolderName(name: String): String {
        return name.take(drawingNameMaxLength)
    }

    data class Project(
        val id: String,
        val name: String,
        val notes: String,
        val legacyFolderPath: String,
    )

    data class Drawing(
        val id: String,
        val name: String,
        val legacyFilePath: String,
    )

    fun drawings(projectId: String): List<Drawing> {
        return drawingsFound[projectId] ?: emptyList()
    }

    suspend fun migrate() {
        projectsFound.forEach { project ->

            val projectId = project.id
            val projectName = project.name
            val projectNotes = project.notes
            val legacyFolderPath = project.legacyFolderPath

            drawingsFound[projectId]?.forEach { drawing ->

                var newDrawingName = validateDrawingName(drawing.name)
                val drawingExists = newFileStorageMigration.drawingExists(projectName, newDrawingName)
                if (drawingExists) {
                    newDrawingName = newFileStorageMigration.findUniqueDrawingName(projectName, newDrawingName)
                }

                // The new path is the legacy path with the drawing id replaced by the chosen name.
                val newFilePath: String = makeNewFilePath(drawing.legacyFilePath, drawing.id, newDrawingName)
                newFileStorageMigration.moveDrawing(drawing.legacyFilePath, newFilePath)
            }

            // The folder name is settled only after the project's drawings have been moved into
            // storage under the project name.
            var newFolderName: String = validateFolderName(projectName)
            val folderExists: Boolean = newFileStorageMigration.projectExists(newFolderName)
            if (folderExists) {
                newFolderName = newFileStorageMigration.findUniqueFolderName(newFolderName)
            }

            // Legacy drawing metadata for this project is deleted before the folder is moved.
            legacyFileStorage.deleteProjectDrawingsMetaData(projectId)

            errantSubfoldersFound.forEach { creds ->
                legacyFileStorage.deleteErrantSubfolder(creds.first, creds.second)
            }

            errantFoldersFound.forEach { filePath ->
                legacyFileStorage.deleteErrantFolder(filePath)
            }

            val newFolderPath: String = makeNewFolderPath(legacyFolderPath, projectId, newFolderName)
            newFileStorageMigration.moveProject(projectNotes, legacyFolderPath, newFolderPath)
        }
        // The order file is deleted last because scanLegacy treats its presence as the migration
        // trigger, so a later scan returns false once this runs.
        lastDrawing.clearLastOpenDrawing()
        legacyFileStorage.deleteProjectOrderFile()
    }

    suspend fun scanLegacy(): Boolean {
        // Clearing all four collections stops repeated scans from accumulating duplicates.
        projectsFound.clear()
        drawingsFound.clear()
        errantSubfoldersFound.clear()
        errantFoldersFound.clear()

        val requiresMigration = legacyFileStorage.projectOrderFileExists()
        Timber.d("requiresMigration: $requiresMigration")

        if (requiresMigration) {
            // The "samples" project is deleted before listAllData is called.
            legacyFileStorage.deleteProjectAsync("samples")

            val found = legacyFileStorage.listAllData()
            Timber.d("found: $found")

            // Names go through trimInvalidCharacters with the default folder name as its fallback
            // argument.
            projectsFound.addAll(found.galleryFolders.map { legacyProject ->
                Project(
                    id = legacyProject.id,
                    name = trimInvalidCharacters(
                        legacyProject.name,
                        this.defaultFolderName
                    ),
                    notes = legacyProject.description,
                    legacyFolderPath = legacyFileStorage.makeFilePathProject(legacyProject.id),
                )
            })

            // Drawing paths are built with the legacy project id passed as projectName and the
            // drawing id as the file name.
            found.drawings.forEach { (databaseProjectId, legacyDrawings) ->
                drawingsFound[databaseProjectId] = legacyDrawings.map { legacyDrawing ->
                    Drawing(
                        id = legacyDrawing.id,
                        name = trimInvalidCharacters(legacyDrawing.name, this.defaultDrawingName),
                        legacyFilePath = legacyFileStorage.makeFilePathDrawing(
                            projectName = databaseProjectId,
                            drawingFileName = legacyDrawing.id
                        )
                    )
                }
            }

            // Both errant searches run after projectsFound is filled because they check folder
            // names against its project ids.
            errantSubfoldersFound.addAll(findErrantSubfolders(projectsFound))
            errantFoldersFound.addAll(findErrantFolders(projectsFound, legacyFileStorage.allFoldersInRoot()))
        }

        return requiresMigration
    }
}
