/*
 * Extension-call form of the asset listings in AssetManagerXKt, for Kotlin callers.
 */
package com.dalvavel.concepts.core.extensions

import android.content.res.AssetManager

/**
 * Paths of the files directly in [path].
 */
fun AssetManager.filesIn(path: String): List<String> = AssetManagerXKt.filesIn(this, path)

/**
 * Paths of the folders directly in [path].
 */
fun AssetManager.foldersIn(path: String): List<String> = AssetManagerXKt.foldersIn(this, path)
