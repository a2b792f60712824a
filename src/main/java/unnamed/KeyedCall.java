package unnamed;

import com.dalvavel.concepts.core.NativeFunction1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object KeyedCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class KeyedCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public KeyedCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 1: // NativeFunction1.invoke
                return NativeFunction1.invokeNative(this.arg0, (NativeFunction1) receiver);
            default:
                throw new IllegalStateException("KeyedCall: unknown tag " + this.tag);
        }
    }
}
