/*
 * Returns a new MainDialogConfig with both constructor flags true on each call.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.MainDialogConfig

object MainDialogConfigFactory {

    fun create() : MainDialogConfig {
        return MainDialogConfig(true, true)
    }
}
