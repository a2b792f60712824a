/*
 * Static helpers around the platform back-invoked dispatcher: they fetch an activity's dispatcher,
 * register a BackAction wrapped in a BackInvokedLambda, and unregister that callback later.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher dispatcherOf(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The dispatcher argument is typed Object and cast, so passing anything other than a
     * dispatcher throws ClassCastException.
     */
    public static void unregisterCallback(Object dispatcher, Object callbackObject) {
        OnBackInvokedCallback callback = BackDispatchers.asCallback(callbackObject);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, BackAction action) {
        // A null action throws NullPointerException before anything is registered. The wrapper is
        // returned so the caller can later hand it to unregisterCallback.
        BackInvokedLambda callback = new BackInvokedLambda(1, Objects.requireNonNull(action));
        BackDispatchers.register((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }
}
