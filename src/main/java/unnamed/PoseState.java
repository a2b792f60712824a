/*
 * Value holder for a world pose, a local pose, a field of view and extra data, with equality and
 * hashing over all four.
 */
package unnamed;

import androidx.xr.runtime.math.FieldOfView;
import androidx.xr.runtime.math.Pose;

public final class PoseState {
   public final Pose pose;
   public final Pose localPose;
   public final FieldOfView fieldOfView;
   public final PoseExtras extras;

   public PoseState(Pose pose, Pose localPose, FieldOfView fieldOfView, PoseExtras extras) {
      this.pose = pose;
      this.localPose = localPose;
      this.fieldOfView = fieldOfView;
      this.extras = extras;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(other instanceof PoseState) {
            PoseState that = (PoseState)other;
            // Poses and field of view are compared with ObjectUtils.areEqual, while extras uses
            // its own equals and so must not be null here.
            if(ObjectUtils.areEqual(this.pose, that.pose) && ObjectUtils.areEqual(this.localPose, that.localPose) && ObjectUtils.areEqual(this.fieldOfView, that.fieldOfView) && this.extras.equals(that.extras)) {
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Folds the four hashes with multiplier 31: ((pose·31 + localPose)·31 + fieldOfView)·31 +
      // the hash of extras.value. Every field must be non-null.
      return this.extras.value.hashCode() + (this.fieldOfView.hashCode() + (this.localPose.hashCode() + this.pose.hashCode() * 31) * 31) * 31;
   }

   @Override
   public final String toString() {
      // The text shows pose, local pose and field of view only; extras are left out.
      return "State(pose=" + this.pose + ", localPose=" + this.localPose + ", fieldOfView=" + this.fieldOfView + ')';
   }
}
