/*
 * Turns import sources into Event values that describe either a readable local copy or the reason
 * the import failed. The sources are content and file URIs, http links, attributed downloads,
 * base64 text and dropped clipboard items. Each source first gets a resource type and mime type,
 * from parseUri for URIs or resolveTypeFromFileExtension for paths and links. A local file is then
 * obtained through ImportFileCopy or FileDownloader, and most successful paths end in
 * importFromLocalFile, where importAllowed applies the Allowed limits. Batch entry points merge
 * their per-item events with reduceMultipleImports, and suspend entry points do their work on
 * ioDispatcher.
 */
package com.dalvavel.concepts.importsupport

import android.content.ContentResolver
import android.graphics.Point
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import androidx.annotation.StringRes
import com.dalvavel.concepts.common.utility.FileTypeChecker.DetermineFileTypeResult
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.extensions.endsWithAny
import com.dalvavel.concepts.extensions.isContent
import com.dalvavel.concepts.extensions.isFile
import com.dalvavel.concepts.extensions.isPhotoPickerUri
import com.dalvavel.concepts.extensions.trimFileExtension
import com.dalvavel.concepts.extensions.trimFileNumberSuffix
import com.dalvavel.concepts.settings.MimeTypes
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlinx.coroutines.flow.distinctUntilChanged

// This class:
// a) determines the resource type of the source (Uri)
//      if the uri is content:
//          uses the mime type if available, falling back to the file extension for Concepts documents
//      if the uri is file:
//          uses the file extension (image by default)
//
// b) copies the input to a local file, reporting an error if it can't be read
//
// c) checks whether the import is allowed for the current tier

@Suppress("TooManyFunctions", "LongParameterList")
class MediaImportController(
    private val cacheDir: String,
    private val contentResolver: ContentResolver,
    private val defaultNames: Map<ResourceType, Int>,
    internal val clipboardFilePath: String,
    internal val stringLookup: (resId: Int) -> String,
    private val determineFileType: (String) -> DetermineFileTypeResult,
    private val fileDownloader: FileDownloader,
    private val importFileCopy: ImportFileCopy,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * @param hasPdfImport When true, PDF imports are permitted.
     * @param remainingImageImports When null, no limit on image imports.
     * Otherwise the number of image imports remaining.
     */
    data class Allowed(
        val remainingImageImports: Int?,
        val hasPdfImport: Boolean
    ) {
        /**
         * A null limit means unlimited, so the check always passes. With remainingImageImports =
         * 2, required = 2 gives true and required = 3 gives false.
         */
        fun hasRemainingImports(required: Int) = remainingImageImports == null || remainingImageImports >= required
    }

    companion object {
        // Maximum number of photos selectable in the photo picker.
        const val PHOTO_PICKER_MAX_PHOTOS = 10
    }

    /**
     * Outcome of parseUri. A Success with a null resourceType means the type could not be told
     * from the mime type or the name, and importFromUriInternal must sniff the copied file
     * instead.
     */
    sealed class ImportParseResult {
        /**
         * fileName has its extension trimmed, and mimeType is whatever the ContentResolver or the
         * extension table reported, possibly null.
         */
        data class Success(val resourceType: ResourceType?, val fileName: String, val mimeType: String?) : ImportParseResult()
        data class Error(@StringRes val errorResId: Int, val extra: String?) : ImportParseResult()
    }

    /**
     * Results handed back to callers. Only ImportDownloadInProgress is non-terminal; each other
     * variant ends one import or one batch.
     */
    sealed class Event {
        data class ImportReadSuccess(
            val resourceType: ResourceType,
            val mimeType: String?,
            val temporaryFile: String,
            val fileName: String?,
            val positionOnCanvas: Point?,
            val attributionData: AttributedImport? = null
        ) : Event()
        /**
         * Emitted only by the attributed download flow, carrying the downloader's progress value
         * unchanged.
         */
        data class ImportDownloadInProgress(val progress: Int) : Event()
        data class ImportError(@StringRes val errorResId: Int, val extra: String? = null) : Event()
        data object ImportNoPdf : Event()
        data object ImportNoFreeImportsRemaining : Event()
        /**
         * Built by reduceMultipleImports when a batch has at least one success; any failed items
         * are dropped from the list.
         */
        data class ImportMultipleSuccess(val importReadSuccesses: List<ImportReadSuccess>) : Event()
    }

    /**
     * Verdict of importAllowed. Both None and NoneDecrementFreeImports let the import through;
     * this class never changes the remaining count itself.
     */
    sealed class DisallowError {
        data object None : DisallowError()
        data object NoPdf : DisallowError()
        data object NoFreeImageImportsRemaining : DisallowError()
        /**
         * Returned for an image import while a finite limit has imports left, so the caller can
         * tell that a free import was consumed.
         */
        data object NoneDecrementFreeImports : DisallowError()
    }

    /**
     * Embedded text must start with exactly this marker; anything before it makes
     * importFromEmbedded return null.
     */
    private val base64Prefix = "base64,"

    /**
     * Reads the file's content through determineFileType and collapses every failure kind into
     * null, so an unreadable file simply counts as "not a known type".
     */
    private fun checkFileType(file: String): ResourceType? {
        val fileTypeResult = determineFileType(file)
        return when (fileTypeResult) {
            DetermineFileTypeResult.FileEmpty,
            is DetermineFileTypeResult.FileTooLarge,
            DetermineFileTypeResult.FileTypeNotSupported,
            DetermineFileTypeResult.IOException -> {
                null
            }
            is DetermineFileTypeResult.KnownType -> fileTypeResult.resourceType
        }
    }

    /**
     * Looks the type up in defaultNames. Both a null type and a type missing from the map fall
     * back to the default drawing name string resource.
     */
    @StringRes
    internal fun getDefaultName(resourceType: ResourceType?): Int {
        return resourceType?.let {
            defaultNames[it]
        } ?: com.dalvavel.concepts.gallery.R.string.default_name_drawing
    }

    /**
     * Asks the provider for its display name and returns default when the query yields no cursor,
     * no rows, no name column, a null name, or throws.
     */
    private fun getOriginalFilenameContentUri(uri: Uri, default: String): String {
        try {
            return contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
                // moveToFirst() returns false if the cursor has 0 rows. Very handy for "if there's
                // anything to look at".
                if (cursor.moveToFirst()) {
                    // Note it's called "Name" but it has the file name with extension.
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // If the column is not available the index is -1.
                    if (columnIndex >= 0) {
                        cursor.getString(columnIndex) ?: default
                    } else {
                        default
                    }
                } else {
                    default
                }
            } ?: default
        } catch (e: Exception) {
            // Any provider failure is logged and swallowed so that a missing name never blocks the
            // import.
            Timber.e(e)
            return default
        }
    }

    /**
     * Takes the text after the last '/' of the URI string. With no '/', lastIndexOf gives -1, so
     * the whole string is used; a trailing '/' gives an empty name and therefore default.
     */
    private fun getOriginalFilenameFileUri(uri: Uri, default: String): String {
        return uri.toString().run {
            substring(lastIndexOf('/') + 1)
        }.takeIf {
            it.isNotEmpty()
        } ?: default
    }

    /**
     * Decides whether a copied file may be imported under the given Allowed. PDF content is
     * checked first, so a PDF is caught even when resourceType says otherwise.
     */
    private fun importAllowed(
        file: String,
        resourceType: ResourceType?,
        allowed: Allowed
    ): DisallowError {
        return when {
            // This reads the file's content, not its name, so a renamed PDF is still subject to
            // hasPdfImport.
            isPdfFile(file) -> when {
                allowed.hasPdfImport -> DisallowError.None
                else -> DisallowError.NoPdf
            }
            // Documents and objects never count against the image limit.
            resourceType == ResourceType.Document || resourceType == ResourceType.Object -> DisallowError.None
            else -> {
                // With no limit, every remaining type, images included, is allowed outright.
                val remainingImports = allowed.remainingImageImports ?: return DisallowError.None

                // Example: remainingImageImports = 0 rejects the import, while 3 allows it with
                // NoneDecrementFreeImports.
                return if (remainingImports == 0) {
                    // The rejected copy is deleted here, because no success event will hand the
                    // path to a caller.
                    File(file).delete()
                    DisallowError.NoFreeImageImportsRemaining
                } else {
                    DisallowError.NoneDecrementFreeImports
                }
            }
        }
    }

    /**
     * Downloads an attributed asset into a fresh cache file and maps each download state to an
     * Event. The type and mime type come from the link's extension before any bytes arrive.
     */
    private fun importFromAttributedUrl(
        ai: AttributedImport,
        position: Point?,
        allowed: Allowed
    ): Flow<Event> {
        val (resourceType, mimeType) = resolveTypeFromFileExtension(ai.downloadLink)

        // nanoTime keeps concurrent downloads from sharing one temp path inside cacheDir.
        val tempFile = File(cacheDir, "tempdownload_${System.nanoTime()}")
        return (
            fileDownloader.downloadWithProgress(ai.downloadLink, tempFile).map {
                Timber.d("downloadState $it")

                when (it) {
                    is DownloadState.Downloading -> Event.ImportDownloadInProgress(it.progress)
                    is DownloadState.Failed -> {
                        Event.ImportError(
                            R.string.error_failed_to_download_file
                        )
                    }
                    is DownloadState.Completed -> {
                        // Only after completion is tempFile known to hold the whole asset; the
                        // attribution travels on with the success event.
                        importFromLocalFile(
                            tempFile.absolutePath,
                            position,
                            resourceType,
                            mimeType,
                            stringLookup(getDefaultName(ResourceType.Image)),
                            ai,
                            allowed
                        )
                    }
                }
            }
        ).distinctUntilChanged()
    }

    /**
     * Decodes base64 text into a new local file and imports it. It returns null when type is null
     * or the text lacks the prefix, so that importFromDroppedFiles can drop the item.
     */
    internal fun importFromEmbedded(
        type: ResourceType?,
        text: String,
        position: Point?,
        allowed: Allowed
    ): Event? {
        return if (type != null && text.startsWith(base64Prefix)) {
            // Only the prefix is stripped; the rest is handed to the decoder as its bytes.
            val bytes = text.removePrefix(base64Prefix).toByteArray()
            val imageData = Base64.decode(bytes, Base64.DEFAULT)

            // copyRaw supplies the path that importFromLocalFile and importAllowed then inspect.
            val filepath = importFileCopy.copyRaw(imageData)
            importFromLocalFile(
                filepath,
                position,
                type,
                "image/*",
                stringLookup(getDefaultName(ResourceType.Image)),
                null,
                allowed
            )
        } else {
            null
        }
    }

    /**
     * Imports a file referenced by an url that start with http.
     *
     * @return The import event, or an error if the download failed.
     */
    internal suspend fun importFromHttpUrl(
        url: String,
        position: Point?,
        allowed: Allowed
    ): Event? {
        // The type is taken from the URL text, so a link such as ".../a.png?x=1" does not end in
        // ".png" and falls to the image default with a null mime type.
        val (resourceType, mimeType) = resolveTypeFromFileExtension(url)

        // A null path from the downloader is the only failure signal, turned into a download error
        // below.
        val localFile = fileDownloader.download(url, cacheDir)
        return if (localFile != null) {
            importFromLocalFile(
                localFile,
                position,
                resourceType,
                mimeType,
                stringLookup(getDefaultName(ResourceType.Image)),
                null,
                allowed
            )
        } else {
            Event.ImportError(
                R.string.error_failed_to_download_file
            )
        }
    }

    /**
     * Imports a file referenced by a local url.
     *
     * @param file Local file url.
     */
    internal fun importFromLocalFile(
        file: String,
        position: Point?,
        resourceType: ResourceType,
        mimeType: String?,
        fileName: String?,
        attributedImport: AttributedImport?,
        allowed: Allowed
    ): Event {
        // importAllowed may delete the file when it rejects an image, so on the rejection branches
        // the path must not be used afterwards.
        return when (importAllowed(file, resourceType, allowed)) {
            DisallowError.None,
            DisallowError.NoneDecrementFreeImports -> Event.ImportReadSuccess(
                resourceType = resourceType,
                mimeType = mimeType,
                temporaryFile = file,
                fileName = fileName,
                positionOnCanvas = position,
                attributionData = attributedImport
            )
            DisallowError.NoFreeImageImportsRemaining -> {
                Event.ImportNoFreeImportsRemaining
            }
            DisallowError.NoPdf -> Event.ImportNoPdf
        }
    }

    internal suspend fun importFromUriInternal(
        uri: Uri,
        position: Point?,
        allowed: Allowed
    ) = withContext(ioDispatcher) {
        // parseUri only inspects metadata; nothing is copied until the parse succeeds.
        val importSourceSpecificData = parseUri(uri)
        when (importSourceSpecificData) {
            is ImportParseResult.Error -> {
                Event.ImportError(
                    errorResId = importSourceSpecificData.errorResId,
                    extra = importSourceSpecificData.extra
                )
            }
            is ImportParseResult.Success -> {
                // The copy step gets the parsed mime type, and each of its failure kinds maps to
                // its own error string below.
                when (
                    val fileUriResult = importFileCopy.copy(
                        contentResolver = contentResolver,
                        uri = uri,
                        mimeType = importSourceSpecificData.mimeType
                    )
                ) {
                    is ImportFileCopy.CopyResult.ErrorIOException -> {
                        Event.ImportError(R.string.error_couldnt_read_file)
                    }
                    is ImportFileCopy.CopyResult.ErrorUnsupportedColorProfile -> {
                        Event.ImportError(R.string.error_unsupported_color_profile)
                    }
                    is ImportFileCopy.CopyResult.ErrorLoadFailed -> {
                        Event.ImportError(R.string.error_couldnt_determine_file_type)
                    }
                    is ImportFileCopy.CopyResult.ErrorConversionFailed -> {
                        // Conversion failures are also logged with the mime type before the
                        // generic type error is shown.
                        Timber.e(UnknownImageFormatConversionException(importSourceSpecificData.mimeType))
                        Event.ImportError(R.string.error_couldnt_determine_file_type)
                    }
                    is ImportFileCopy.CopyResult.Success -> {
                        val destinationPath = fileUriResult.destinationPath
                        val resourceType = importSourceSpecificData.resourceType
                        // A null type only comes from the octet-stream branch of parseUri, so the
                        // type is sniffed from the copied bytes.
                        if (resourceType == null) {
                            // Each DetermineFileTypeResult maps to a distinct message; only
                            // KnownType goes on to the Allowed check.
                            when (val det = determineFileType(destinationPath)) {
                                is DetermineFileTypeResult.KnownType -> {
                                    importFromLocalFile(
                                        file = destinationPath,
                                        position = position,
                                        resourceType = det.resourceType,
                                        mimeType = importSourceSpecificData.mimeType,
                                        fileName = importSourceSpecificData.fileName,
                                        attributedImport = null,
                                        allowed = allowed
                                    )
                                }
                                DetermineFileTypeResult.FileEmpty -> {
                                    Event.ImportError(R.string.error_file_is_empty)
                                }
                                is DetermineFileTypeResult.FileTooLarge -> {
                                    Event.ImportError(R.string.error_file_is_too_large)
                                }
                                DetermineFileTypeResult.IOException -> {
                                    Event.ImportError(R.string.error_file_couldnt_be_read)
                                }
                                DetermineFileTypeResult.FileTypeNotSupported -> {
                                    Event.ImportError(R.string.error_couldnt_determine_file_type)
                                }
                            }
                        } else {
                            importFromLocalFile(
                                file = destinationPath,
                                position = position,
                                resourceType = resourceType,
                                mimeType = importSourceSpecificData.mimeType,
                                fileName = importSourceSpecificData.fileName,
                                attributedImport = null,
                                allowed = allowed
                            )
                        }
                    }
                }
            }
        }
    }

    private fun isPdfFile(file: String): Boolean {
        return checkFileType(file) == ResourceType.PDF
    }

    /**
     * Derives the type, display name and mime type from a URI without reading its content. Content
     * URIs use the provider's mime type, and file URIs use the extension.
     */
    private fun parseUri(uri: Uri): ImportParseResult {
        return when {
            uri.isContent() -> {
                // May be null when the provider does not report a type.
                val mimeType = contentResolver.getType(uri)
                val originalFileName = when {
                    // Photo picker results use the default drawing name.
                    uri.isPhotoPickerUri() -> {
                        stringLookup(com.dalvavel.concepts.gallery.R.string.default_name_drawing)
                    }
                    else -> {
                        // The default name passed here is the drawing name, because
                        // getDefaultName(null) falls back to it.
                        getOriginalFilenameContentUri(uri, stringLookup(getDefaultName(null)))
                            .trimFileNumberSuffix()
                    }
                }
                Timber.d("import mimeType:$mimeType filename:$originalFileName")
                // Example: "image/png" resolves through the map to a type, while a null mime type
                // leaves importFormat null.
                var importFormat: ResourceType? = mimeType?.let { MimeTypes.mimeTypeImportFormatMap[mimeType] }

                // Without a known mime type, fall back to the file extension to detect Concepts documents.
                if (importFormat == null && originalFileName.endsWith(".concepts", true)) {
                    importFormat = ResourceType.Document
                }

                // Unknown octet-stream content keeps its file name and mime type; its type is determined
                // after copying.
                if (importFormat == null && mimeType == "application/octet-stream") {
                    // Example: an "application/octet-stream" URI named "x.bin" gives Success(null,
                    // trimmed name, octet-stream), which defers typing until after the copy.
                    ImportParseResult.Success(
                        resourceType = null,
                        fileName = originalFileName.trimFileExtension(),
                        mimeType = mimeType
                    )
                } else if (importFormat == null && mimeType != null && mimeType.isNotBlank()) {
                    // A non-blank mime type that is not in the map is reported, together with the
                    // mime text for the message.
                    ImportParseResult.Error(
                        errorResId = R.string.error_unknown_mime_type,
                        extra = mimeType
                    )
                } else if (importFormat == null) {
                    // Reached only when the mime type is null or blank and the name does not mark
                    // a Concepts document.
                    ImportParseResult.Error(
                        errorResId = R.string.error_source_app_data_is_invalid,
                        extra = null
                    )
                } else {
                    ImportParseResult.Success(
                        resourceType = importFormat,
                        fileName = originalFileName.trimFileExtension(),
                        mimeType = mimeType
                    )
                }
            }
            // File URIs are never rejected here; an unknown extension becomes an image with a null
            // mime type.
            uri.isFile() -> {
                // Trim the number suffix and the extension from the file name.
                val fileName = getOriginalFilenameFileUri(uri, stringLookup(com.dalvavel.concepts.gallery.R.string.default_name_drawing))
                    .trimFileNumberSuffix()
                    .trimFileExtension()
                val (resourceType, mime) = resolveTypeFromFileExtension(uri.toString())
                ImportParseResult.Success(resourceType, fileName, mime)
            }
            else -> {
                ImportParseResult.Error(
                    errorResId = R.string.error_couldnt_read_content_from_uri,
                    extra = null
                )
            }
        }
    }

    /**
     * Collapses per-item events into one. A single success is returned as is, and a mixed batch
     * keeps only its successes, capped at remainingImageImports.
     */
    internal fun reduceMultipleImports(
        events: List<Event>,
        allowed: Allowed
    ): Event {
        val isSuccess = events.any { it is Event.ImportReadSuccess }
        val isErrorNoPdf = events.any { it is Event.ImportNoPdf }
        val isErrorNoFreeImports = events.any { it is Event.ImportNoFreeImportsRemaining }
        // A null limit becomes Int.MAX_VALUE so that take() below keeps every success.
        val remainingImports = allowed.remainingImageImports ?: Int.MAX_VALUE

        return when {
            // A single success doesn't need to be wrapped as new multiple result.
            events.size == 1 && events[0] is Event.ImportReadSuccess -> events[0]
            // A lone error is replaced by the generic invalid-data error, so its own message is
            // not passed on.
            events.size == 1 && events[0] is Event.ImportError -> Event.ImportError(
                errorResId = R.string.error_source_app_data_is_invalid,
                extra = null
            )
            // Example: three successes with remainingImageImports = 1 give ImportMultipleSuccess
            // holding only the first success.
            isSuccess -> Event.ImportMultipleSuccess(events.filterIsInstance<Event.ImportReadSuccess>().take(remainingImports))
            // Without any success, a PDF rejection wins over a limit rejection, and either wins
            // over generic errors. An empty list also ends in the last branch.
            isErrorNoPdf -> Event.ImportNoPdf
            isErrorNoFreeImports -> Event.ImportNoFreeImportsRemaining
            else -> Event.ImportError(
                errorResId = R.string.error_failed_to_import_some_images,
                extra = null
            )
        }
    }

    /**
     * Maps a path or URL suffix to a type and mime type, testing suffixes in this order, with the
     * image type as the fallback.
     */
    private fun resolveTypeFromFileExtension(file: String): Pair<ResourceType, String?> {
        return when {
            file.endsWith(".concepts", ignoreCase = true) -> Pair(ResourceType.Document, "application/concepts")
            file.endsWith(".png", ignoreCase = true) -> Pair(ResourceType.Image, "image/png")
            file.endsWith(".pdf", ignoreCase = true) -> Pair(ResourceType.PDF, "application/pdf")
            file.endsWith(".webp", ignoreCase = true) -> Pair(ResourceType.Image, "image/webp")
            // Unlike the checks above, this call passes no ignoreCase argument.
            file.endsWithAny(listOf(".jpg", ".jpeg")) -> Pair(ResourceType.Image, "image/jpg")
            else ->
                // Assume it's an image by default.
                Pair(ResourceType.Image, null)
        }
    }

    /**
     * Wraps the download flow so that collection ends right after the first terminal event.
     */
    fun importFromAttributedSourceEvent(
        ai: AttributedImport,
        position: Point?,
        allowed: Allowed
    ) = flow {
        // Nothing starts until the returned flow is collected, since it is cold.
        emitAll(importFromAttributedUrl(ai, position, allowed))
    }.transformWhile {
        emit(it)
        // Keep collecting while download progress events arrive; stop after the first other event.
        it is Event.ImportDownloadInProgress
    }

    /**
     * @param position: The position of the dropped content on the canvas.
     */
    suspend fun importFromDroppedFiles(
        list: List<ClipboardItem>,
        position: Point?,
        allowed: Allowed
    ) = withContext(ioDispatcher) {
        // mapNotNull drops items for which importFromEmbedded returned null, so they count neither
        // as success nor as error.
        val importEvents = list.mapNotNull {
            // Objects skip copying and the Allowed check; the success points at clipboardFilePath
            // and uses the object default name.
            if (it.type == ResourceType.Object) {
                Event.ImportReadSuccess(
                    resourceType = ResourceType.Object,
                    mimeType = "application/concepts-content",
                    temporaryFile = clipboardFilePath,
                    fileName = stringLookup(getDefaultName(ResourceType.Object)),
                    positionOnCanvas = position
                )
            } else {
                // A URI, when present, takes priority over the link and embedded text of the same
                // item.
                val uri = it.clipboardData.uri()

                when {
                    uri != null -> {
                        importFromUriInternal(uri, position, allowed)
                    }
                    it.clipboardData.sourceType == ClipboardData.SourceType.Link -> {
                        importFromHttpUrl(it.clipboardData.text(), position, allowed)
                    }
                    it.clipboardData.sourceType == ClipboardData.SourceType.Embedded -> {
                        importFromEmbedded(it.type, it.clipboardData.text(), position, allowed)
                    }
                    else -> {
                        Event.ImportError(R.string.error_failed_to_import_dropped)
                    }
                }
            }
        }
        // Items are imported one after another, and the whole batch then yields a single event.
        reduceMultipleImports(importEvents, allowed)
    }

    /**
     * Entry point for a single URI with no canvas position, producing one Event.
     */
    suspend fun importFromUri(
        source: Uri,
        remainingImports: Allowed
    ) = withContext(ioDispatcher) {
        Timber.d("importFromUri")

        importFromUriInternal(source, null, remainingImports)
    }

    /**
     * Imports an existing local path without copying it. The type comes from the extension, and no
     * position is set.
     */
    fun importImageFromFile(
        source: String,
        remainingImports: Allowed,
        fileName: String? = null
    ): Event {
        Timber.d("importImageFromFile")

        val (resourceType, mimeType) = resolveTypeFromFileExtension(source)
        return importFromLocalFile(
            file = source,
            position = null,
            resourceType = resourceType,
            mimeType = mimeType,
            fileName = fileName,
            attributedImport = null,
            allowed = remainingImports
        )
    }

    /**
     * Imports each picked URI in order with the same Allowed, so the cap is applied only when the
     * results are merged.
     */
    suspend fun importPhotosFromUris(
        fileUris: List<Uri>,
        remainingImports: Allowed
    ) = withContext(ioDispatcher) {
        Timber.d("importPhotosFromUris")

        val importEvents = fileUris.map {
            importFromUriInternal(it, null, remainingImports)
        }

        // Failed items vanish if any photo succeeded; see reduceMultipleImports.
        reduceMultipleImports(importEvents, remainingImports)
    }
}
