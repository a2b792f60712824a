/*
 * Passes each frame it is notified of to the callback, which has to be set before the first frame
 * arrives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackNode extends ModifierNode implements FrameListener {
    public Function1 callback;

    @Override
    public final void onFrame(FrameInfo frame) {
        this.callback.invoke(frame);
    }
}
