package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.dalvavel.concepts.pdf.compose.PdfImportContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics block of the PDF import title: marks it as a heading. */
public final class NoCaptureLambda implements Function1<SemanticsPropertyReceiver, Unit> {
    public final byte kind;

    public NoCaptureLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        return PdfImportContentKt.invokeApplyHeadingSemantics(receiver);
    }
}
