/*
 * Maps export formats and export regions to their string resource ids for the export overlay.
 */
package com.dalvavel.concepts.overlays;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.core.export.Format;
import com.dalvavel.concepts.core.export.Region;

import kotlin.jvm.internal.Intrinsics;

public final class ExportOverlayViewKt {

    /**
     * Each of the eight formats has its own description; any other value goes to fail, and 0 is
     * returned only if fail returns.
     */
    static final int descriptionTextResId(Format format) {
        switch (format) {
            case VectorPDF:
                return R.string.export_type_pdf_vector_description;
            case RasterPDF:
                return R.string.export_type_pdf_flattened_description;
            case PSD:
                return R.string.export_type_psd_description;
            case Concepts:
                return R.string.export_type_native_description;
            case JPEG:
                return R.string.export_type_jpg_description;
            case PNG:
                return R.string.export_type_png_description;
            case SVG:
                return R.string.export_type_SVG_description;
            case DXF:
                return R.string.export_type_DXF_description;
            default:
                Intrinsics.throwIllegalState();
                return 0;
        }
    }

    static final int stringResId(Region region) {
        // Regions are matched by ordinal: 0 screenshot, 1 entire drawing, 2 artboard, 3 selection
        // and 4 PDF bounds, so reordering Region changes these labels.
        switch (region.ordinal()) {
            case 0:
                return R.string.region_screenshot;
            case 1:
                return R.string.region_entire_drawing;
            case 2:
                return R.string.region_artboard;
            case 3:
                return R.string.region_selection;
            case 4:
                return R.string.region_pdf_bounds;
            default:
                Intrinsics.throwIllegalState();
                return 0;
        }
    }
}
