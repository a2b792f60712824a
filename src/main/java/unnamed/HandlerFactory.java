/*
 * Shared singleton that builds a MainHandler around a new Handler bound to the given looper and
 * callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public final MainHandler createHandler(Looper looper, Handler.Callback callback) {
        return new MainHandler(new Handler(looper, callback));
    }
}
