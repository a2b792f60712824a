/*
 * Regions an export can cover, each tagged with an integer code 0 to 4.
 */
package com.dalvavel.concepts.core

enum class ExportRegion(val value: Int) {
    Screen(0),
    Drawing(1),
    Artboard(2),
    Selection(3),
    PDFBounds(4)
}
