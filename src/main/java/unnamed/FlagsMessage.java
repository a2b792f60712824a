/*
 * A small message type on ob9 with four private fields. Its p method answers numbered requests,
 * and the static block registers the default instance with ob9. Method 1 gives a byte 1 and method
 * 3 an xc9 over a short table. Methods 4 to 7 give a fresh instance, a ui8 over the default, the
 * default itself, and a lazily created shared ib9 parser.
 */
package unnamed;

public final class FlagsMessage extends ob9 implements kc9 {
   private static volatile sc9 PARSER;
   private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();
   private int zzf;
   private boolean zzg;
   private int zzh;
   private boolean zzi;

   static {
      ob9.l(FlagsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object p(int method, ob9 argument) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index != 6) {
                        throw null;
                     }
                     // The field is read again under the class lock, so at most one ib9 is ever
                     // published even when threads race.
                     sc9 parser = PARSER;
                     if (parser == null) {
                        sc9 created;
                        synchronized (FlagsMessage.class) {
                           created = PARSER;
                           if (created == null) {
                              created = new ib9(DEFAULT_INSTANCE);
                              PARSER = created;
                           }
                        }
                        return created;
                     }
                     return parser;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new ui8(DEFAULT_INSTANCE);
            }
            return new FlagsMessage();
         }
         Object[] objects = {"", "", "", n88.y, ""};
         return new xc9(DEFAULT_INSTANCE,
               "",
               objects);
      }
      return (byte) 1;
   }
}
