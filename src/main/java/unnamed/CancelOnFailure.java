/*
 * Function1 callback that cancels its Cancellable each time it is invoked and returns Unit, never
 * reading the Throwable argument; all three kind branches run the same steps, so kind only tells
 * instances apart.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnFailure implements Function1 {
   public final int kind;
   public final Cancellable cancellable;

   public CancelOnFailure(Cancellable cancellable, int kind) {
      this.kind = kind;
      this.cancellable = cancellable;
   }

   @Override
   public Object invoke(Object input) {
      switch(this.kind) {
         case 0: {
            // The cast still throws ClassCastException when the input is not a Throwable, even
            // though the value is never used.
            Throwable cause = (Throwable)input;
            this.cancellable.cancel();
            return Unit.INSTANCE;
         }
         case 1: {
            Throwable cause = (Throwable)input;
            this.cancellable.cancel();
            return Unit.INSTANCE;
         }
         default: {
            Throwable cause = (Throwable)input;
            this.cancellable.cancel();
            return Unit.INSTANCE;
         }
      }
   }
}
