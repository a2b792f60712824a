package com.dalvavel.concepts.importsupport

import android.content.ClipDescription

/**
 * True when the clip offers any of the given MIME types; wildcards such as "image/\*" match as
 * ClipDescription.hasMimeType matches them.
 */
fun ClipDescription.containsMimeType(mimeTypes: List<String>): Boolean =
    mimeTypes.any { hasMimeType(it) }
