/*
 * Pairs a Handler with its callback and a mutable pending flag that this class never sets.
 */
package unnamed;

import android.os.Handler;

public final class HandlerState {
    public final Handler handler;
    public final HandlerCallback listener;
    public boolean pending;

    public HandlerState(Handler handler, HandlerCallback listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
