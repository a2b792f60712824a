/*
 * Sorts dropped input into a URI, a link or embedded image data, and keeps only the value that
 * matched. determineType runs once in the constructor and fills uri or text as a side effect. The
 * accessors return whatever that step stored. Input that matches no case leaves sourceType, uri
 * and text all null.
 */
package com.dalvavel.concepts.importsupport

import android.net.Uri

import com.dalvavel.concepts.extensions.isUrl

class DroppedData(inputUri: Uri? = null, inputText: String? = null) {

    enum class SourceType { Link, Uri, Embedded }

    val sourceType: SourceType?

    private var text: String? = null
    private var uri: Uri? = null

    init {
        sourceType = determineType(inputUri, inputText)
    }

    private fun determineType(inputUri: Uri?, inputText: String?): SourceType? =
        when {
            // A URI takes priority over any text passed with it, and that text is discarded.
            inputUri != null -> {
                uri = inputUri
                SourceType.Uri
            }
            inputText?.isUrl() == true -> {
                text = inputText
                SourceType.Link
            }
            inputText?.isEmbeddedData() == true -> {
                val mimeType = inputText.textEncodedMimeType()
                // Embedded data is accepted only for image mime types, and the stored text has the
                // prefix for that mime type removed.
                if (mimeType?.contains("image/") == true) {
                    text = inputText.removeEmbeddedDataPrefix(mimeType)
                    SourceType.Embedded
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }

    fun isEmpty(): Boolean =
        uri == null && text.isNullOrEmpty()

    fun text(): String? =
        text

    fun uri(): Uri? =
        uri
}
