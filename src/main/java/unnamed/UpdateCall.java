package unnamed;

import com.dalvavel.concepts.core.NativeCompletion;
import com.dalvavel.concepts.pdf.compose.PdfLayoutRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object UpdateCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 * Tag 29 is a plain lambda: PdfLayoutRow's select handler (argument: onEvent, invoked with the index).
 */
public final class UpdateCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public UpdateCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 10: // NativeCompletion.setFn
                return NativeCompletion.invokeSetFn((kotlin.jvm.functions.Function1) this.arg0, (NativeCompletion) receiver);
            case 29: // PdfLayoutRowKt.PdfLayoutRow: select handler given the chosen segment index
                return PdfLayoutRowKt.invokeSelectLayout((kotlin.jvm.functions.Function1) this.arg0, ((Number) receiver).intValue());
            default:
                throw new IllegalStateException("UpdateCall: unknown tag " + this.tag);
        }
    }
}
