/*
 * Link between an ObserverOwner and one observer. It reports whether it is active, forwards
 * dispatched values to the owner, and on release marks the owner closed, signals it and drops its
 * references.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ObserverHandle {

   public ObserverOwner owner;

   public Function2 callback;

   public ActivityHandle observer;

   public ListenerSlot listener;

   public ResultSlot result;

   public int mode;

   public int flags;

   public ObserverHandle(ObserverOwner owner) {
      this.owner = owner;
   }

   public final boolean isActive() {
      if(this.owner != null) {
         ActivityHandle observer = this.observer;
         // The handle is active only while an owner is still attached and the observer exists and
         // reports itself active.
         if(observer != null ? observer.isActive() : false) {
            return true;
         }
      }

      return false;
   }

   public final DispatchResult dispatch(Object value) {
      ObserverOwner owner = this.owner;
      DispatchResult outcome;
      if(owner != null) {
         outcome = owner.dispatch(this, value);
         if(outcome != null) {
            return outcome;
         }
      }

      // A missing owner and a null answer from the owner both fall back to IGNORED.
      outcome = DispatchResult.IGNORED;
      return outcome;
   }

   public final void release() {
      ObserverOwner owner = this.owner;
      if(owner != null) {
         owner.closed = true;
         owner.signal.notifyChanged();
      }

      this.owner = null;
      this.result = null;
      this.listener = null;
      this.callback = null;
   }

   public final void setFlagged(boolean flagged) {
      if(flagged) {
         // Bit 32 is the flagged bit; -33 is its complement, so this clears that bit only.
         this.flags |= 32;
      } else {
         this.flags &= -33;
      }

   }
}
