package unnamed;

import com.dalvavel.concepts.core.GridCategory;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object CategoryCallFunction that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class CategoryCallFunction implements Function1 {
    private final Object arg0;
    private final byte tag;

    public CategoryCallFunction(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasSettingsGridElement.categoryName
                return NativeCanvasSettingsGridElement.categoryNameNative((GridCategory) this.arg0, (NativeCanvasSettingsGridElement) receiver);
            case 1: // NativeCanvasSettingsGridElement.setCategory
                return NativeCanvasSettingsGridElement.setCategoryNative((GridCategory) this.arg0, (NativeCanvasSettingsGridElement) receiver);
            default:
                throw new IllegalStateException("CategoryCallFunction: unknown tag " + this.tag);
        }
    }
}
