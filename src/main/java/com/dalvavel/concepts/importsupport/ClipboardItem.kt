/*
 * Converts each item of a ClipData into a ClipboardItem that tags its payload with a ResourceType,
 * and reports at most one DroppedFileError for the whole clip. fromClipData walks the items with
 * their per-index mime types and passes each to fromClipDataItem. That method takes one of three
 * paths: the concepts-content mime type, a uri resolved by mime type and then by file extension,
 * or html or text that may hold an image link. Items whose type stays unresolved are skipped.
 * MimeTyper and FileNamer are consulted only on the uri path.
 */
package com.dalvavel.concepts.importsupport

import android.content.ClipData
import android.net.Uri
import android.util.Xml
import androidx.annotation.StringRes
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.extensions.trimFileNumberSuffix
import com.dalvavel.concepts.settings.MimeTypes
import com.dalvavel.concepts.utility.tryNull
import java.io.StringReader
import timber.log.Timber

class ClipboardItem(
    val type: ResourceType,
    val clipboardData: ClipboardData,
    val mimeType: String? = null
) {
    /**
     * Holds every readable item plus one error; the secondary constructor wraps a single item, and
     * isEmpty is fixed when the result is built.
     */
    data class ClipboardReadResult(val items: List<ClipboardItem>, val error: DroppedFileError?) {
        constructor(item: ClipboardItem, error: DroppedFileError?) : this(listOf(item), error)

        val isEmpty: Boolean = items.isEmpty()
    }

    enum class DroppedFileError(@StringRes val errorResId: Int) {
        UnsupportedSource(R.string.error_clipboard_content_does_not_support_copy),
        InvalidContentFromSource(R.string.error_source_app_data_is_invalid),
        SourceRequiresPermission(R.string.error_source_has_not_granted_permission_for_copy)
    }

    companion object {
        /**
         * Matched as a literal prefix, so the html must begin exactly with an img tag whose first
         * attribute is a double-quoted src.
         */
        private const val IMG_TAG = "<img src=\""

        // reads the src attribute of the first tag in the html
        private fun extractImgSource(xml: String): String? {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            return try {
                parser.next()
                parser.getAttributeValue(null, "src")
            } catch (e: Throwable) {
                null
            }
        }

        private fun fromClipDataItem(
            item: ClipData.Item,
            mimeType: String?,
            typer: MimeTyper,
            namer: FileNamer
        ): ClipboardReadResult? {
            // Starts as an empty string rather than null, so items from the concepts-content and
            // uri paths carry "" as data.
            var data: String? = ""
            var type: ResourceType? = null
            var uri: Uri? = null
            var error: DroppedFileError? = null
            val itemUri = item.uri
            if (mimeType == "application/concepts-content") {
                type = ResourceType.Object
            } else if (itemUri != null) {
                // match the mime type to resource type
                val actualMimeType = mimeType ?: typer.getType(itemUri)
                // A null mime type is looked up under the key "".
                type = MimeTypes.mimeTypeImportFormatMap[actualMimeType ?: ""]
                if (type == null) {
                    // The namer's error is kept even when the extension resolves a type; if the
                    // type still stays null, the whole result is null and this error goes with it.
                    val nameResult = namer.getOriginalFilename(itemUri, "")
                    val fileName = nameResult.first?.let { trimFileNumberSuffix(it) }
                    error = nameResult.second
                    // types that don't resolve from the mime type are checked by file extension as well
                    type = (fileName ?: "").resolveTypeFromFileExtension()
                }
                uri = itemUri
            } else {
                // If the clipboard holds an image tag or a web link, we create
                // a reference that follows this link
                val html = item.htmlText
                if (html?.startsWith(IMG_TAG) == true) {
                    data = extractImgSource(html)
                    // content:// sources are kept as a uri instead of a path
                    uri =
                        data?.let { url ->
                            if (url.startsWith("content://")) Uri.parse(url).also { data = null }
                            else null
                        }
                    // Image is chosen only when a src was actually found.
                    type = if ((data == null && uri == null)) null else ResourceType.Image
                } else {
                    val text = item.text
                    if (text != null) {
                        val clipboardText = text.toString()
                        Timber.d("text $clipboardText")
                        // Only http or https text becomes an image reference; any other text
                        // produces no item.
                        if (clipboardText.startsWith("http://") ||
                            clipboardText.startsWith("https://")
                        ) {
                            data = clipboardText
                            type = ResourceType.Image
                        }
                    }
                }
            }
            return if (type == null) null else
                ClipboardReadResult(
                    ClipboardItem(
                        type,
                        ClipboardData(uri, data),
                        mimeType
                    ),
                    error
                )
        }

        fun fromClipData(
            data: ClipData,
            typer: MimeTyper,
            namer: FileNamer
        ): ClipboardReadResult {
            val dataItems = mutableListOf<ClipboardItem>()
            var droppedFileError: DroppedFileError? = null
            for (i in 0 until data.itemCount) {
                val item = data.getItemAt(i)
                val mimeType =
                    tryNull { data.description?.getMimeType(i) }
                val result =
                    fromClipDataItem(item, mimeType, typer, namer)
                // Each non-null result wraps exactly one item, so first() takes it.
                result?.let { dataItems.add(it.items.first()) }
                // A later error overwrites an earlier one, so the returned error belongs to the
                // last failing item.
                if (result?.error != null) {
                    droppedFileError = result.error
                }
            }
            return ClipboardReadResult(dataItems, droppedFileError)
        }
    }
}
