/*
 * Flags for the help, about and store pages, with the store shown by default.
 */
package com.dalvavel.concepts.dialog

data class MainDialogConfig(
    val showHelp: Boolean,
    val showAbout: Boolean,
    val showStore: Boolean = true
)
