package unnamed;

import com.dalvavel.concepts.core.ToolDimension;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object BookmarkCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class BookmarkCall implements Function1 {
    private final int arg0;
    private final Object arg1;
    private final Object arg2;
    private final byte tag;

    public BookmarkCall(byte tag, int arg0, Object arg1, Object arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 1: // NativeCanvasToolBarCoreElement.activateBookmark
                return NativeCanvasToolBarCoreElement.dispatchActivateBookmark((ToolDimension) this.arg1, this.arg0, (String) this.arg2, (NativeCanvasToolBarCoreElement) receiver);
            default:
                throw new IllegalStateException("BookmarkCall: unknown tag " + this.tag);
        }
    }
}
