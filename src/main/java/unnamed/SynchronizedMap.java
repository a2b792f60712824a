/*
 * Wraps a BiMap so each read and write runs inside a synchronized block on a mutex held by the
 * base class. The entry, key and value views and the inverse map are created lazily under that
 * mutex, cached, and wrapped to use the same lock, so all of them lock on one object. The inverse
 * wrapper links back to this one, so calling inverse on it returns this object.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SynchronizedMap extends ForwardingMap implements BiMap, Map {
   /**
    * The cached views are transient, so they are not serialized and are rebuilt lazily on first
    * use after deserialization.
    */
   public transient SynchronizedMap inverseCache;
   public transient SynchronizedSet entrySetCache;
   public transient SynchronizedSet keySetCache;
   public transient SynchronizedSet valuesCache;

   @Override
   public final void clear() {
      synchronized(this.mutex) {
         backingMap().clear();
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      synchronized(this.mutex) {
         return backingMap().containsKey(key);
      }
   }

   @Override
   public final boolean containsValue(Object value) {
      synchronized(this.mutex) {
         return backingMap().containsValue(value);
      }
   }

   public final BiMap backingMap() {
      // The delegate kept by the base class is treated as a BiMap; a delegate of any other type
      // fails here with ClassCastException.
      return (BiMap)(Map)this.delegate;
   }

   @Override
   public final Set entrySet() {
      Object lock = this.mutex;
      SynchronizedSet set;
      synchronized(lock) {
         // Checking and creating under the lock means concurrent callers all get one cached view.
         set = this.entrySetCache;
         if (set == null) {
            Set entries = backingMap().entrySet();
            set = new SynchronizedSet(entries, lock);
            this.entrySetCache = set;
         }
      }

      return set;
   }

   @Override
   public final boolean equals(Object other) {
      // Comparing with itself returns true without taking the lock.
      if (other == this) {
         return true;
      } else {
         synchronized(this.mutex) {
            return backingMap().equals(other);
         }
      }
   }

   @Override
   public final Object get(Object key) {
      synchronized(this.mutex) {
         return backingMap().get(key);
      }
   }

   @Override
   public final int hashCode() {
      synchronized(this.mutex) {
         return backingMap().hashCode();
      }
   }

   @Override
   public final boolean isEmpty() {
      synchronized(this.mutex) {
         return backingMap().isEmpty();
      }
   }

   @Override
   public final Set keySet() {
      Object lock = this.mutex;
      SynchronizedSet set;
      synchronized(lock) {
         set = this.keySetCache;
         if (set == null) {
            Set keys = backingMap().keySet();
            set = new SynchronizedSet(keys, lock);
            this.keySetCache = set;
         }
      }

      return set;
   }

   @Override
   public final Object put(Object key, Object value) {
      synchronized(this.mutex) {
         return backingMap().put(key, value);
      }
   }

   @Override
   public final void putAll(Map map) {
      synchronized(this.mutex) {
         backingMap().putAll(map);
      }
   }

   @Override
   public final Object remove(Object key) {
      synchronized(this.mutex) {
         return backingMap().remove(key);
      }
   }

   @Override
   public final int size() {
      synchronized(this.mutex) {
         return backingMap().size();
      }
   }

   @Override
   public final Collection values() {
      // values is served by the cached synchronized valueSet view.
      return this.valueSet();
   }

   public SynchronizedMap(Object delegate, Object mutex) {
      super(delegate, mutex);
   }

   @Override
   public final BiMap inverse() {
      Object lock = this.mutex;
      SynchronizedMap map;
      synchronized(lock) {
         map = this.inverseCache;
         if (map == null) {
            // Both wrappers point at each other and use this map's lock, so either side of the
            // bimap locks the same mutex.
            map = new SynchronizedMap(((BiMap)(Map)this.delegate).inverse(), lock);
            map.inverseCache = this;
            this.inverseCache = map;
         }
      }

      return map;
   }

   @Override
   public final Set valueSet() {
      Object lock = this.mutex;
      SynchronizedSet set;
      synchronized(lock) {
         set = this.valuesCache;
         if (set == null) {
            Set values = ((BiMap)(Map)this.delegate).valueSet();
            set = new SynchronizedSet(values, lock);
            this.valuesCache = set;
         }
      }

      return set;
   }
}
