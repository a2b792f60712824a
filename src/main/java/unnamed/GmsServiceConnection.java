/*
 * Bridges ServiceConnection callbacks into the client. The binder is stored in client.h under lock
 * g, and every outcome is reported as a message on the client's handler e rather than handled
 * here.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final com.google.android.gms.common.internal.a client;
    public final int serviceId;

    public GmsServiceConnection(final com.google.android.gms.common.internal.a client, final int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        final com.google.android.gms.common.internal.a a = this.client;
        // For a null binder, m is read under lock f. When it equals 3, u is set and message 5 is
        // sent; otherwise message 4 is sent. Either message carries w.get() and 16 as arguments.
        if (binder == null) {
            int m;
            synchronized (a.f) {
                m = this.client.m;
            }
            int n;
            if (m == 3) {
                this.client.u = true;
                n = 5;
            }
            else {
                n = 4;
            }
            final Handler e = this.client.e;
            e.sendMessage(e.obtainMessage(n, this.client.w.get(), 16));
            return;
        }
        synchronized (this.client.g) {
            // A binder in the same process may return its own bu7 here; any other binder gets
            // wrapped in a new bu7.
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            bu7 h;
            if (queryLocalInterface == null || !(queryLocalInterface instanceof bu7)) {
                h = new bu7(binder);
            }
            else {
                h = (bu7)queryLocalInterface;
            }
            this.client.h = h;
        }
        final com.google.android.gms.common.internal.a a3 = this.client;
        final int serviceId = this.serviceId;
        final b2a b2a = new b2a(a3, 0, null);
        final Handler e2 = a3.e;
        // Message 7 carries the service id and a b2a built for the client.
        e2.sendMessage(e2.obtainMessage(7, serviceId, -1, b2a));
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        synchronized (this.client.g) {
            // h is cleared under the same lock g that connecting uses, before message 6 is posted.
            this.client.h = null;
        }
        this.client.e.sendMessage(this.client.e.obtainMessage(6, this.serviceId, 1));
    }
}
