/*
 * Wraps a native recognition result and turns its candidates into RecognitionCandidateJni
 * wrappers. getCandidates runs through the TaskRunner. loadCandidates asks the native side for a
 * count and builds one wrapper per index, stored in a per-result map inside cache.candidates, so
 * repeated calls return the same wrapper objects. If the runner throws RunnerException, this
 * result is evicted from cache.results and an empty list is returned.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

import com.google.mlkit.common.MlKitException;
import com.google.common.collect.ImmutableList;
import unnamed.ObjectList;
import unnamed.Checks;
import com.google.mlkit.vision.digitalink.common.RecognitionResult;
import dagger.hilt.internal.Preconditions;

final class RecognitionResultJni extends RecognitionResult {
  public final long nativePtr;
  public final zzaf cache;
  public final StatusLogger runner;
  public final ModelIdentifierOrSegmenterOptions context;


  static {
    try {
      System.loadLibrary("digitalinksegmentation");
    } catch (UnsatisfiedLinkError e) {
      Log.e("DISRecognitionResultJni", "Native library loading failed: " + e.toString());
    }
  }

  /**
   * The pointer here is the owning group's pointer, which GroupJni also uses as the key in
   * cache.results.
   */
  public RecognitionResultJni(long nativePtr, zzaf cache, StatusLogger runner, ModelIdentifierOrSegmenterOptions context)  {
    Preconditions.checkNotNull(cache);
    Preconditions.checkNotNull(runner);
    Preconditions.checkNotNull(context);
    this.nativePtr = nativePtr;
    this.cache = cache;
    this.runner = runner;
    this.context = context;
  }

private native int getCandidateCount(long nativePtr);

  /**
   * For a count of 3, indices 0, 1 and 2 each resolve to a cached or new candidate, and a
   * three-element list is returned. A count of 0 or less skips the loop and gives an empty list.
   */
  public static ImmutableList loadCandidates(RecognitionResultJni result) {
    long nativePtr = result.nativePtr;
    int candidateCount = result.getCandidateCount(nativePtr);

    ImmutableList empty = ImmutableList.of();

    Checks.checkCapacity(4, "initialCapacity");
    Object[] candidates = new Object[4];

    ConcurrentHashMap candidatesByResult = result.cache.candidates;
    Long key = nativePtr;
    // check-then-putIfAbsent may create a spare inner map under contention, but only the first one
    // is kept, and the get below returns it.
    if (!candidatesByResult.containsKey(key)) {
      candidatesByResult.putIfAbsent(key, new ConcurrentHashMap<>());
    }

    Object map = candidatesByResult.get(key);
    Preconditions.checkNotNull(map);
    ConcurrentMap candidateMap = (ConcurrentMap) map;
    // index always equals i when read, so each candidate records the loop position it was built
    // for.
    AtomicLong index = new AtomicLong();
    int count = 0;
    long i = 0L;
    while (i < candidateCount) {
      index.set(i);
      Long indexKey = i;
      // Building the candidate before putIfAbsent may waste an object under contention, but every
      // caller ends up with the single stored wrapper for that index.
      if (!candidateMap.containsKey(indexKey)) {
        RecognitionCandidateJni recognitionCandidateJni = new RecognitionCandidateJni(result.nativePtr, index.get(), result.cache, result.runner, result.context);
        candidateMap.putIfAbsent(indexKey, recognitionCandidateJni);
      }
      Object candidateObject = candidateMap.get(indexKey);
      Preconditions.checkNotNull(candidateObject);
      RecognitionCandidate candidate = (RecognitionCandidate) candidateObject;
      int length = candidates.length;
      int newCount = count + 1;
      // Growth works as in GroupJni.loadStrokes: 4 slots at first, and a larger copy is made once
      // a fifth candidate arrives.
      int capacity = ObjectList.growCapacity(length, newCount);

      if (capacity > length) {
        candidates = Arrays.copyOf(candidates, capacity);
      }
      candidates[count] = candidate;
      i += 1L;
      count = newCount;
    }

    return ImmutableList.copyOf(java.util.Arrays.copyOf(candidates, count));
  }

  @Override
  public final List getCandidates() {
    Object result;
    try {
      if (false) {
        throw (MlKitException) null;
      }
      result = this.runner.logCommand(context, "RecognitionResultJni#getCandidates", new JniCallTask(this, (byte) 2));
    } catch (MlKitException e) {
      this.cache.results.remove(Long.valueOf(nativePtr));
      ImmutableList empty = ImmutableList.of();
      // A failed run is reported as an empty list, so it cannot be told apart from a result with
      // no candidates.
      return ImmutableList.of();
    }
    return (List) result;
  }

  @Override
  public final boolean equals(Object thisObject) {
    if (this != thisObject) {
      if (!(thisObject instanceof RecognitionResultJni)) {
        return false;
      } else {
        thisObject = (RecognitionResultJni) thisObject;
        boolean same;
        // Equality uses the pointer only, consistent with the pointer-keyed cache.results.
        if (this.nativePtr == ((RecognitionResultJni) thisObject).nativePtr) {
          same = true;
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
    return Long.valueOf(this.nativePtr).hashCode();
  }
}
