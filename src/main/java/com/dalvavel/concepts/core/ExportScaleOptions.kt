/*
 * Export scaling modes with integer codes 0 to 2, None being 0.
 */
package com.dalvavel.concepts.core

enum class ExportScaleOptions(val value: Int) {
    None(0),
    PixelsPerInch(1),
    Scale(2)
}
