/*
 * Builds and remembers the grid's PdfGridMetrics from the cell width, column gap and inset
 * dimension resources plus the given density. The object is rebuilt only when one of the three
 * dimensions or the density changes.
 */
package com.dalvavel.concepts.pdf.compose;

import com.dalvavel.concepts.pdf.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

public final class PdfGridMetricsKt {
    public static final PdfGridMetrics rememberPdfGridMetrics_8Feqmps(float density, Composer $composer, int $changed) {
        float cellWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.pdf_import_cell_width, $composer, 0);
        float columnGap = PrimitiveResources_androidKt.dimensionResource(R.dimen.pdf_import_column_gap, $composer, 0);
        float inset = PrimitiveResources_androidKt.dimensionResource(R.dimen.pdf_import_inset, $composer, 0);
        Composer $composer2 = (Composer) $composer;
        boolean dimensionsChanged = $composer2.changed(cellWidth) | $composer2.changed(columnGap) | $composer2.changed(inset);
        // The density is compared with the stored value only when the caller's bits leave it
        // unknown, and it counts as changed outright when the caller marks it so.
        boolean invalid = (($changed & 0xe ^ 6) > 4 && $composer2.changed(density) || ($changed & 6) == 4) | dimensionsChanged;
        Object remembered = $composer2.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            PdfGridMetrics metrics = new PdfGridMetrics(cellWidth, columnGap, inset, density, null);
            $composer2.updateRememberedValue(metrics);
            remembered = metrics;
        }
        return (PdfGridMetrics) remembered;
    }
}
