/*
 * Defers one native result read to a task runner. Kind 0 loads a candidate's text, kind 1 its
 * score, and any other kind a recognition result's candidate list; target is cast to the matching
 * type.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import unnamed.ThrowingCallable;

/** Task callable that invokes JNI to access results. */
public final class JniResultCallable implements ThrowingCallable {
  @Override
  public final Object call() {
    int kind = this.kind;
    Object target = this.target;
    if (kind == 0) {
      return RecognitionCandidateJni.loadText((RecognitionCandidateJni) target);
    } else if (kind == 1) {
      return RecognitionCandidateJni.loadScore((RecognitionCandidateJni) target);
    } else {
      return RecognitionResultJni.loadCandidates((RecognitionResultJni) target);
    }
  }

  public final Object target;

  public final int kind;

  public JniResultCallable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
