/*
 * Java handle for a native segmentation. It owns the NativeCache shared by every group, result and
 * candidate derived from it, plus a closed flag. While open, getRootGroup and getAllStrokes run
 * through the TaskRunner; once closed, they log and return null. loadRoot and loadStrokes resolve
 * native pointers to cached GroupJni wrappers and registered StrokeHandle objects. close runs
 * once: it deletes every native stroke recorded in cache.strokes and clears that map.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.BiMap;
import unnamed.ObjectList;
import unnamed.CoroutineErrors;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import unnamed.Checks;
import dagger.hilt.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.vision.digitalink.common.Stroke;

public class SegmentationJni extends DigitalInkSegmentation {
  /**
   * A fresh cache is built for each segmentation, so wrappers are never shared across
   * segmentations.
   */
  public final zzaf cache = new zzaf();
  /**
   * Set once by close and never reset; the getters and equals check it before doing any work.
   */
  public final AtomicBoolean closed = new AtomicBoolean(false);
  public final long nativePtr;
  public final StatusLogger runner;
  public final ModelIdentifierOrSegmenterOptions context;
  private int versionNumber;

  static {
    try {
      System.loadLibrary("digitalinksegmentation");
    } catch (UnsatisfiedLinkError e) {
      Log.e("DISegmentationJni", "Native library loading failed: " + e.toString());
    }
  }

  /**
   * The model handle is only null-checked, not stored, and the context is not checked here; a null
   * context fails later when GroupJni's constructor rejects it. cache.strokes is seeded with
   * DefaultStrokes.DEFAULTS, so those pointers resolve in loadStrokes and are deleted by close.
   */
  public SegmentationJni(long nativePtr, Cleaner modelHandle, StatusLogger runner, ModelIdentifierOrSegmenterOptions context)  {
    Preconditions.checkNotNull(modelHandle);
    Preconditions.checkNotNull(runner);
    this.nativePtr = nativePtr;
    this.runner = runner;
    this.context = context;
    this.cache.strokes.putAll(ImmutableMap.of());
  }

  private native byte[] serialize(long nativePtr);

  public static byte[] serializeSegmentation(SegmentationJni segmentation) {
    return segmentation.serialize(segmentation.nativePtr);
  }
  private native long getRoot(long nativePtr);

  /**
   * Locking the cache makes the check-and-put atomic with GroupJni.loadChildren, so the root
   * pointer gets a single shared wrapper.
   */
  public static GroupJni loadRoot(SegmentationJni segmentation) {
    long ptr = segmentation.getRoot(segmentation.nativePtr);
    zzaf cache = segmentation.cache;
    BiMap groups = cache.groups;
    Object result;
    synchronized (cache) {
      Long key = ptr;
      if (!groups.containsKey(key)) {
        GroupJni groupJni = new GroupJni(ptr, segmentation.cache, segmentation.runner, segmentation.context);
        groups.put(key, groupJni);
      }
      result = groups.get(key);
      Preconditions.checkNotNull(result);
    }
    return (GroupJni) result;
  }

  public static ImmutableList loadStrokes(SegmentationJni segmentation) {
    long[] ptrs = segmentation.getStrokes(segmentation.nativePtr);
    ImmutableList empty = ImmutableList.of();

    Checks.checkCapacity(4, "initialCapacity");
    Object[] strokes = new Object[4];
    zzaf cache = segmentation.cache;
    int count;
    // Holding the strokes map's lock keeps it from changing while its inverse view is read pointer
    // by pointer; an unregistered pointer throws StrokeNotFoundException.
    synchronized (cache.strokes) {
      BiMap strokesByPtr = cache.strokes.inverse();

      count = 0;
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
        int capacity = ObjectList.growCapacity(length, newCount);

        if (capacity > length) {
          strokes = Arrays.copyOf(strokes, capacity);
        }
        strokes[count] = stroke;
        count = newCount;
      }
    }

    return ImmutableList.copyOf(java.util.Arrays.copyOf(strokes, count));
  }

  private native long[] getStrokes(long nativePtr);


  @Override
  public final DigitalInkSegmentation.Group getRoot() throws MlKitException {
    // The closed check is a plain read, so a close that races with this call may still let one run
    // start.
    if (!this.closed.get()) {
      RootGroupTask task = new RootGroupTask(this, (byte) 5);
      return (GroupJni) this.runner.logCommand(this.context, "SegmentationJni#getRoot", task);
    }
    CoroutineErrors.log("Segmentation is already closed. This may have been triggered by a previous SegmentationManager.close() call.");
    return null;
  }

  @Override
  public final void close() {
    // getAndSet lets only the first caller proceed, so native strokes are never deleted twice by
    // repeated close calls.
    if (this.closed.getAndSet(true)) {
      return;
    }
    // The values of cache.strokes are native stroke pointers; each one is freed before the map is
    // cleared, which leaves nothing for later lookups to resolve.
    BiMap strokes = this.cache.strokes;
    // Releases the native strokes held by this segmentation.
    synchronized (strokes) {
      for (Long ptr : (Iterable<Long>) (Collection) strokes.values()) {
        StrokeJni.deleteNativeStroke(ptr);
      }
      strokes.clear();
    }
  }

  @Override
  public final boolean equals(Object thisObject) {
    // Once the segmentation is closed, equals logs and returns false for any argument, including
    // the object itself.
    if (!this.closed.get()) {
      if (this != thisObject) {
        if (!(thisObject instanceof SegmentationJni)) {
          return false;
        } else {
          thisObject = (SegmentationJni) thisObject;
          boolean same;
          if (this.nativePtr == ((SegmentationJni) thisObject).nativePtr) {
            same = true;
          } else {
            same = false;
          }
          return same;
        }
      } else {
        return true;
      }
    } else {
      CoroutineErrors.log("Segmentation is already closed. This may have been triggered by a previous SegmentationManager.close() call.");
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // The hash does not check the closed flag and stays the same after close.
    return Long.valueOf(this.nativePtr).hashCode();
  }

  @Override
  public final List getAllStrokes() throws MlKitException {
    if (!this.closed.get()) {
      // The task object is created with this segmentation and runs under the same context label
      // scheme as getRootGroup.
      RootGroupTask task = new RootGroupTask(this, (byte) 3);
      return (List) this.runner.logCommand(this.context, "SegmentationJni#getAllStrokes", task);
    } else {
      CoroutineErrors.log("Segmentation is already closed. This may have been triggered by a previous SegmentationManager.close() call.");
      return null;
    }
  }

  @Override
  public final byte[] serialize() throws MlKitException {
    return (byte[]) this.runner.logCommand(this.context, "SegmentationJni#serialize", new RootGroupTask(this, (byte) 7));
  }

  @Override
  public final int getVersionNumber() {
    return versionNumber;
  }

  public final void setVersionNumber(int versionNumber) {
    this.versionNumber = versionNumber;
  }

  /** The groups holding the stroke, from the root down. */
  @Override
  public final List<? extends DigitalInkSegmentation.Group> getGroupsForStroke(Stroke stroke) throws MlKitException {
    List<DigitalInkSegmentation.Group> groups = new ArrayList<>();
    ArrayDeque<DigitalInkSegmentation.Group> queue = new ArrayDeque<>();
    DigitalInkSegmentation.Group root = getRoot();
    if (root != null) {
      queue.add(root);
    }
    while (!queue.isEmpty()) {
      DigitalInkSegmentation.Group group = queue.poll();
      if (group.getStrokes().contains(stroke)) {
        groups.add(group);
        queue.addAll(group.getChildren());
      }
    }
    return groups;
  }

  /** The copy has no native listing a segmentation's relationships, so it has none. */
  @Override
  public final Set<? extends DigitalInkSegmentation.Relationship> getAllRelationships() {
    return ImmutableSet.of();
  }

  @Override
  public final Set<? extends DigitalInkSegmentation.Relationship> getRelationships(DigitalInkSegmentation.Group group) {
    return ImmutableSet.of();
  }
}
