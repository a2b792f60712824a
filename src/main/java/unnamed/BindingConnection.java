/*
 * Binds to one service described by a ServiceKey through the manager's ServiceBinder, then passes
 * the platform's connect and disconnect callbacks on to every ServiceConnection stored as a value
 * in callbacks. state starts at 2, becomes 3 once a bind is attempted, becomes 1 after
 * onServiceConnected, and returns to 2 after a disconnect or a refused bind. A successful bind
 * posts message 1, keyed by serviceKey, on the manager's handler after timeoutMillis, and both
 * callbacks remove that message. The callbacks run under the manager's lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BindingConnection implements ServiceConnection {
    /**
     * Holds the last bindService return value; the connect and disconnect callbacks leave it
     * unchanged.
     */
    public boolean bound;
    /**
     * Set on connect, and set back to null on disconnect or when the binding dies.
     */
    public IBinder binder;
    public ComponentName componentName;
    /**
     * Values are iterated as ServiceConnection listeners; the keys are never read here.
     */
    public final HashMap callbacks = new HashMap();
    public int state = 2;
    public final ServiceKey serviceKey;
    public final ConnectionManager manager;

    public BindingConnection(ConnectionManager connectionManager, ServiceKey serviceKey) {
        this.manager = connectionManager;
        this.serviceKey = serviceKey;
    }

    /**
     * Returns the exception's result when no intent can be built, with state untouched; otherwise
     * returns ConnectionResult.SUCCESS, or code 16 when the bind is refused.
     */
    public final ConnectionResult bind(String tag, Executor executor) {
        Intent createIntent;
        try {
            createIntent = IntentFactory.createIntent(this.manager.context, this.serviceKey);
        } catch (ServiceException e) {
            return e.result;
        }
        this.state = 3;
        // The current policy is saved so the finally block can restore it whether bindService
        // succeeds, fails or throws; on API 31+ the policy is relaxed only while the bind runs.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(StrictModeCompat.allowUnsafeIntentLaunch(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            ServiceBinder serviceBinder = this.manager.serviceBinder;
            Context context = this.manager.context;
            ServiceKey serviceKey = this.serviceKey;
            boolean bindService = serviceBinder.bindService(context, tag, createIntent, this, 4225, executor);
            this.bound = bindService;
            if (bindService) {
                // Starts the timeout: if neither callback arrives within timeoutMillis, the
                // handler receives message 1 with this serviceKey.
                this.manager.handler.sendMessageDelayed(this.manager.handler.obtainMessage(1, serviceKey), this.manager.timeoutMillis);
                return ConnectionResult.SUCCESS;
            }
            // A refused bind rolls state back and unbinds anyway; an IllegalArgumentException from
            // unbindService is ignored.
            this.state = 2;
            try {
                this.manager.serviceBinder.unbindService(this.manager.context, this);
            } catch (IllegalArgumentException ignored) {
            }
            return new ConnectionResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // Handled as a disconnect, so listeners and state follow the same path.
        onServiceDisconnected(componentName);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ConnectionManager connectionManager = this.manager;
        synchronized (connectionManager.lock) {
            // Cancels the pending bind timeout before the binder is published.
            connectionManager.handler.removeMessages(1, this.serviceKey);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.callbacks.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            // state moves to 1 only after every listener has been notified.
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionManager connectionManager = this.manager;
        synchronized (connectionManager.lock) {
            connectionManager.handler.removeMessages(1, this.serviceKey);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.callbacks.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
