/*
 * Turns a content or file Uri into an import outcome. parseUri works out the format, a display
 * name and an open stream. import then runs on the IO dispatcher and routes by format to the
 * gallery repository, to a rejection, or to a copy in the cache directory. Any stream or file
 * descriptor that parseUri opens is passed on inside ImportParseResult, and import is where it
 * gets closed. importImage skips format detection, copies into one fixed cache file, and reports a
 * missing stream or a SecurityException as a Failure.
 */
package com.dalvavel.concepts.importsupport

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.dalvavel.concepts.extensions.copyFile
import com.dalvavel.concepts.extensions.getOriginalFilename
import com.dalvavel.concepts.extensions.isContent
import com.dalvavel.concepts.extensions.isFile
import com.dalvavel.concepts.extensions.trimFileNumberSuffix
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.settings.ImportFormat
import com.dalvavel.concepts.settings.MimeTypes
import com.dalvavel.concepts.storage.GalleryRepository
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FileImporter(
    private val cacheDir: File,
    private val contentResolver: ContentResolver
) {
    /**
     * These are the outcomes a caller branches on. Failure carries a string resource id rather
     * than message text.
     */
    sealed class ImportResult {
        class ConceptsImport(val drawing: DrawingMetaData) : ImportResult()
        object ConceptsDataImport : ImportResult()
        class ImageImport(val imagePath: String) : ImportResult()
        class Failure(val msgResId: Int) : ImportResult()
    }

    /**
     * A null type means the format was not recognised. inputStream is opened only when type is
     * non-null, and fileDescriptor is set only for file Uris.
     */
    class ImportParseResult(
        val type: ImportFormat?,
        val filename: String,
        val inputStream: InputStream?,
        val fileDescriptor: ParcelFileDescriptor?  = null
    )

    /**
     * For a content Uri the mime type is checked against MimeTypes.mimeTypeImportFormatMap first.
     * For a file Uri only the file extension decides. Any other scheme yields a null type and an
     * empty name.
     */
    private fun parseUri(uri: Uri, defaultFileName: String): ImportParseResult {
        var importFormat: ImportFormat? = null
        return when {
            uri.isContent() -> {
                val mimeType = contentResolver.getType(uri)
                // The name is the first element of getOriginalFilename with trimFileNumberSuffix
                // applied. When it is null, the result falls back to defaultFileName.
                var filename = uri.getOriginalFilename(contentResolver, defaultFileName).first?.trimFileNumberSuffix()
                Timber.d("import mimeType:$mimeType filename:$filename")
                if (mimeType != null) {
                    importFormat = MimeTypes.mimeTypeImportFormatMap[mimeType]
                }
                // Fall back to the file extension when the mime type gives no format
                if (importFormat == null && filename?.endsWith(".concepts",true) == true) {
                    importFormat = ImportFormat.CONCEPTS
                }
                // A stream is opened only for a recognised format, so an unsupported import leaves
                // nothing to close.
                val inputStream = if (importFormat != null) contentResolver.openInputStream(uri) else null
                ImportParseResult(importFormat, filename ?: defaultFileName, inputStream, null)
            }
            uri.isFile() -> {
                var filename = uri.getOriginalFilename(contentResolver, defaultFileName).first?.trimFileNumberSuffix()
                if (filename == null) {
                    Timber.e("Import failing as file name is null even though it is a File URI")
                    return ImportParseResult(null, "", null)
                } else {
                    importFormat = resolveTypeFromFileExtension(filename)
                    var fileDescriptor: ParcelFileDescriptor? = null
                    val inputStream = if (importFormat != null) {
                        // The descriptor is returned alongside its stream so that import can close
                        // it once reading is done.
                        fileDescriptor = contentResolver.openFileDescriptor(uri, "r") // note "r" - read access requested
                        fileDescriptor?.let {
                            FileInputStream(it.fileDescriptor)
                        }
                    } else {
                         null
                    }
                    return ImportParseResult(importFormat, filename, inputStream, fileDescriptor)
                }
            }
            else -> ImportParseResult(null, "", null)
        }
    }



    suspend fun import(
        galleryRepo: GalleryRepository,
        uri: Uri,
        currentProjectIndex: Int,
        defaultFileName: String
    ): ImportResult {
        Timber.d("import: $uri")
        // parseUri runs on the caller's dispatcher, and only the stream work moves to IO.
        val importParseResult = parseUri(uri, defaultFileName)

        return withContext(Dispatchers.IO) {
            // A missing stream is reported as Failure before the format is examined.
            val inputStream = importParseResult.inputStream ?: return@withContext ImportResult.Failure(R.string.error_source_app_data_is_invalid)

            when (importParseResult.type) {
                ImportFormat.CONCEPTS -> {
                    // For example, "Sketch.concepts" becomes the drawing name "Sketch".
                    // removeSuffix is case-sensitive, so "Sketch.CONCEPTS" keeps its suffix.
                    val drawingName = importParseResult.filename.removeSuffix(".concepts")
                    // use on a nullable descriptor closes it only when it is non-null, and the
                    // inner stream closes first. The drawing metadata is the second element of
                    // importDrawing's result.
                    val result = importParseResult.fileDescriptor.use {
                        inputStream.use { galleryRepo.importDrawing(it, drawingName, currentProjectIndex) }
                    }
                    ImportResult.ConceptsImport(result.second)
                }
                ImportFormat.CONCEPTS_DATA -> {
                    // Drawing data is rejected as a file import, so both handles are closed right
                    // away.
                    inputStream.close()
                    importParseResult.fileDescriptor?.close()
                    ImportResult.Failure(R.string.error_cant_import_concepts_drawing_data_as_a_file)
                }
                ImportFormat.IMAGE -> {
                    // Keep only the last path segment so the copy stays inside the cache directory
                    val file = File(cacheDir, File(importParseResult.filename).name)
                    inputStream.use {
                        file.outputStream().use { output ->
                            it.copyFile(output)
                        }
                    }
                    // The descriptor is closed after its stream has been fully copied and closed.
                    importParseResult.fileDescriptor?.close()
                    ImportResult.ImageImport(file.absolutePath)
                }
                null -> ImportResult.Failure(R.string.error_clipboard_content_does_not_support_copy)
            }
        }
    }

    suspend fun importImage(uri: Uri): ImportResult = withContext(Dispatchers.IO) {
        Timber.d("importImage: $uri")
        // Because the name is fixed, each call overwrites the previous imported copy.
        val file = File(cacheDir, "canvasimport")
        try {
            val input = contentResolver.openInputStream(uri)
                ?: return@withContext ImportResult.Failure(R.string.error_source_app_data_is_invalid)
            input.use {
                file.outputStream().use { output ->
                    it.copyFile(output)
                }
            }
            ImportResult.ImageImport(file.absolutePath)
        } catch (ex: SecurityException) {
            ImportResult.Failure(R.string.error_source_has_not_granted_permission_for_copy)
        }
    }
}
