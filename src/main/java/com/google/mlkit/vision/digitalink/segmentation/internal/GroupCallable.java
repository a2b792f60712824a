/*
 * Adapts the static GroupJni loaders to TaskCallable, with kind choosing which one call runs.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;


public final class GroupCallable implements StatusLogger.SegmenterCall<Object> {

   public final byte kind;
   public final GroupJni group;


   public GroupCallable(GroupJni group, byte kind) {
      this.kind = kind;
      this.group = group;
   }

   @Override
   public final Object call() {
      byte kind = this.kind;
      GroupJni group = this.group;
      switch(kind) {
      case 0:
         return GroupJni.loadStrokes(group);
      case 1:
         return GroupJni.loadClassification(group);
      case 2:
         return GroupJni.loadRecognitionResult(group);
      // Any kind other than 0, 1 or 2 runs loadChildren, so an unknown kind never fails here.
      default:
         return GroupJni.loadChildren(group);
      }
   }
}
