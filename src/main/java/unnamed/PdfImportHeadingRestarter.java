/*
 * Holds the colours, collapsing header and changed mask of one heading call and replays them
 * through PdfImportContentKt.invokeRenderHeading on each invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.pdf.compose.CollapsingHeader;
import com.dalvavel.concepts.pdf.compose.PdfImportContentKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of the PDF import heading. */
public final class PdfImportHeadingRestarter implements Function2<Composer, Integer, Unit> {
    public final AppColors colors;
    public final CollapsingHeader header;
    public final int changed;

    public PdfImportHeadingRestarter(AppColors colors, CollapsingHeader header, int changed) {
        this.colors = colors;
        this.header = header;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Unlike the other restarters, no defaults mask is captured; only changed, then composer
        // and force, follow the two inputs.
        return PdfImportContentKt.invokeRenderHeading(colors, header, changed, composer, force);
    }
}
