/*
 * Builds and remembers the grid's PdfGridMetrics from the cell width, column gap and inset
 * dimension resources plus the given density. The object is rebuilt only when one of the three
 * dimensions or the density changes.
 */
package com.dalvavel.concepts.pdf.compose;

import com.dalvavel.concepts.pdf.R;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Composers;
import unnamed.DimensionResources;

public final class PdfGridMetricsKt {
    public static final PdfGridMetrics rememberPdfGridMetrics_8Feqmps(float density, Composer $composer, int $changed) {
        float cellWidth = DimensionResources.dimensionResource($composer, R.dimen.pdf_import_cell_width);
        float columnGap = DimensionResources.dimensionResource($composer, R.dimen.pdf_import_column_gap);
        float inset = DimensionResources.dimensionResource($composer, R.dimen.pdf_import_inset);
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        boolean dimensionsChanged = $composer2.changedFloat(cellWidth) | $composer2.changedFloat(columnGap) | $composer2.changedFloat(inset);
        // The density is compared with the stored value only when the caller's bits leave it
        // unknown, and it counts as changed outright when the caller marks it so.
        boolean invalid = (($changed & 0xe ^ 6) > 4 && $composer2.changedFloat(density) || ($changed & 6) == 4) | dimensionsChanged;
        Object remembered = $composer2.rememberedValue();
        if (invalid || remembered == Composers.EMPTY) {
            PdfGridMetrics metrics = new PdfGridMetrics(cellWidth, columnGap, inset, density, null);
            $composer2.updateRememberedValue(metrics);
            remembered = metrics;
        }
        return (PdfGridMetrics) remembered;
    }
}
