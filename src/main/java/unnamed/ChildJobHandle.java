/*
 * Disposable handle that exposes its parent job and can cancel that parent with a given cause.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface ChildJobHandle extends DisposableHandle {
   CoroutineJob getParent();

   boolean cancelParent(Throwable cause);
}
