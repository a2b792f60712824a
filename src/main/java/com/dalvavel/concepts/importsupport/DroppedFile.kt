/*
 * Turns clipboard or drag-and-drop ClipData into importable files, each pairing an ImportFormat
 * with a DroppedData. fromClipData goes through every item and asks fromClipDataItem to classify
 * it by mime type, file extension, an HTML img tag or plain text. Items that cannot be classified
 * are dropped without notice. Errors reported while naming files are returned with the list, and
 * only the last one is kept.
 */
package com.dalvavel.concepts.importsupport

import android.content.ClipData
import android.util.Xml

import androidx.annotation.StringRes

import com.dalvavel.concepts.R
import com.dalvavel.concepts.extensions.trimFileNumberSuffix
import com.dalvavel.concepts.settings.ImportFormat
import com.dalvavel.concepts.settings.MimeTypes
import com.dalvavel.concepts.utility.tryNull

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser

import timber.log.Timber

class DroppedFile(val type: ImportFormat, val droppedData: DroppedData) {

    /**
     * Each error carries a string resource id so the caller can show a message.
     */
    enum class DroppedFileError(@StringRes val errorResId: Int) {
        UnsupportedSource(R.string.error_clipboard_content_does_not_support_copy),
        InvalidContentFromSource(R.string.error_source_app_data_is_invalid),
        SourceRequiresPermission(R.string.error_source_has_not_granted_permission_for_copy)
    }

    companion object {
        private const val imgTag = "<img src=\""

        private fun extractImgSource(htmlText: String): String? {
            var imgSrc: String? = null
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setInput(StringReader(htmlText))
            try {
                // Only the first parse event is read, so the img element must come first in the
                // HTML; any parse failure gives null.
                parser.next()
                imgSrc = parser.getAttributeValue(null, "src")
            } catch (e: Throwable) {
                // parse failures are ignored; no source is returned
            }
            return imgSrc
        }

        fun fromClipData(
            clipData: ClipData,
            mimeTyper: MimeTyper,
            fileNamer: FileNamer
        ): DroppedFilesResult {
            val filteredResult = mutableListOf<DroppedFile>()
            var error: DroppedFileError? = null
            (0 until clipData.itemCount).forEach {
                val itemAt = clipData.getItemAt(it)
                // A missing description or a failing lookup gives null, which leaves
                // fromClipDataItem to work out the type.
                val mimeType = tryNull { clipData.description?.getMimeType(it) }
                val droppedFileResult = fromClipDataItem(itemAt, mimeType, mimeTyper, fileNamer)
                droppedFileResult?.droppedFile?.let { droppedFile -> filteredResult.add(droppedFile) }
                // Only the last non-null error survives, because later errors overwrite earlier
                // ones.
                droppedFileResult?.error?.let { errorReturned -> error = errorReturned }
            }
            return DroppedFilesResult(filteredResult, error)
        }

        private fun fromClipDataItem(clipDataItem: ClipData.Item, mimeTypeIn: String?, mimeTyper: MimeTyper, fileNamer: FileNamer): DroppedFileResult? {
            Timber.d("fromClipDataItem $clipDataItem, $mimeTypeIn")
            var mimeType = mimeTypeIn

            // The application/concepts-content mime type goes straight to CONCEPTS_DATA with empty
            // text, skipping every other check.
            val isConceptsContent = mimeType == "application/concepts-content"
            if (isConceptsContent) {
                val droppedFile = DroppedFile(ImportFormat.CONCEPTS_DATA, DroppedData(clipDataItem.uri, ""))
                return DroppedFileResult(droppedFile, null)
            }
            val uri = clipDataItem.uri
            var originalFilename = ""
            var importFormat: ImportFormat? = null
            var error: DroppedFileError? = null
            if (uri != null) {
                if (mimeType == null) {
                    mimeType = mimeTyper.getType(uri)
                }
                // A known mime type maps directly to a format; a null type is looked up under the
                // empty key.
                importFormat = MimeTypes.mimeTypeImportFormatMap[mimeType ?: ""]
                // Fallback: the original filename, with its number suffix trimmed, decides the
                // format by extension, and any error from naming is kept.
                if (importFormat == null && uri != null) {
                    val result = fileNamer.getOriginalFilename(uri, "")
                    originalFilename = result.first.trimFileNumberSuffix()
                    error = result.second
                    importFormat = resolveTypeFromFileExtension(originalFilename)
                }
            } else {
                val htmlText = clipDataItem.htmlText
                // Without a URI, HTML that starts with an img tag supplies its src as the name and
                // an IMAGE format, or no format if the src can't be read.
                if (htmlText != null && htmlText.startsWith(imgTag)) {
                    val extractImgSource = extractImgSource(htmlText)
                    originalFilename = extractImgSource ?: ""
                    importFormat = if (extractImgSource != null) ImportFormat.IMAGE else null
                } else if (clipDataItem.text != null) {
                    originalFilename = clipDataItem.text.toString()
                    importFormat = ImportFormat.IMAGE
                }
            }
            // Unclassified items return null, so any naming error they produced is not reported.
            return if (importFormat != null) {
                // DroppedData keeps the URI when there is one; otherwise it reclassifies the name
                // as a link or embedded image, and may end with no source type.
                val song = DroppedFile(importFormat, DroppedData(clipDataItem.uri, originalFilename))
                DroppedFileResult(song, error)
            } else {
                null
            }
        }
    }

    data class DroppedFileResult(val droppedFile: DroppedFile, val error: DroppedFileError?)

    data class DroppedFilesResult(val droppedFiles: List<DroppedFile>, val error: DroppedFileError?)
}
