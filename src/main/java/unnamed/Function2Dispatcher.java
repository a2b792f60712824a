/*
 * Implements a two-argument composable lambda that takes the composer and its changed mask, and
 * whose body is picked by a mode code. Mode 0 runs a ContentHolder's content on the stored
 * ScopeNode. Mode 1 renders a SlotState with its SlotContent. Any other mode runs the content of
 * the ScopeNode's owner with the stored receiver. Each body passes a changed mask of 0 onward and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Function2Dispatcher implements Function2 {
   public final Object first;
   public final Object second;
   /**
    * Selects the body; the second constructor fixes it at 2, which falls into the default branch.
    */
   public final int switching_field;

   public Function2Dispatcher(int switchingField, Object first, Object second) {
      this.switching_field = switchingField;
      this.first = first;
      this.second = second;
   }

   // In every case, a changed mask of 2 lets a skipping composer skip the content
   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.switching_field;
      Object first = this.first;
      Object second = this.second;
      switch(mode) {
         case 0: {
            ComposeComposer composer = (ComposeComposer)composerArg;
            ComposerRuntime runtime;
            // Only the two low bits of the mask are tested: 6 & 3 is 2, so the composer is asked
            // whether it is skipping, while 1 & 3 is 1, so the content runs without asking. The
            // cast to ComposerRuntime happens only on the first path.
            if((((Number)changedArg).intValue() & 3) == 2 && (runtime = (ComposerRuntime)composer).isSkipping()) {
               runtime.skipToEnd();
            } else {
               ((ContentHolder)first).content.invoke((ScopeNode)second, composer, Integer.valueOf(0));
            }

            return Unit.INSTANCE;
         }
         case 1: {
            ComposeComposer composer = (ComposeComposer)composerArg;
            ComposerRuntime runtime;
            if((((Number)changedArg).intValue() & 3) == 2 && (runtime = (ComposerRuntime)composer).isSkipping()) {
               runtime.skipToEnd();
            } else {
               SlotRenderer.render((SlotState)first, (SlotContent)second, composer, 0);
            }

            return Unit.INSTANCE;
         }
         default: {
            ComposeComposer composer = (ComposeComposer)composerArg;
            int changed = ((Number)changedArg).intValue();
            ScopeNode node = (ScopeNode)second;
            ComposerRuntime runtime;
            if((changed & 3) == 2 && (runtime = (ComposerRuntime)composer).isSkipping()) {
               runtime.skipToEnd();
            } else {
               // The owner must be a ComposableOwner, or the cast throws ClassCastException.
               ScopeOwner owner = node.owner;
               ((ComposableOwner)owner).content.invoke((ScopeReceiver)first, node, composer, 0);
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Takes the node before the receiver, the reverse of the general constructor's first/second
    * order, and stores each in its matching field.
    */
   public Function2Dispatcher(ScopeNode second, ScopeReceiver first) {
      this.switching_field = 2;
      this.second = second;
      this.first = first;
   }
}
