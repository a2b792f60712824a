/*
 * Export file formats, each tagged with an explicit integer code 0 to 7.
 */
package com.dalvavel.concepts.core

enum class ExportFormat(val value: Int) {
    JPEG(0),
    PNG(1),
    PSD(2),
    DXF(3),
    SVG(4),
    Concepts(5),
    RasterPDF(6),
    VectorPDF(7)
}
