package unnamed;

import com.dalvavel.concepts.core.KeyboardCommand;
import com.dalvavel.concepts.core.KeyboardShortcut;
import com.dalvavel.concepts.core.NativeCanvasInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object SetShortcutCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class SetShortcutCall implements Function1 {
    private final Object arg0;
    private final Object arg1;
    private final byte tag;

    public SetShortcutCall(Object arg0, Object arg1, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 2: // NativeCanvasInputController.setKeyboardShortcut
                return NativeCanvasInputController.callSetKeyboardShortcut((KeyboardCommand) this.arg0, (KeyboardShortcut) this.arg1, (NativeCanvasInputController) receiver);
            default:
                throw new IllegalStateException("SetShortcutCall: unknown tag " + this.tag);
        }
    }
}
