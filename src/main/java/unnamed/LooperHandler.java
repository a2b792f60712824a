/*
 * Extends the platform Handler so its messages run on the looper passed in. The callback
 * constructor lets that callback see each message before handleMessage; the other two constructors
 * bind only the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, byte kind) {
        super(looper);
        switch (kind) {
            case 3:
                Looper.getMainLooper();
                return;
            default:
                Looper.getMainLooper();
                return;
        }
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback next) {
        super(looper, next);
    }
}
