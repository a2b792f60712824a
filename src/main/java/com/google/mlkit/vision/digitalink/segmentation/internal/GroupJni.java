/*
 * Wraps one native segmentation group, identified by a native pointer, and exposes its strokes,
 * child groups, classification and optional recognition result. Each public getter runs its work
 * through the TaskRunner under the shared TaskContext, labelled with the method name. The static
 * load helpers make the native calls and map the returned pointers to Java objects through the
 * NativeCache shared with the owning segmentation, so the same pointer resolves to the same
 * wrapper. If the runner throws RunnerException, the getter evicts this group from cache.groups
 * and rethrows. Equality and hashing use the native pointer only.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.BiMap;
import unnamed.ObjectList;
import unnamed.Checks;
import com.google.mlkit.vision.digitalink.common.RecognitionResult;
import dagger.hilt.internal.Preconditions;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation.Group.Classification;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;
import com.google.mlkit.vision.digitalink.common.Stroke;
import com.google.mlkit.common.MlKitException;

public final class GroupJni extends DigitalInkSegmentation.Group {
  /**
   * This pointer is passed to every native method, serves as the key in cache.groups and
   * cache.results, and is the only field compared in equals.
   */
  public final long nativePtr;
  /**
   * This cache is shared by every group, result and candidate that comes from one segmentation;
   * child groups receive the same instance.
   */
  public final zzaf cache;
  public final StatusLogger runner;
  public final ModelIdentifierOrSegmenterOptions context;

  static {
    // A load failure is only logged, so the class still loads, but any later native call throws
    // UnsatisfiedLinkError.
    try {
      System.loadLibrary("digitalinksegmentation");
    } catch (UnsatisfiedLinkError e) {
      Log.e("DIGroupJni", "Native library loading failed: " + e.toString());
    }
  }

  /**
   * Only the collaborators are null-checked; the pointer is stored without any check.
   */
  public GroupJni(long nativePtr, zzaf cache, StatusLogger runner, ModelIdentifierOrSegmenterOptions context) {
    Preconditions.checkNotNull(cache);
    Preconditions.checkNotNull(runner);
    Preconditions.checkNotNull(context);
    this.nativePtr = nativePtr;
    this.cache = cache;
    this.runner = runner;
    this.context = context;
  }

  private native boolean checkRecognitionResult(long nativePtr);
  /**
   * Returns Maybes.ABSENT when the native side reports no result. Otherwise it gets or creates a
   * RecognitionResultJni keyed by this group's own pointer in cache.results.
   */
  public static Optional loadRecognitionResult(GroupJni group) {
    long nativePtr = group.nativePtr;
    if (!group.checkRecognitionResult(nativePtr)) {
      return Optional.absent();
    }
    ConcurrentHashMap results = group.cache.results;
    Long key = nativePtr;
    // Two threads may both construct a wrapper here, but putIfAbsent keeps only the first, and the
    // get below returns that shared instance.
    if (!results.containsKey(key)) {
      results.putIfAbsent(key, new RecognitionResultJni(group.nativePtr, group.cache, group.runner, group.context));
    }

    Object result = results.get(key);
    Preconditions.checkNotNull(result);
    RecognitionResultJni recognitionResultJni = (RecognitionResultJni) result;
    return Optional.of(recognitionResultJni);
  }

  /**
   * Each stroke pointer from the native side must already be registered in cache.strokes. An
   * unregistered pointer throws StrokeNotFoundException and discards the partial list.
   */
  public static ImmutableList loadStrokes(GroupJni group) {
    long[] ptrs = group.getStrokes(group.nativePtr);
    ImmutableList empty = ImmutableList.of();

    Checks.checkCapacity(4, "initialCapacity");
    Object[] strokes = new Object[4];

    // cache.strokes maps handles to native pointers, so its inverse view is what resolves a
    // pointer back to its StrokeHandle.
    BiMap strokesByPtr = group.cache.strokes.inverse();

    int count = 0;
    for (long ptr : ptrs) {
      Long key = ptr;
      BiMap map = strokesByPtr;
      if (map.get(key) == null) {
        throw new ResourceMissingException("Stroke with nativePtr " + ptr + " not found.");
      }
      Stroke stroke = (Stroke) map.get(key);
      Preconditions.checkNotNull(stroke);
      int length = strokes.length;
      int newCount = count + 1;
      // The array starts with 4 slots. On the fifth stroke, growCapacity(4, 5) returns a larger
      // size and the contents are copied into a bigger array; below that size, no copy happens.
      int capacity = ObjectList.growCapacity(length, newCount);

      if (capacity > length) {
        strokes = Arrays.copyOf(strokes, capacity);
      }
      strokes[count] = stroke;
      count = newCount;
    }

    // Only the first count slots become list elements; an empty native array gives an empty list.
    return ImmutableList.copyOf(java.util.Arrays.copyOf(strokes, count));
  }

  /**
   * Resolves child pointers to GroupJni wrappers that share this group's cache, runner and
   * context. A new wrapper is created only for a pointer that is not yet cached.
   */
  public static ImmutableList loadChildren(GroupJni group) {
    long[] ptrs = group.getChildren(group.nativePtr);
    ImmutableList empty = ImmutableList.of();

    Checks.checkCapacity(4, "initialCapacity");
    Object[] children = new Object[4];

    int count = 0;
    for (long ptr : ptrs) {
      zzaf cache = group.cache;
      BiMap groups = cache.groups;
      Object result;
      // Locking the cache makes the check-and-put atomic with loadRoot, which takes the same lock,
      // so one pointer never gets two group wrappers.
      synchronized (cache) {
        Long key = ptr;
        if (!groups.containsKey(key)) {
          GroupJni groupJni = new GroupJni(ptr, group.cache, group.runner, group.context);
          groups.put(key, groupJni);
        }
        result = groups.get(key);
        Preconditions.checkNotNull(result);
      }
      GroupJni child = (GroupJni) result;
      int length = children.length;
      int newCount = count + 1;
      int capacity = ObjectList.growCapacity(length, newCount);

      if (capacity > length) {
        children = Arrays.copyOf(children, capacity);
      }

      children[count] = child;
      count = newCount;
    }

    return ImmutableList.copyOf(java.util.Arrays.copyOf(children, count));
  }

  private native long[] getChildren(long nativePtr);

  private native String getClassification(long nativePtr);

  public static Classification loadClassification(GroupJni group) {
    return parseClassification(group.getClassification(group.nativePtr));
  }

  private native long[] getStrokes(long nativePtr);

  /**
   * A null name maps to UNKNOWN. Colons become underscores and letters are upper-cased in
   * Locale.ROOT, so "a:b" looks up constant A_B. A name with no matching constant is logged and
   * also maps to UNKNOWN.
   */
  public static Classification parseClassification(String value) {
    Classification unknown = Classification.UNKNOWN;
    if (value == null) {
      return unknown;
    }

    try {
      // Locale.ROOT keeps the upper-casing the same on every device locale; the Turkish dotted and
      // dotless i is a known case where the default locale would change the result.
      return Classification.valueOf(value.replace(':', '_').toUpperCase(Locale.ROOT));
    } catch (IllegalArgumentException e) {
      Log.w("DIGroupJni", e);
      return unknown;
    }
  }

  @Override
  public final List getChildren() {
    try {
      try {
        // This branch never runs; it only makes the catch of RunnerException legal when run does
        // not declare that checked exception.
        if (false) {
          throw (MlKitException) null;
        }
        // The task result is the immutable stroke-free list of child groups.
        return (List) this.runner.logCommand(this.context, "GroupJni#getChildren", new GroupCallable(this, (byte) 3));
      } catch (MlKitException e) {
        this.cache.groups.remove(Long.valueOf(nativePtr));
        // After eviction, the next lookup of this pointer creates a fresh wrapper, and the
        // original exception still reaches the caller.
        throw e;
      }
    } catch (Throwable undeclared) {
      // Any other throwable, checked or not, is rethrown unchanged without being declared.
      throw rethrow(undeclared);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  @Override
  public final Classification getClassification() {
    try {
      try {
        if (false) {
          throw (MlKitException) null;
        }
        return (Classification) this.runner.logCommand(this.context, "GroupJni#getClassification", new GroupCallable(this, (byte) 1));
      } catch (MlKitException e) {
        this.cache.groups.remove(Long.valueOf(nativePtr));
        throw e;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final RecognitionResult getRecognitionResult() {
    try {
      try {
        if (false) {
          throw (MlKitException) null;
        }
        Object result = this
            .runner
            .logCommand(this.context, "GroupJni#getRecognitionResult", new GroupCallable(this, (byte) 2));
        // The task yields an Optional, which is unwrapped here into the result wrapper, or null
        // when the group has no result.
        return (RecognitionResultJni) ((Optional) result).orNull();
      } catch (MlKitException e) {
        this.cache.groups.remove(Long.valueOf(nativePtr));
        throw e;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final List getStrokes() {
    try {
      try {
        if (false) {
          throw (MlKitException) null;
        }
        return (List) this.runner.logCommand(this.context, "GroupJni#getStrokes", new GroupCallable(this, (byte) 0));
      } catch (MlKitException e) {
        this.cache.groups.remove(Long.valueOf(nativePtr));
        throw e;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }


  /** The copy has no native for a group's parent, so none is known. */
  @Override
  public final DigitalInkSegmentation.Group getParent() {
    return null;
  }

  /**
   * Two wrappers with the same pointer are equal even if they come from different caches.
   */
  @Override
  public final boolean equals(Object thisObject) {
    if (this != thisObject) {
      if (!(thisObject instanceof GroupJni)) {
        return false;
      } else {
        thisObject = (GroupJni) thisObject;
        boolean same;
        if (this.nativePtr == ((GroupJni) thisObject).nativePtr) {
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
    // The hash uses the same pointer as equals, so equal groups hash alike.
    return Long.valueOf(this.nativePtr).hashCode();
  }
}
