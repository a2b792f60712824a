/*
 * Forwards each SemanticsPropertyReceiver it is applied to straight to
 * PdfFilterFieldKt.applyHiddenSelectionSemantics, and since no captured value is passed, every
 * instance makes the same call.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.dalvavel.concepts.pdf.compose.PdfFilterFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics block of the hidden-selection line. */
public final class StatelessLambda implements Function1<SemanticsPropertyReceiver, Unit> {
    public final byte kind;

    public StatelessLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        return PdfFilterFieldKt.applyHiddenSelectionSemantics(receiver);
    }
}
