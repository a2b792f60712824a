/*
 * Converts an IBinder into an object, possibly failing with RemoteException or BinderException.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public interface BinderAdapter {
    Object fromBinder(IBinder binder) throws RemoteException, BinderException;
}
