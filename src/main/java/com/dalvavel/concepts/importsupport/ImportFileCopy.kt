package com.dalvavel.concepts.importsupport

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.dalvavel.concepts.extensions.copyFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import timber.log.Timber

/**
 * Copies content from a URI into an "import" folder under the given cache directory, then checks
 * the copied bytes and rewrites WebP files as PNG and HEIC/HEIF files as JPEG in the same file, so
 * the returned path stays the same.
 */
class ImportFileCopy(legacyCacheDir: String) {

    /**
     * Only one trailing slash is removed, so "/data/cache/" becomes "/data/cache" but
     * "/data/cache//" becomes "/data/cache/".
     */
    private val legacyCacheDir =
        if (legacyCacheDir.endsWith("/")) legacyCacheDir.removeSuffix("/")
        else legacyCacheDir

    private val importFolderPath = File(this.legacyCacheDir, IMPORT_FOLDER).absolutePath

    sealed class CopyResult {
        data class Success(val destinationPath: String) : CopyResult()
        data object ErrorLoadFailed : CopyResult()
        data object ErrorConversionFailed : CopyResult()
        data object ErrorIOException : CopyResult()
        data object ErrorUnsupportedColorProfile : CopyResult()
    }

    /**
     * Calls mkdirs every time so the folder is recreated if the cache was cleared. A false result,
     * as when the folder already exists, is ignored.
     */
    private fun getImportFolder(): File {
        val importFolder = File(importFolderPath)
        importFolder.mkdirs()

        return importFolder
    }

    data class LegacyImportsResult(val count: Int)

    /**
     * Scans the cache directory itself, not the import folder, for files ending in either import
     * extension and deletes them. The count is the number of files that matched, whatever delete
     * returned. If listFiles returns null, the count is 0.
     */
    fun cleanupLegacyImports(): LegacyImportsResult {
        val legacyImportFiles = File(legacyCacheDir).listFiles()
            ?.filter { it.extension == IMPORT_EXTENSION || it.extension == RAW_EXTENSION }
            .apply { this?.forEach { it.delete() } }

        Timber.d("found ${legacyImportFiles?.size ?: 0} legacy import files")

        return LegacyImportsResult(legacyImportFiles?.size ?: 0)
    }

    @Suppress("SpellCheckingInspection")
    fun copy(contentResolver: ContentResolver, uri: Uri, mimeType: String?): CopyResult {
        // A declared HEIC/HEIF type is rejected below API 28 because ImageDecoder needs that
        // level. Every other type, including null, takes the same path, where the format is
        // checked again from the file contents.
        if (mimeType == "image/heic" || mimeType == "image/heif") {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return CopyResult.ErrorConversionFailed
            } else {
                return copyThenConvertIfNeeded(contentResolver, uri)
            }
        } else {
            return copyThenConvertIfNeeded(contentResolver, uri)
        }
    }

    /**
     * The file name is the first 8 characters of a random UUID, e.g. "1f3a9c0d.decode". Write
     * errors are thrown to the caller rather than mapped to a CopyResult.
     */
    fun copyRaw(data: ByteArray): String {
        val importFolder = getImportFolder()
        val uniqueFileName = UUID.randomUUID().toString().take(8) + "." + RAW_EXTENSION
        val destinationFile = File(importFolder, uniqueFileName)

        FileOutputStream(destinationFile).use { it.write(data) }

        return destinationFile.absolutePath
    }

    // Copy file to import folder without conversion in a single stream pass
    private fun copyFileToImportFolder(
        contentResolver: ContentResolver,
        uri: Uri
    ): CopyResult {
        val importFolder = getImportFolder()
        val uniqueFileName = UUID.randomUUID().toString().take(8) + "." + IMPORT_EXTENSION
        val destinationFile = File(importFolder, uniqueFileName)

        // The destination file is created before the source is opened. FileNotFoundException and
        // SecurityException map to ErrorIOException. Any other exception, or a null stream, maps
        // to ErrorLoadFailed.
        FileOutputStream(destinationFile).use { stream ->
            val inputStream = try {
                contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                Timber.d("File not found for URL $uri: ${e.message}")
                return CopyResult.ErrorIOException
            } catch (e: SecurityException) {
                Timber.d("Security exception for URL $uri: ${e.message}")
                return CopyResult.ErrorIOException
            } catch (e: Exception) {
                Timber.e(e, "Failed to open URL $uri")
                null
            } ?: return CopyResult.ErrorLoadFailed

            // Both streams are closed by their use blocks, and an IOException during the copy
            // becomes ErrorIOException.
            return inputStream.use {
                try {
                    it.copyFile(stream)
                    CopyResult.Success(destinationFile.absolutePath)
                } catch (e: IOException) {
                    CopyResult.ErrorIOException
                }
            }
        }
    }

    private fun copyThenConvertIfNeeded(
        contentResolver: ContentResolver,
        uri: Uri
    ): CopyResult {
        val copyResult = copyFileToImportFolder(contentResolver, uri)
        if (copyResult !is CopyResult.Success) return copyResult

        val destinationFile = File(copyResult.destinationPath)
        return convertIfUnsupportedFormat(destinationFile, copyResult)
    }

    // Detect the actual format from the file contents
    private fun detectMimeType(file: File): String? {
        // inJustDecodeBounds reads only the header without allocating pixels. outMimeType stays
        // null when the content is not a decodable image.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outMimeType
    }

    private fun convertIfUnsupportedFormat(
        file: File,
        unchangedResult: CopyResult.Success
    ): CopyResult {
        // An undetected format keeps the copy as it is, so non-image content is still returned as
        // Success.
        val format = detectMimeType(file) ?: return unchangedResult

        // The choice rests on the decoded contents, not the declared type, so a WebP sent as
        // "image/jpeg" is still converted. The file keeps its ".import" name either way.
        return when (format) {
            "image/webp" ->
                // Convert WEBP files to PNG
                if (convertWebpFileInPlace(file)) unchangedResult
                else CopyResult.ErrorConversionFailed

            "image/heic", "image/heif" -> {
                // Convert HEIC/HEIF files to JPEG
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                    return CopyResult.ErrorConversionFailed

                try {
                    return if (convertHeicFileInPlace(file)) unchangedResult else CopyResult.ErrorConversionFailed
                } catch (e: IOException) {
                    // An IOException whose message contains "invalid input" is reported as an
                    // unsupported color profile. Exceptions of other types escape this method.
                    return if (e.message?.contains("invalid input") == true) CopyResult.ErrorUnsupportedColorProfile
                    else CopyResult.ErrorIOException
                }
            }
            else -> unchangedResult
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun convertHeicFileInPlace(sourceFile: File): Boolean {
        // The whole image is decoded into memory before the output stream is opened, because
        // opening it truncates the source file being read.
        val tempBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(sourceFile))
        FileOutputStream(sourceFile).use {
            return tempBitmap.compress(Bitmap.CompressFormat.JPEG, 85, it)
        }
    }

    private fun convertWebpFileInPlace(sourceFile: File): Boolean {
        // If decoding fails, the method returns false and the file is left untouched.
        val tempBitmap = BitmapFactory.decodeFile(sourceFile.absolutePath) ?: return false
        FileOutputStream(sourceFile).use {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            return tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    companion object {
        private const val IMPORT_FOLDER = "import"
        /**
         * These constants are public, and cleanupLegacyImports uses both to match files for
         * deletion.
         */
        const val RAW_EXTENSION = "decode"
        const val IMPORT_EXTENSION = "import"
    }
}
