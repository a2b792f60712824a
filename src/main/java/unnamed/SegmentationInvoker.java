/*
 * Registers a result callback with a FragmentActivity host and an executor, and invokes a
 * callback, which may fail with reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;

public interface SegmentationInvoker {
	void invokeCallback(final ResultCallback callback) throws IllegalAccessException, InvocationTargetException;

	void registerCallback(final androidx.fragment.app.FragmentActivity host, final Executor executor, final ResultCallback callback);
}
