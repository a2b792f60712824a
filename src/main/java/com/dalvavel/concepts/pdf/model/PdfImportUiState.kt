/*
 * Holds the import screen's state as an immutable value. The filter result decides which pages
 * show, and the derived properties compute button counts and enablement from the selection, the
 * filter and isIdle.
 */
package com.dalvavel.concepts.pdf.model

/**
 * UI state of the PDF import screen. [visiblePages] is the filtered (or all) page list;
 * [selection] holds absolute 0-based page indexes and may include pages currently
 * hidden by [filter].
 */
data class PdfImportUiState(
    val document: PdfImportDocument? = null,
    val scrollTo: Int? = null,
    val layout: PdfPageLayout = PdfPageLayout.Grid,
    val isIdle: Boolean = true,
    val widthDp: Int = 0,
    val selection: Set<Int> = emptySet(),
    val anchor: Int? = null,
    val filterText: String = "",
    val filter: PageRangeFilter.ParseResult = PageRangeFilter.ParseResult.NoFilter,
) {
    /**
     * This is computed once per instance, unlike the getters below, and each copy recomputes it.
     * Without a Pages result it lists every page, or no pages when document is null.
     */
    val visiblePages: List<Int> =
        when (filter) {
            is PageRangeFilter.ParseResult.Pages -> filter.pages.toList()
            else -> (0 until (document?.pageCount ?: 0)).toList()
        }

    val selectedCount: Int get() = selection.size

    val clearEnabled: Boolean get() = selection.isNotEmpty()

    /**
     * Counts selected pages that the filter hides; for example, selection {0, 5} with filter pages
     * {0, 1} gives 1.
     */
    val hiddenSelectedCount: Int get() =
        when (filter) {
            is PageRangeFilter.ParseResult.Pages -> selection.count { it !in filter.pages }
            else -> 0
        }

    val importAllCount: Int get() = visiblePages.size

    val importAllEnabled: Boolean get() = isIdle && importAllCount >= 1

    val importSelectedEnabled: Boolean get() = isIdle && selectedCount >= 1
}
