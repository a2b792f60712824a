/*
 * Holds two flags that set whether help and about are shown.
 */
package com.dalvavel.concepts.dialog

data class AppDialogConfig(
    val showHelp: Boolean,
    val showAbout: Boolean,
)
