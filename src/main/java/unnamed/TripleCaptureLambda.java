/*
 * A Compose focus-properties callback: the constructor captures the PDF import state and the grid
 * and layout-row focus requesters. Each invoke passes those three values, together with the
 * FocusProperties object Compose supplies, to PdfImportContentKt.invokeBindDocumentTarget and
 * returns that helper's result.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import com.dalvavel.concepts.pdf.compose.PdfImportContentKt;
import com.dalvavel.concepts.pdf.model.PdfImportUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus properties of the filter field: its next target is the grid, or the layout row. */
public final class TripleCaptureLambda implements Function1<FocusProperties, Unit> {
    public final PdfImportUiState state;
    public final FocusRequester gridFocus;
    public final FocusRequester layoutFocus;
    public final byte kind;

    public TripleCaptureLambda(PdfImportUiState state, FocusRequester gridFocus, FocusRequester layoutFocus, byte kind) {
        this.state = state;
        this.gridFocus = gridFocus;
        this.layoutFocus = layoutFocus;
        this.kind = kind;
    }

    @Override
    public Unit invoke(FocusProperties properties) {
        return PdfImportContentKt.invokeBindDocumentTarget(state, gridFocus, layoutFocus, properties);
    }
}
