package unnamed;

import com.dalvavel.concepts.core.NativeFunction4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object FourArgCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class FourArgCall implements Function1 {
    private final Object arg0;
    private final Object arg1;
    private final Object arg2;
    private final Object arg3;
    private final byte tag;

    public FourArgCall(Object arg0, Object arg1, Object arg2, Object arg3, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 1: // NativeFunction4.invoke
                return NativeFunction4.invokeNative(this.arg0, this.arg1, this.arg2, this.arg3, (NativeFunction4) receiver);
            default:
                throw new IllegalStateException("FourArgCall: unknown tag " + this.tag);
        }
    }
}
