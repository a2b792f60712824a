/*
 * Finishes one GroupSnapshot once every snapshot of the same update has been built. It turns the
 * snapshot's stroke pointers into the NativeStroke objects held in the shared zzaf,
 * checks that the parent snapshot and the native group still exist, and links the child pointers
 * to the matching snapshots in the shared map. It runs only once per snapshot, because it sets the
 * initialized flag that the getters test. It returns Boolean.TRUE, or throws
 * NativeObjectNotFoundException at the first pointer it cannot resolve.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import java.util.Arrays;

import unnamed.Checks;
import unnamed.CoroutineErrors;
import unnamed.ObjectList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.vision.digitalink.common.Stroke;
import com.google.common.collect.BiMap;
import unnamed.TextHelpers;

/**
 * A task that resolves the native pointers of a group snapshot into its strokes and child snapshots.
 */
public final class GroupSnapshotTask implements StatusLogger.SegmenterCall<Object> {

  public final GroupSnapshot snapshot;

  /**
   * All snapshots of the same update, keyed by group pointer; parent and children are looked up
   * here.
   */
  public final ImmutableMap snapshots;

  public final zzaf segmentationJni;

  public GroupSnapshotTask(
      GroupSnapshot snapshot,
      ImmutableMap snapshots,
      zzaf segmentationJni) {
    this.snapshot = snapshot;
    this.snapshots = snapshots;
    this.segmentationJni = segmentationJni;
  }

  @Override
  public final Object call() {
    GroupSnapshot snapshot = this.snapshot;
    ImmutableMap snapshots = this.snapshots;
    zzaf segmentationJni = this.segmentationJni;
    // A second run reports an error and returns null without touching the lists.
    if (snapshot.initialized) {
      CoroutineErrors.reportError("The object is already initialized.");
      return null;
    }
    snapshot.initialized = true;
    Checks.checkCapacity(4, "initialCapacity");
    // The array starts with four slots and is copied only when Growth.expandedCapacity returns
    // more than its length, so strokeSize, not strokes.length, counts the elements.
    Object[] strokes = new Object[4];
    long[] strokePtrs = snapshot.strokePtrs;
    int strokeCount = strokePtrs.length;
    int strokeIndex = 0;
    int strokeSize = 0;
    while (strokeIndex < strokeCount) {
      long strokePtr = strokePtrs[strokeIndex];
      // The stroke map holds the pointer as the value, so presence is tested with containsValue
      // and the stroke is read through the inverse view. Both steps run under the map's lock, so
      // an entry cannot vanish between the test and the read.
      BiMap lock = segmentationJni.strokes;
      synchronized (lock) {
        BiMap strokeMap = segmentationJni.strokes;
        Long key = strokePtr;
        if (!strokeMap.containsValue(key)) {
          throw new ResourceMissingException("Can't find Stroke corresponding to ptr: " + strokePtr);
        }
        Stroke stroke =
            (Stroke) segmentationJni.strokes.inverse().get(key);
        Checks.checkNotNull(stroke);
        int capacity = strokes.length;
        int newSize = strokeSize + 1;
        int expanded = ObjectList.growCapacity(capacity, newSize);
        if (expanded > capacity) {
          strokes = Arrays.copyOf(strokes, expanded);
        }
        strokes[strokeSize] = stroke;
        strokeIndex++;
        strokeSize = newSize;
      }
    }
    snapshot.strokes = ImmutableList.copyOf(java.util.Arrays.copyOf(strokes, strokeSize));
    // A parent pointer of 0 means no parent; the constructor also stores 0 when the table lacks
    // the field.
    if (snapshot.parentGroupPtr != 0L) {
      if (snapshots.containsKey(snapshot.parentGroupPtr)) {
        Checks.checkNotNull((GroupSnapshot) snapshots.get(snapshot.parentGroupPtr));
      } else {
        throw new ResourceMissingException(
            TextHelpers.concatLong(snapshot.parentGroupPtr, "Can't find GroupSnapshot corresponding to ptr: "));
      }
    }
    // The group must still be in the cache, which is why SegmentationTask removes it only after
    // finalizing.
    if (segmentationJni.groups.containsKey(snapshot.groupPtr)) {
      Checks.checkNotNull((GroupJni) segmentationJni.groups.get(snapshot.groupPtr));
    } else {
      throw new ResourceMissingException(
          TextHelpers.concatLong(snapshot.groupPtr, "Can't find Group corresponding to ptr: "));
    }
    Checks.checkCapacity(4, "initialCapacity");
    Object[] childGroups = new Object[4];
    long[] childGroupPtrs = snapshot.childGroupPtrs;
    int childCount = childGroupPtrs.length;
    int childIndex = 0;
    int childSize = 0;
    // Children come from the snapshot map, so each must have been captured in the same update.
    while (childIndex < childCount) {
      long childGroupPtr = childGroupPtrs[childIndex];
      Long key = childGroupPtr;
      if (!snapshots.containsKey(key)) {
        throw new ResourceMissingException(
            TextHelpers.concatLong(childGroupPtr, "Can't find Group corresponding to ptr: "));
      }
      GroupSnapshot child = (GroupSnapshot) snapshots.get(key);
      Checks.checkNotNull(child);
      int capacity = childGroups.length;
      int newSize = childSize + 1;
      int expanded = ObjectList.growCapacity(capacity, newSize);
      if (expanded > capacity) {
        childGroups = Arrays.copyOf(childGroups, expanded);
      }
      childGroups[childSize] = child;
      childIndex++;
      childSize = newSize;
    }
    snapshot.childGroups = ImmutableList.copyOf(java.util.Arrays.copyOf(childGroups, childSize));
    return Boolean.TRUE;
  }
}
