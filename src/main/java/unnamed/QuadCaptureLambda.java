/*
 * Captures the UI state and three focus requesters and, when Compose applies focus properties,
 * passes them with the FocusProperties receiver to PdfImportContentKt.invokeBindDocumentTargets.
 * The requesters are shared with the composables that attach them, so the same instances must be
 * used there.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import com.dalvavel.concepts.pdf.compose.PdfImportContentKt;
import com.dalvavel.concepts.pdf.model.PdfImportUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus properties of the layout row: previous and next targets around it. */
public final class QuadCaptureLambda implements Function1<FocusProperties, Unit> {
    public final PdfImportUiState state;
    public final FocusRequester gridFocus;
    public final FocusRequester filterFocus;
    public final FocusRequester buttonsFocus;
    public final byte kind;

    public QuadCaptureLambda(PdfImportUiState state, FocusRequester gridFocus, FocusRequester filterFocus, FocusRequester buttonsFocus, byte kind) {
        this.state = state;
        this.gridFocus = gridFocus;
        this.filterFocus = filterFocus;
        this.buttonsFocus = buttonsFocus;
        this.kind = kind;
    }

    @Override
    public Unit invoke(FocusProperties properties) {
        // State and requesters go in constructor order, then the receiver; kind is not passed.
        return PdfImportContentKt.invokeBindDocumentTargets(state, gridFocus, filterFocus, buttonsFocus, properties);
    }
}
