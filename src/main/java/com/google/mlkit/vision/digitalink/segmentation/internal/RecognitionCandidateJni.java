/*
 * Wraps one candidate of a native recognition result, addressed by the result's pointer plus an
 * index. getText and getScore run through the TaskRunner. When the runner throws RunnerException,
 * each method drops the cached candidate map for that result and returns a fallback, "" or null,
 * instead of throwing. Equality and hashing use the pointer and the index together.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.google.mlkit.common.MlKitException;
import dagger.hilt.internal.Preconditions;

final class RecognitionCandidateJni extends RecognitionCandidate {
  public final long nativePtr;
  /**
   * This is the candidate's position in its result; every native call receives it together with
   * the result pointer.
   */
  public final long index;
  public final zzaf cache;
  public final StatusLogger runner;
  public final ModelIdentifierOrSegmenterOptions context;

  static {
    try {
      // As in the other wrappers, a failed load is only logged, and native calls then throw
      // UnsatisfiedLinkError.
      System.loadLibrary("digitalinksegmentation");
    } catch (UnsatisfiedLinkError e) {
      Log.e("DIRecoCandidateJni", "Native library loading failed: " + e.toString());
    }
  }

  public RecognitionCandidateJni(long nativePtr, long index, zzaf cache, StatusLogger runner, ModelIdentifierOrSegmenterOptions context)  {
    Preconditions.checkNotNull(cache);
    Preconditions.checkNotNull(runner);
    Preconditions.checkNotNull(context);
    this.nativePtr = nativePtr;
    this.index = index;
    this.cache = cache;
    this.runner = runner;
    this.context = context;
  }

  private native String getText(long nativePtr, long index);

  public static String loadText(RecognitionCandidateJni candidate) {
    return candidate.getText(candidate.nativePtr, candidate.index);
  }

  private native float getScore(long nativePtr, long index);

  public static Float loadScore(RecognitionCandidateJni candidate) {
    // The native float is autoboxed, so a successful score is never null.
    return candidate.getScore(candidate.nativePtr, candidate.index);
  }

  @Override
  public final Float getScore() {
    Object result;
    try {
      if (false) {
        throw (MlKitException) null;
      }
      // On failure, the cache.candidates entry removed is keyed by the result pointer, so the
      // wrappers of every candidate of this result are dropped, not just this one.
      result = this.runner.logCommand(this.context, "RecognitionCandidateJni#getScore", new JniCallTask(this, (byte) 1));
      return (Float) result;
    } catch (MlKitException e) {
      this.cache.candidates.remove(Long.valueOf(nativePtr));
      // A null score means the run failed, so callers must handle null here.
      return null;
    }
  }

  @Override
  public final String getText() {
    try {
      if (false) {
        throw (MlKitException) null;
      }
      return (String) this.runner.logCommand(context, "RecognitionCandidateJni#getText", new JniCallTask(this, (byte) 0));
    } catch (MlKitException e) {
      this.cache.candidates.remove(Long.valueOf(nativePtr));
      // An empty string stands for a failed run, so it cannot be told apart from a candidate whose
      // text is empty.
      return "";
    }
  }

  @Override
  public final boolean equals(Object thisObject) {
    if (this != thisObject) {
      if (!(thisObject instanceof RecognitionCandidateJni)) {
        return false;
      } else {
        thisObject = (RecognitionCandidateJni) thisObject;
        boolean same;
        if (this.nativePtr == ((RecognitionCandidateJni) thisObject).nativePtr) {
          if (this.index == ((RecognitionCandidateJni) thisObject).index) {
            same = true;
          } else {
            same = false;
          }
        } else {
          same = false;
        }

        return same;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // The hash covers both fields used by equals; for example, index 0 and index 1 of the same
    // result are unequal and usually hash differently.
    return Objects.hash(new Object[]{this.nativePtr, this.index});
  }
}
