/*
 * Declares a callable whose call may throw interruption, execution or callable exceptions.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface ThrowingCallable {
  Object call() throws InterruptedException, ExecutionException, CallableException;
}
