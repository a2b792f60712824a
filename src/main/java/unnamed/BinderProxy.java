/*
 * Final subclass of BinderStub that only forwards its three constructor arguments.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderStub {
    public BinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
