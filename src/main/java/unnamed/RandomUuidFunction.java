/*
 * Function reference to UUID.randomUUID that takes no arguments and yields a new random UUID on
 * each invoke.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class RandomUuidFunction extends FunctionReferenceBase implements Function0 {
   public static final int ARITY;

   @Override
   public final Object invoke() {
      return UUID.randomUUID();
   }

   /**
    * Passes arity, flags, owning class, name and JVM signature to the reference base class.
    */
   public RandomUuidFunction(int arity, int flags, Class owner, String name, String signature) {
      super(arity, flags, owner, name, signature);
   }

   static {
      ARITY = 0;
      new RandomUuidFunction(0, 0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;");
   }
}
