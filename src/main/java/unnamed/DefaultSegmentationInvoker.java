/*
 * Queues a TaskRunnable of kind 13 carrying the callback onto the given executor, without using
 * the host activity; invokeCallback returns without acting.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;

public class DefaultSegmentationInvoker implements SegmentationInvoker {
    @Override
    public void invokeCallback(ResultCallback resultCallback) throws IllegalAccessException, InvocationTargetException {
    }

    @Override
    public void registerCallback(androidx.fragment.app.FragmentActivity host, Executor executor, ResultCallback resultCallback) {
        executor.execute(new TaskRunnable(13, resultCallback));
    }
}
