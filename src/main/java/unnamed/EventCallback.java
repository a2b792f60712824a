package unnamed;

import com.dalvavel.concepts.pdf.compose.PdfImportButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback of the PDF import buttons. The kind picks the event sent to sendUiEvent: 21
 * import selected, 22 import all, anything else clear.
 */
public final class EventCallback implements Function0<Unit> {
    public final Function1 sendUiEvent;
    public final byte kind;

    public EventCallback(Function1 sendUiEvent, byte kind) {
        this.sendUiEvent = sendUiEvent;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 21:
                return PdfImportButtonsKt.onImportSelected(sendUiEvent);
            case 22:
                return PdfImportButtonsKt.onImportAll(sendUiEvent);
            default:
                return PdfImportButtonsKt.onClear(sendUiEvent);
        }
    }
}
