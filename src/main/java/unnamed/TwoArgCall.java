package unnamed;

import com.dalvavel.concepts.core.NativeFunction2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object TwoArgCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class TwoArgCall implements Function1 {
    private final Object arg0;
    private final Object arg1;
    private final byte tag;

    public TwoArgCall(Object arg0, Object arg1, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 12: // NativeFunction2.invoke
                return NativeFunction2.invokeNative(this.arg0, this.arg1, (NativeFunction2) receiver);
            default:
                throw new IllegalStateException("TwoArgCall: unknown tag " + this.tag);
        }
    }
}
