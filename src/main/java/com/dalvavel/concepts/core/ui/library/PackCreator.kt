/*
 * Holds a creator's name and an optional URL, null by default.
 */
package com.dalvavel.concepts.core.ui.library

data class PackCreator(
    val name: String,
    val url: String? = null)
