/*
 * A Kotlin Function1 that wraps one picker listener. Given a NativeCanvasPickerElement, it
 * attaches or detaches the listener through the element's static helpers and returns their result.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPickerElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPickerElement;

import kotlin.jvm.functions.Function1;

public final class PickerElementAdapter implements Function1 {
    public final int mode;
    public final CanvasPickerElement.Listener listener;

    public PickerElementAdapter(CanvasPickerElement.Listener listener, int i) {
        this.mode = i;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 adds the listener and every other mode removes it. An argument of another type
        // fails the cast.
        switch (this.mode) {
            case 0:
                return NativeCanvasPickerElement.invokeAddListener(this.listener, (NativeCanvasPickerElement) obj);
            default:
                return NativeCanvasPickerElement.invokeRemoveListener(this.listener, (NativeCanvasPickerElement) obj);
        }
    }
}
