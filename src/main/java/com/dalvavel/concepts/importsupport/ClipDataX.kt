/*
 * Helpers for text that carries its content inline as a data URI ("data:image/png;base64,....").
 */
package com.dalvavel.concepts.importsupport

private const val DATA_URI_PREFIX = "data:"

/**
 * True for a data URI: the "data:" prefix and a comma before the payload.
 */
fun String.isEmbeddedData(): Boolean = startsWith(DATA_URI_PREFIX) && contains(',')

/**
 * The MIME type named in a data URI, e.g. "image/png" for "data:image/png;base64,...", or null
 * when the text is no data URI or names none.
 */
fun String.textEncodedMimeType(): String? {
    if (!isEmbeddedData()) return null
    return substring(DATA_URI_PREFIX.length, indexOf(','))
        .substringBefore(';')
        .ifEmpty { null }
}

/**
 * The payload of a data URI of the given MIME type, without "data:<mimeType>;...," in front.
 */
fun String.removeEmbeddedDataPrefix(mimeType: String): String =
    removePrefix("$DATA_URI_PREFIX$mimeType").substringAfter(',')
