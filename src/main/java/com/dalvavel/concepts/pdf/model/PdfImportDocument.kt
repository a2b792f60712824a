/*
 * Describes a loaded PDF: its identifier, page count and per-page aspect ratios.
 */
package com.dalvavel.concepts.pdf.model

import java.util.UUID

data class PdfImportDocument(
    val identifier: UUID,
    val pageCount: Int,
    val aspectRatios: List<Float>,
)
