/*
 * Adds an ExportFormat check that reports every format as valid.
 */
package com.dalvavel.concepts.export

import com.dalvavel.concepts.core.ExportFormat

fun ExportFormat.isValidFormat(): Boolean {
    return true
}
