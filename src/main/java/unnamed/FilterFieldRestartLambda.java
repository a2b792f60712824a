/*
 * Holds every argument of one PdfFilterField call so that the call can be run again later. The
 * constructor captures the values once, and invoke forwards them, together with the composer and
 * integer it receives, to PdfFilterFieldKt.restartPdfFilterField.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalvavel.concepts.pdf.compose.FieldFocusState;
import com.dalvavel.concepts.pdf.compose.PdfFilterFieldKt;
import com.dalvavel.concepts.pdf.model.PageRangeFilter;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of PdfFilterField: re-runs it with the captured arguments and defaults. */
public final class FilterFieldRestartLambda implements Function2<Composer, Integer, Unit> {
    public final String filterText;
    public final PageRangeFilter.ParseResult parseResult;
    public final int visibleCount;
    public final int hiddenByFilter;
    public final AppColors colors;
    public final Function1 uiEvent;
    public final Modifier modifier;
    public final FieldFocusState focusState;
    /**
     * Both bit masks are stored as given and passed back unaltered on each invoke. Nothing here
     * recomputes them, so they reflect the call that built this object.
     */
    public final int changed;
    public final int defaults;

    public FilterFieldRestartLambda(String filterText, PageRangeFilter.ParseResult parseResult, int visibleCount, int hiddenByFilter,
            AppColors colors, Function1 uiEvent, Modifier modifier, FieldFocusState focusState, int changed, int defaults) {
        this.filterText = filterText;
        this.parseResult = parseResult;
        this.visibleCount = visibleCount;
        this.hiddenByFilter = hiddenByFilter;
        this.colors = colors;
        this.uiEvent = uiEvent;
        this.modifier = modifier;
        this.focusState = focusState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Arguments follow the field order, with composer and force appended last; reordering the
        // fields without matching the callee would hand values to the wrong parameters.
        return PdfFilterFieldKt.restartPdfFilterField(filterText, parseResult, visibleCount, hiddenByFilter, colors, uiEvent, modifier,
                focusState, changed, defaults, composer, force);
    }
}
