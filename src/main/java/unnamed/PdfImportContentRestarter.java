/*
 * Captures every argument of one PDF import screen call and replays them through
 * PdfImportContentKt.invokeRenderContent whenever invoke receives a composer and force value. The
 * state, colours, thumbnails, layout values and event callback are fixed at construction, so each
 * replay renders with that same snapshot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.pdf.compose.PdfImportContentKt;
import com.dalvavel.concepts.pdf.data.PdfThumbnails;
import com.dalvavel.concepts.pdf.model.PdfImportUiState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of the PDF import screen: re-runs it with the captured arguments and defaults. */
public final class PdfImportContentRestarter implements Function2<Composer, Integer, Unit> {
    public final PdfImportUiState state;
    public final AppColors colors;
    public final PdfThumbnails thumbnails;
    public final boolean compact;
    /**
     * Kept as a primitive float and passed on without conversion.
     */
    public final float gridSize;
    public final Function1 onEvent;
    public final Modifier modifier;
    /**
     * changed and defaults are the masks from the original call, passed unchanged on each replay.
     */
    public final int changed;
    public final int defaults;

    public PdfImportContentRestarter(PdfImportUiState state, AppColors colors, PdfThumbnails thumbnails, boolean compact,
            float gridSize, Function1 onEvent, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.colors = colors;
        this.thumbnails = thumbnails;
        this.compact = compact;
        this.gridSize = gridSize;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Arguments follow field order exactly, with composer and force appended last.
        return PdfImportContentKt.invokeRenderContent(state, colors, thumbnails, compact, gridSize, onEvent, modifier, changed, defaults, composer, force);
    }
}
