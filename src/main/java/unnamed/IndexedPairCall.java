package unnamed;

import com.dalvavel.concepts.core.NativePDFHandle;
import com.dalvavel.concepts.core.Size;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object IndexedPairCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class IndexedPairCall implements Function1 {
    private final int arg0;
    private final Object arg1;
    private final Object arg2;
    private final byte tag;

    public IndexedPairCall(int arg0, Object arg1, Object arg2, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 2: // NativePDFHandle.asyncRenderPage
                return NativePDFHandle.startAsyncRender(this.arg0, (Size) this.arg1, (Consumer) this.arg2, (NativePDFHandle) receiver);
            case 3: // NativePDFHandle.renderPage
                return NativePDFHandle.renderPageOf(this.arg0, (Size) this.arg1, (byte[]) this.arg2, (NativePDFHandle) receiver);
            default:
                throw new IllegalStateException("IndexedPairCall: unknown tag " + this.tag);
        }
    }
}
