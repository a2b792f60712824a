/*
 * Defines the import formats, an image-format check, and two PDF picker key strings.
 */
package com.dalvavel.concepts.settings

enum class ImportFormat {
	IMAGE,
	CONCEPTS,
	CONCEPTS_DATA;

	val isImage: Boolean
		get() = this === IMAGE
}

const val PDF_PICKER_PAGE_DROP = "pdf_picker_page_drop"
const val PDF_PICKER_PAGE_INDEX = "pdf_picker_page_index"
