/*
 * Reads and deletes a gallery of drawing projects stored as folders under the app's files
 * directory, one folder per project, with the folder name serving as the project id. listAllData
 * drives the read path. listProjects parses each non-empty folder's meta.json through Gson.
 * getDrawings then pairs each .concepts file with a display name from drawings.json and with
 * metadata from MetadataLoader. All path builders share rootPath, so every read and delete
 * resolves against the same root. Creating projects always throws, so this class only reads and
 * removes.
 */
package com.dalvavel.concepts.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvavel.concepts.extensions.dateCreated
import com.dalvavel.concepts.extensions.deleteFolder
import com.dalvavel.concepts.extensions.deleteFolderSafe
import com.dalvavel.concepts.extensions.deleteFoldersSafe
import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.model.LegacyGalleryDrawing
import com.dalvavel.concepts.model.LegacyProject
import com.dalvavel.concepts.model.LegacySorting
import com.dalvavel.concepts.storage.data.MetadataLoader
import com.dalvavel.concepts.storage.model.RootFolder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DrawingFileStorage(context: Context, folder: RootFolder, private val gson: Gson, private val metadataLoader: MetadataLoader) {

    companion object {
        const val DefaultProjectId = "ec5d2dd1-1f"
        const val ProjectsFolder = "projects"
        private const val MetadataFileName = "meta.json"
        private const val DrawingNamesFileName = "drawings.json"
        private const val OrderFileName = "order.json"

        const val metadataFilename = "metadata.json"
        const val thumbnailFilename = "thumb.jpg"
    }

    /**
     * Fixed at construction. The init block creates it with mkdirs, so later listings of the root
     * find a directory instead of getting a null listing.
     */
    private val rootPath: String = "${context.filesDir.absolutePath}/${folder.folder}"

    init {
        // Ensure that root path exists
        File(rootPath).mkdirs()
    }

    data class AllData(val galleryFolders: List<LegacyProject>, val drawings: Map<String, List<LegacyGalleryDrawing>>)

    suspend fun listAllData(): AllData {
        val projects = listProjects()

        val drawings = HashMap<String, List<LegacyGalleryDrawing>>()

        /**
         * A project whose getDrawings result is null still appears in galleryFolders but gets no
         * key in drawings, so callers must handle a missing entry.
         */
        projects.forEach {
            getDrawings(it.id)?.let { drawingList ->
                drawings[it.id] = drawingList
            }
        }

        return AllData(projects, drawings)
    }

    /**
     * List all non-empty subfolders within the root that have a readable project file
     */
    private suspend fun listProjects(): ArrayList<LegacyProject> =
            withContext(Dispatchers.IO) {
                (File(rootPath).listFiles()?.filter { it.isDirectory && !it.listFiles().isNullOrEmpty() }?.mapNotNullTo(ArrayList()) {
                    // Folders without a readable, parsable meta.json yield null here and are
                    // dropped by mapNotNullTo.
                    val projectFile = loadProjectFile(it.absolutePath)
                    projectFile?.toLegacyProject(it.name)
                })
            } ?: arrayListOf()

    private suspend fun getDrawings(projectId: String): List<LegacyGalleryDrawing>? {
        val projectPath = "$rootPath/$projectId"

        // Load drawing names from drawings file
        val drawingNames = loadDrawingNames(projectId)

        val files = getFiles(projectPath).filter { it.extension == "concepts" }
        // Returning null here leaves the project without an entry in listAllData's drawings map.
        if (drawingNames == null) return null

        // Convert each file to a drawing, falling back to the file dates when no metadata is available
        return ArrayList(files.map {
            val drawingName = it.nameWithoutExtension
            // For example, sketch.concepts with drawings.json {"sketch":"Tree"} gets display name
            // Tree. With no entry, the name falls back to sketch.
            val displayName = drawingNames[drawingName] ?: drawingName
            // Stored metadata supplies the dates, but its name is always replaced by the display
            // name. Only when the loader returns null are the file's own creation and modification
            // times used, both formatted with iso8601Format.
            metadataLoader.loadMetadata(projectId, drawingName)?.copy(name = displayName)
                    ?: LegacyGalleryDrawing(drawingName, displayName, Date(it.dateCreated()).iso8601Format(), Date(it.lastModified()).iso8601Format())
        })
    }

    suspend fun projectOrderFileExists(): Boolean = withContext(Dispatchers.IO) {
        File(makeOrderFilePath()).exists()
    }

    suspend fun deleteProjectOrderFile(): Boolean = withContext(Dispatchers.IO) {
        File(makeOrderFilePath()).delete()
    }

    private fun getFiles(path: String): List<File> {
        return File(path).listFiles()?.toList() ?: emptyList()
    }

    /**
     * Always throws, so any path that reaches it fails.
     */
    suspend fun createProjectAsync(project: LegacyProject): Unit = throw IllegalStateException("Don't use DrawingFileStorage to create gallery data")

    suspend fun deleteProjectAsync(projectName: String) {
        deleteFolder(makeFolderProject(projectName))
    }

    fun rootFolder(): String {
        return rootPath
    }

    fun makeFolderProject(subfolderPath: String): String {
        return "$rootPath/$subfolderPath"
    }

    /**
     * Unlike makeFolderProject, this path ends in a slash, which makeFilePathDrawing relies on:
     * project p and drawing d give rootPath/p/d.concepts.
     */
    fun makeFilePathProject(projectName: String): String {
        return "$rootPath/$projectName/"
    }

    fun makeFilePathDrawing(projectName: String, drawingFileName: String): String {
        return "${makeFilePathProject(projectName)}$drawingFileName.concepts"
    }

    suspend fun deleteDrawing(projectName: String, drawingFileName: String) {
        val drawingPath = makeFilePathDrawing(projectName, drawingFileName)
        Timber.d("Deleting file $drawingPath")
        withContext(Dispatchers.IO) {
            File(drawingPath).delete()
        }
    }

    /**
     * Deletes the given folder in the root if it holds nothing but folders
     */
    fun deleteErrantFolder(defaultProjectId: String) {
        val projectDirectory = File("$rootPath/$defaultProjectId")
        // An empty folder counts, as does one whose subfolders hold only folders. A single file
        // anywhere below keeps the folder. A missing path fails the exists check and is left
        // alone.
        if (projectDirectory.containsOnlyFolders()) {
            "$rootPath/$defaultProjectId".deleteFoldersSafe()
        }
    }


    /**
     * Deletes a subfolder of the given project
     */
    fun deleteErrantSubfolder(projectId: String, errantProjectId: String) {
        "${makeFolderProject(projectId)}/$errantProjectId".deleteFolderSafe()
    }

    private fun File.containsOnlyFolders(): Boolean {
        // The check is recursive. all() on an empty listing is true, and a null listing is treated
        // as empty, so both count as holding only folders.
        return this.exists() && this.isDirectory && (this.listFiles() ?: emptyArray()).all {
            it.isDirectory &&
                    it.containsOnlyFolders()
        }
    }

    /**
     * Gson target for meta.json. fromProject and toLegacyProject convert between it and
     * LegacyProject, with the folder name supplied as the id on the way out.
     */
    @Suppress("unused")
    class ProjectFile(val name: String, val description: String, val modified: String?, val sorting: LegacySorting?) {
        /**
         * A missing modified becomes an empty string and a missing sorting becomes the default
         * sorting, since Gson leaves absent JSON fields null.
         */
        fun toLegacyProject(projectId: String): LegacyProject = LegacyProject(name, description, projectId, modified ?: "", sorting
                ?: LegacyProject.defaultLegacySorting())

        companion object {
            fun fromProject(project: LegacyProject): ProjectFile =
                    ProjectFile(project.name, project.description, project.modified, project.sorting)
        }
    }

    private fun loadProjectFile(projectPath: String): ProjectFile? {
        // Any failure, from a missing file to malformed JSON, is caught and returns null, which
        // excludes the folder from listProjects.
        return try {
            val inputStream = FileInputStream(File("$projectPath/$MetadataFileName"))
            val text = String(inputStream.readBytes())
            inputStream.close()
            gson.fromJson(text, ProjectFile::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun loadDrawingNames(projectId: String): Map<String, String>? = withContext(Dispatchers.IO) {
        try {
            FileInputStream(File(makeDrawingNamesFilePath(projectId))).use { inputStream ->
                gson.fromJson<Map<String, String>>(String(inputStream.readBytes()), object : TypeToken<Map<String, String>>() {}.type)
            }
        } catch (e: FileNotFoundException) {
            // A missing drawings.json simply means there are no custom names.
            emptyMap<String, String>()
        } catch (e: Throwable) {
            // Other read or parse failures are logged and also give an empty map, so drawings
            // still list under their file names.
            Timber.e(e)
            emptyMap<String, String>()
        }
    }

    private fun makeDrawingNamesFilePath(projectName: String): String {
        return "$rootPath/$projectName/$DrawingNamesFileName"
    }

    private fun makeFileNameProjectMetadata(projectName: String): String {
        return "$rootPath/$projectName/$MetadataFileName"
    }

    suspend fun deleteProjectDrawingsMetaData(projectId: String): Boolean {
        return withContext(Dispatchers.IO) {

            // The && chain stops at the first delete that returns false, so later files are not
            // attempted. The result is true only when all three files were removed.
            File(makeDrawingsOrderFilePath(projectId)).delete() &&
                    File(makeDrawingNamesFilePath(projectId)).delete() &&
                    File(makeFileNameProjectMetadata(projectId)).delete()
        }
    }

    private fun makeDrawingsOrderFilePath(projectName: String): String {
        return "$rootPath/$projectName/$OrderFileName"
    }


    /**
     * This order file sits at root level, separate from the per-project one built by
     * makeDrawingsOrderFilePath.
     */
    private fun makeOrderFilePath() = "$rootPath/$OrderFileName"

    fun subfoldersInProject(projectPath: String): List<String> {
        return try {
            // A missing project folder gives a null listing and, like any exception while listing,
            // yields an empty list.
            File(makeFilePathProject(projectPath))
                    .listFiles()
                    ?.filter { it.isDirectory }
                    ?.map { it.name }
                    ?: emptyList()
        } catch (exc: Exception) {
            emptyList()
        }
    }

    /**
     * Unlike listProjects, this also returns empty folders and folders lacking meta.json.
     */
    fun allFoldersInRoot(): List<String> =
            getFiles(rootPath).filter { it.isDirectory }.map { it.name }
}
