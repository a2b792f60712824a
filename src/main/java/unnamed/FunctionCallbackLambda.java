package unnamed;

import com.dalvavel.concepts.pdf.compose.PdfFilterFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Value-change callback of the page filter text field: sends the new text as an event. */
public final class FunctionCallbackLambda implements Function1<String, Unit> {
    public final Function1 uiEvent;
    public final byte kind;

    public FunctionCallbackLambda(Function1 uiEvent, byte kind) {
        this.uiEvent = uiEvent;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String text) {
        return PdfFilterFieldKt.changeFilter(text, uiEvent);
    }
}
