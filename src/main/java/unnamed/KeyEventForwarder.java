/*
 * Implements kg3 by handing each key event to host.h and returning its boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements kg3 {
    public final kc host;

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.host.h(keyEvent);
    }

    public KeyEventForwarder(kc host) {
        this.host = host;
    }
}
