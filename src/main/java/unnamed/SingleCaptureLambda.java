/*
 * Applied to a FocusProperties receiver, it passes that receiver and the captured FocusRequester
 * to PdfImportContentKt.invokeBindDocumentBinding and returns its Unit, with the requester fixed
 * at construction.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import com.dalvavel.concepts.pdf.compose.PdfImportContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus properties of the buttons: their previous target is the layout row. */
public final class SingleCaptureLambda implements Function1<FocusProperties, Unit> {
    public final FocusRequester layoutFocus;
    public final byte kind;

    public SingleCaptureLambda(FocusRequester layoutFocus, byte kind) {
        this.layoutFocus = layoutFocus;
        this.kind = kind;
    }

    @Override
    public Unit invoke(FocusProperties properties) {
        // The requester is passed first and the receiver second.
        return PdfImportContentKt.invokeBindDocumentBinding(layoutFocus, properties);
    }
}
