/*
 * Runs one no-argument native read chosen by kind: 0 loads a candidate's text, 1 its score, and
 * any other value loads a result's candidates. The target must be of the class that kind selects.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;


/**
 * A task for methods that return a value and take no arguments.
 */
public final class JniCallTask implements StatusLogger.SegmenterCall<Object> {

  public final byte kind;
  public final Object target;

  public JniCallTask(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0: return RecognitionCandidateJni.loadText((RecognitionCandidateJni) target);
      case 1: return RecognitionCandidateJni.loadScore((RecognitionCandidateJni) target);
      default: return RecognitionResultJni.loadCandidates((RecognitionResultJni) target);
    }
  }
}
