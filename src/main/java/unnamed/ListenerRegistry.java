/*
 * Keeps listeners keyed by consumer in a concurrent map; clearing runs a removal function on each
 * entry before the base class clears its own state.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public final class ListenerRegistry extends BaseRegistry {
   public final SourceHandle source;
   public final ConcurrentHashMap listeners;

   public ListenerRegistry(SourceHandle source, OwnerRef owner, CallbackExecutor executor) {
      super(((SourceImpl)source).getSourceInfo(), executor);
      this.source = source;
      this.listeners = new ConcurrentHashMap();
   }

   @Override
   public final void clearListeners() {
      ConcurrentHashMap map = this.listeners;
      Iterator iterator = ((Iterable)((AbstractMap)map).keySet()).iterator();

      // The concurrent map's iterator is weakly consistent, so changing entries during the loop
      // does not throw, and computeIfPresent skips keys already gone.
      while(iterator.hasNext()) {
         Consumer consumer = (Consumer)iterator.next();
         DispatchingFunction2 dispatcher = new DispatchingFunction2(20, this);
         BiFunction remover = new RemovalFunction(2, dispatcher);
         map.computeIfPresent(consumer, remover);
      }

      super.clearListeners();
   }
}
