/*
 * Extension-call form of the path helpers in FileXKt, for Kotlin callers.
 */
package com.dalvavel.concepts.storage.filesystem

/**
 * The same path with its last segment's name replaced, keeping the extension.
 */
fun String.replaceFileName(newFileNameWithoutExtension: String): String =
    FileXKt.replaceFileName(this, newFileNameWithoutExtension)

/**
 * The same path with its last folder renamed to [name].
 */
fun String.replaceLastFolder(name: String): String = FileXKt.replaceLastFolder(this, name)
