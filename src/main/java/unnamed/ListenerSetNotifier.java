/*
 * Forwards a change notification to every observer in the holder's set, after checking for the
 * main thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ListenerSetNotifier implements ChangeObserver {
   public final ListenerHolder listeners;

   public ListenerSetNotifier(ListenerHolder listeners) {
      this.listeners = listeners;
   }

   @Override
   public final void notifyChanged(boolean from) {

      ThreadChecks.checkMainThread();
      ArrayList data;
      // The set is copied under the holder's lock and observers are called outside it, so an
      // observer may add or remove observers without ConcurrentModificationException.
      synchronized(this.listeners) {
         data = new ArrayList((HashSet)this.listeners.observers);

      }

      Iterator iterator = data.iterator();

      while(iterator.hasNext()) {
         ((ChangeObserver)iterator.next()).notifyChanged(from);
      }

   }
}
