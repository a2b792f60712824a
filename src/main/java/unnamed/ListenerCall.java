/*
 * Function that casts its argument to NativeCanvasLibraryPackViewElement and removes or adds the
 * stored listener on it through static helpers, returning their result.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryPackViewElement;

import kotlin.jvm.functions.Function1;

public final class ListenerCall implements Function1 {

    /**
     * Only 0 is singled out in invoke; any other value selects adding.
     */
    public final int kind;
    public final CanvasLibraryPackViewElement.Listener listener;

    public ListenerCall(CanvasLibraryPackViewElement.Listener listener, int kind) {
        super();
        this.kind=kind;
        this.listener=listener;
    }

    @Override
    public final Object invoke( Object p1) {
        // An argument of any other type raises ClassCastException here.
        NativeCanvasLibraryPackViewElement element = (NativeCanvasLibraryPackViewElement) p1;
        Object result = null;
        // kind 0 removes the listener; every other kind adds it.
        switch (this.kind) {
            case 0:
                result = NativeCanvasLibraryPackViewElement.removeListener4(listener, element);
                break;
            default:
                result = NativeCanvasLibraryPackViewElement.addListener4(listener, element);
                break;
        }
        return result;
    }
}
