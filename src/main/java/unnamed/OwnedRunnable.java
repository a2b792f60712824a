/*
 * Runnable whose toString shows the wrapped WorkTask; bindOwnerThread records a thread as the
 * exclusive owner in the inherited synchronizer field.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
   public final WorkTask task;

   public OwnedRunnable(WorkTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
   }

   @Override
   public final java.lang.String toString() {
      return this.task.toString();
   }

   public static void bindOwnerThread(OwnedRunnable runnable, Thread thread) {
      runnable.setExclusiveOwnerThread(thread);
   }
}
