/*
 * Keeps one process-wide network state as an int and notifies weakly held listeners when it
 * changes. Initialization is queued on a private executor at construction, and state reads and
 * writes are guarded by a lock object. Each notification first prunes listeners whose callbacks
 * were collected, then schedules a task for every remaining listener on that listener's own
 * executor. Repeats of the current state after the first report are dropped.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class NetworkStateNotifier {
   /**
    * Created on the first getInstance call; later calls ignore their Context and return the same
    * object.
    */
   public static NetworkStateNotifier instance;
   public final Executor executor = ListFactory.createExecutor();
   public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
   public final Object lock = new Object();
   public boolean initialized;
   public int state = 0;

   public NetworkStateNotifier(Context context) {
      // The init task is only queued, so the constructor returns before it runs.
      this.executor.execute(new InitTask(1, this, context));
   }

   public static synchronized NetworkStateNotifier getInstance(Context context) {
      if(instance == null) {
         instance = new NetworkStateNotifier(context);
      }
      return instance;
   }

   public final int getState() {
      synchronized(this.lock) {
         return this.state;
      }
   }

   public final void notifyStateChanged(int newState) {
      CopyOnWriteArrayList registered = this.listeners;
      // Drop listeners whose callback has been collected
      for (ExecutorWeakRef listener : (CopyOnWriteArrayList<ExecutorWeakRef>) registered) {
         if(listener.callbackRef.get() == null) {
            // Removing during the loop is allowed because a CopyOnWriteArrayList iterator walks a
            // snapshot taken when the loop began.
            registered.remove(listener);
         }
      }

      Iterator pending;
      synchronized(this.lock) {
         // The first call always notifies, even for state 0; after that, a call with the current
         // state returns without notifying.
         if(this.initialized && this.state == newState) {
            return;
         }
         this.initialized = true;
         this.state = newState;
         // The iterator is a snapshot taken under the lock, and listeners are scheduled after the
         // lock is released, so scheduling never holds it.
         pending = this.listeners.iterator();
      }

      while(pending.hasNext()) {
         ExecutorWeakRef listener = (ExecutorWeakRef)pending.next();
         listener.executor.execute(new ListenerTask(3, listener));
      }
   }
}
