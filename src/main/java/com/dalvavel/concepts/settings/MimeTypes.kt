/*
 * Holds MIME type strings and maps the importable ones to the ResourceType they open as. Callers
 * look a type up in mimeTypeImportFormatMap; any type that is not a key there returns null.
 */
package com.dalvavel.concepts.settings

import com.dalvavel.concepts.core.ResourceType

object MimeTypes {
	const val MimeTypeConcepts = "application/concepts"
	const val MimeTypeImage = "image/*"
	const val MimeTypeJpg = "image/jpg"
	const val MimeTypeJpeg = "image/jpeg"
	const val MimeTypeGif = "image/gif"
	const val MimeTypeBitmap = "image/bmp"
	const val MimeTypeMsBitmap = "image/x-ms-bmp"
	const val MimeTypeXBitmap = "image/x-bmp"
	const val MimeTypePdf = "application/pdf"
	const val MimeTypeWebp = "image/webp"

	const val MimeTypeHeic = "image/heic"
	const val MimeTypeHeif = "image/heif"

	const val MimeTypeConceptsContent = "application/concepts-content"
	/**
	 * The content, octet-stream, zip, application wildcard, text, link, arc and intent types are
	 * declared but are not keys in the import map.
	 */
	const val MimeTypeConceptsOctetStream = "application/octet-stream"
	const val MimeTypeConceptsZip1 = "application/zip"
	const val MimeTypeConceptsZip2 = "application/x-zip"
	const val MimeTypePng = "image/png"
	const val MimeTypeApplication = "application/*"
	const val MimeTypeText = "text/plain"
	const val MimeTypeTextLink = "text/x-moz-url"
	const val MimeTypeArc = "application/x-arc-uri-list"
	const val MimeTypePsd1 = "image/vnd.adobe.photoshop"
	const val MimeTypePsd2 = "image/x-photoshop"
	const val MimeTypePsd3 = "image/psd"
	const val MimeTypePsd4 = "application/x-photoshop"
	const val MimeTypePsd5 = "application/photoshop"
	const val MimeTypePsd6 = "application/psd"

	const val MimeTypeIntent = "text/vnd.android.intent"

	/**
	 * Exact-string, case-sensitive lookup: "application/concepts" gives Document,
	 * "application/pdf" gives PDF, and every other key gives Image. A value with parameters, such
	 * as "image/png; q=1", misses.
	 */
	val mimeTypeImportFormatMap = mapOf(
		MimeTypeConcepts to ResourceType.Document,
		MimeTypeJpeg to ResourceType.Image,
		MimeTypeJpg to ResourceType.Image,
		MimeTypeGif to ResourceType.Image,
		MimeTypeImage to ResourceType.Image,
		MimeTypeBitmap to ResourceType.Image,
		MimeTypeMsBitmap to ResourceType.Image,
		MimeTypeXBitmap to ResourceType.Image,
		MimeTypePdf to ResourceType.PDF,
		MimeTypeWebp to ResourceType.Image,
		MimeTypeHeic to ResourceType.Image,
		MimeTypeHeif to ResourceType.Image,
		MimeTypePng to ResourceType.Image,
		MimeTypePsd1 to ResourceType.Image,
		MimeTypePsd2 to ResourceType.Image,
		MimeTypePsd3 to ResourceType.Image,
		MimeTypePsd4 to ResourceType.Image,
		MimeTypePsd5 to ResourceType.Image,
		MimeTypePsd6 to ResourceType.Image
	)
}
