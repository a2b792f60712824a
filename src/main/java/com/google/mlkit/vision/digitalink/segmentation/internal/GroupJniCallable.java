/*
 * Defers one of four static GroupJni loads behind a single callable, chosen by the stored kind:
 * strokes, classification, recognition result or children.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import unnamed.ThrowingCallable;

public final class GroupJniCallable implements ThrowingCallable {
  public final int kind;
  public final GroupJni groupJni;

  public GroupJniCallable(GroupJni groupJni, int i) {
    this.kind = i;
    this.groupJni = groupJni;
  }

  @Override
  public final Object call() {
    int i = this.kind;
    GroupJni groupJni = this.groupJni;
    switch (i) {
      case 0:
        return GroupJni.loadStrokes(groupJni);
      case 1:
        return GroupJni.loadClassification(groupJni);
      case 2:
        return GroupJni.loadRecognitionResult(groupJni);
      default:
        // Any kind other than 0, 1 or 2 (for example 3 or -1) loads the children.
        return GroupJni.loadChildren(groupJni);
    }
  }
}
