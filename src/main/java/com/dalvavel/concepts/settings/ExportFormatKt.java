/*
 * Maps each export Format to the file extension and MIME type used when writing it. Both switches
 * cover the same constants, and the two PDF formats share pdf and application/pdf.
 */
package com.dalvavel.concepts.settings;

import com.dalvavel.concepts.core.export.Format;

import kotlin.jvm.internal.Intrinsics;

public final class ExportFormatKt {

    public static final String mimeType(Format format, String fileExtension) {
        // The zip check wins over the format, so mimeType(PNG, "zip") yields application/zip.
        // fileExtension never returns zip, so that value must come from the caller. A null
        // extension throws NullPointerException here.
        if (fileExtension.equals("zip")) {
            return "application/zip";
        }
        switch (format) {
            case JPEG:
                return "image/jpeg";
            case PNG:
                return "image/png";
            case PSD:
                return "image/vnd.adobe.photoshop";
            case DXF:
                return "image/vnd.dxf";
            case SVG:
                return "image/svg+xml";
            case Concepts:
                return "application/concepts";
            case RasterPDF:
            case VectorPDF:
                return "application/pdf";
            default:
                // Reached for any constant not listed; null is returned only if raise returns.
                Intrinsics.throwIllegalState();
                return null;
        }
    }

    public static final String fileExtension(Format format) {
        switch (format) {
            case JPEG:
                return "jpg";
            case PNG:
                return "png";
            case PSD:
                return "psd";
            case DXF:
                return "dxf";
            case SVG:
                return "svg";
            case Concepts:
                return "concepts";
            case RasterPDF:
            case VectorPDF:
                return "pdf";
            default:
                Intrinsics.throwIllegalState();
                return null;
        }
    }
}
