/*
 * Adapts one Consumer callback to one of four handlers, chosen by an integer code fixed at
 * construction along with a target object. Codes 0, 1 and 2 pass the stored AndroidXRFeature and
 * the incoming bounds, space change or capability set to its static handlers. Any other code hands
 * the target, taken as a Consumer, and a space change to a Scene helper.
 */
package unnamed;

import androidx.xr.runtime.math.FloatSize3d;
import androidx.xr.scenecore.Scene;

import com.dalvavel.concepts.xr.AndroidXRFeature;

import java.util.Set;
import java.util.function.Consumer;

public final class ConsumerDispatcher implements Consumer {
   public final int switching_field;
   public final Object target;

   public ConsumerDispatcher(int i, Object obj) {
      this.switching_field = i;
      this.target = obj;
   }

   @Override // java.util.function.Consumer
   public final void accept(Object object) {
      // Target and argument are cast per code, so pairing a code with the wrong object type throws
      // ClassCastException.
      switch (this.switching_field) {
         case 0: {
            AndroidXRFeature.boundsChanged((AndroidXRFeature)this.target, (FloatSize3d)object);
            break;
         }
         case 1: {
            AndroidXRFeature.spaceChanged((AndroidXRFeature)this.target, (SpaceChange)object);
            break;
         }
         case 2: {
            AndroidXRFeature.capabilitiesChanged((AndroidXRFeature)this.target, (Set)object);
            break;
         }
         default: {
            Scene.$r8$lambda$5yfXy853WFeMRpLUrXuMUzYKgBM((Consumer)this.target, (SpaceChange)object);
         }
      }
   }
}
