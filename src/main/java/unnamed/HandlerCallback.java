/*
 * Sends each checked-state change to owner's Handler as message code 1, with the boolean boxed as
 * the message object, so it is handled on that Handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class HandlerCallback implements z10 {
    public final fr2 owner;

    public HandlerCallback(fr2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(boolean isChecked) {
        Boolean value = isChecked;
        Handler handler = owner.F;
        handler.sendMessage(handler.obtainMessage(1, value));
    }
}
