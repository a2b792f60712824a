package unnamed;

import com.dalvavel.concepts.core.NativeFunction3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object ThreeArgCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class ThreeArgCall implements Function1 {
    private final Object arg0;
    private final Object arg1;
    private final Object arg2;
    private final byte tag;

    public ThreeArgCall(Object arg0, Object arg1, Object arg2, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 16: // NativeFunction3.invoke
                return NativeFunction3.invokeNative(this.arg0, this.arg1, this.arg2, (NativeFunction3) receiver);
            default:
                throw new IllegalStateException("ThreeArgCall: unknown tag " + this.tag);
        }
    }
}
