/*
 * Returns the Long that a LongQuery for the key yields when run on the store; a one-permit lock is
 * kept alongside.
 */
package unnamed;

public final class LongKeyLookup {
   public final Database store;
   public final PermitLock lock;

   public final Long find(String key) {
      return (Long)DatabaseCalls.runQuery(this.store, true, false, new LongQuery(key, 0));
   }

   public LongKeyLookup(Database store) {
      this.store = store;
      this.lock = new PermitLock(1);
   }
}
