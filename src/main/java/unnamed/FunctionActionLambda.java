/*
 * Wraps the event callback so a click needs no arguments; invoke passes it to
 * PdfFilterFieldKt.clearFilter and returns that call's Unit.
 */
package unnamed;

import com.dalvavel.concepts.pdf.compose.PdfFilterFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click action of the filter's clear button: sends the clear-filter event. */
public final class FunctionActionLambda implements Function0<Unit> {
    public final Function1 uiEvent;
    public final byte kind;

    public FunctionActionLambda(Function1 uiEvent, byte kind) {
        this.uiEvent = uiEvent;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return PdfFilterFieldKt.clearFilter(uiEvent);
    }
}
