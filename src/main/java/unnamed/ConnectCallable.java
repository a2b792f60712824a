/*
 * Callable that sends a request with extras to the remote service held by a ServiceClient. It
 * passes a callback that refers to the activity only through a WeakReference. Every path returns
 * null, and failures go to the client's reportError.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ConnectCallable implements Callable {
    public final androidx.fragment.app.FragmentActivity fragment;
    public final ResultListener callback;
    public final Bundle extras;
    public final ServiceClient client;

    public ConnectCallable(final ServiceClient client, final Bundle extras, final androidx.fragment.app.FragmentActivity fragment, final ResultListener callback) {
        this.client = client;
        this.extras = extras;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        final ServiceClient client = this.client;
        try {
            RemoteService service;
            // The service reference is read under the client's lock, then used through the local
            // copy without holding the lock.
            synchronized (client.lock) {
                service = client.service;
            }
            // A missing service is reported as (-1, 107) with no exception.
            if (service == null) {
                client.reportError(-1, 107, null);
                return null;
            }
            final String packageName = client.context.getPackageName();
            final WeakResultCallback weakCallback = new WeakResultCallback(new WeakReference<>(this.fragment), this.callback);
            ((RemoteServiceProxy)service).request(packageName, this.extras, weakCallback);
            return null;
        }
        catch (final DeadObjectException e) {
            client.reportError(-1, 106, e);
        }
        catch (final Exception e) {
            client.reportError(6, 106, e);
        }
        return null;
    }
}
