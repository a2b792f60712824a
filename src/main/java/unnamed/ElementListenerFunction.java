/*
 * Function1 that adds or removes one SubscribeElement listener on the NativeSubscribeElement it is
 * invoked with, returning whatever that static call returns.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.NativeSubscribeElement;
import com.dalvavel.concepts.core.ui.SubscribeElement;

import kotlin.jvm.functions.Function1;

public final class ElementListenerFunction implements Function1 {
    public final int kind;
    public final SubscribeElement.Listener listener;

    public ElementListenerFunction(SubscribeElement.Listener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object nativeSubscribeElement) {
        int i = this.kind;
        SubscribeElement.Listener listener = this.listener;
        NativeSubscribeElement element = (NativeSubscribeElement) nativeSubscribeElement;
        // kind 0 registers the listener, and every other value, negatives included, unregisters
        // it. An argument that is not a NativeSubscribeElement fails the cast above with
        // ClassCastException.
        switch (i) {
            case 0:
                return NativeSubscribeElement.callAddListener(listener, element);
            default:
                return NativeSubscribeElement.callRemoveListener(listener, element);
        }
    }
}
