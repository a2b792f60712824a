/*
 * Resolves the native pointers held by one GroupSnapshot. Stroke pointers are looked up in the
 * pool's primary stroke map, and child pointers in the map of this request's snapshots. The
 * snapshot and group pointers are only checked for presence. A pointer that cannot be found throws
 * IllegalStateException; otherwise strokes and child groups are stored as immutable lists in
 * pointer order and TRUE is returned.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import java.util.Arrays;

import unnamed.Checks;
import unnamed.MultiModeDelegate;
import unnamed.ObjectList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import unnamed.SynchronizedMap;
import com.google.mlkit.vision.digitalink.common.Stroke;
import unnamed.ThrowingCallable;

/**
 * Task callable that resolves the strokes, parent snapshot, group and child groups of a {@link
 * GroupSnapshot}.
 */
public final class GroupSnapshotInitializer implements ThrowingCallable {
  public final GroupSnapshot snapshot;
  public final ImmutableMap groupSnapshots;
  public final MultiModeDelegate pool;

  public GroupSnapshotInitializer(
      GroupSnapshot snapshot, ImmutableMap groupSnapshots, MultiModeDelegate pool) {
    this.snapshot = snapshot;
    this.groupSnapshots = groupSnapshots;
    this.pool = pool;
  }

  @Override
  public final Object call() {
    // A second call is reported through Checks and returns null. The flag is set before any
    // lookup, so a call that throws part way still leaves the snapshot marked initialized.
    if (snapshot.initialized) {
      Checks.report("The object is already initialized.");
      return null;
    }
    snapshot.initialized = true;
    if (snapshot.strokePtrs != null) {
      Checks.checkCapacity(4, "initialCapacity");
      Object[] strokeValues = new Object[4];
      int count = 0;
      for (long strokePtr : snapshot.strokePtrs) {
        // primary maps Stroke objects to native pointers, so a pointer is found as a value and
        // read back through the inverse view. Holding the map's lock keeps the check and the read
        // consistent.
        synchronized ((SynchronizedMap) pool.primary) {
          Long key = strokePtr;
          if (!((SynchronizedMap) pool.primary).containsValue(key)) {
            throw new IllegalStateException("Can't find Stroke corresponding to ptr: " + strokePtr);
          }
          Stroke obj = (Stroke) ((SynchronizedMap) ((SynchronizedMap) pool.primary).inverse()).get(key);
          com.google.common.base.Preconditions.checkNotNull(obj);
          int length = strokeValues.length;
          int newCount = count + 1;
          // The 4-slot array is copied only when growCapacity returns a larger length. The final
          // copyOf trims to count, so 3 strokes give a 3-element list with no null padding.
          int newLength = ObjectList.growCapacity(length, newCount);
          if (newLength > length) {
            strokeValues = Arrays.copyOf(strokeValues, newLength);
          }
          strokeValues[count] = obj;
          count = newCount;
        }
      }
      snapshot.strokes = ImmutableList.copyOf(java.util.Arrays.copyOf(strokeValues, count));
    }
    // A zero pointer means there is nothing to check.
    if (snapshot.snapshotPtr != 0L) {
      if (!groupSnapshots.containsKey(snapshot.snapshotPtr)) {
        throw new IllegalStateException(
            "Can't find GroupSnapshot corresponding to ptr: " + snapshot.snapshotPtr);
      }
      GroupSnapshot groupSnapshot = (GroupSnapshot) groupSnapshots.get(snapshot.snapshotPtr);
      com.google.common.base.Preconditions.checkNotNull(groupSnapshot);
    }
    // SegmentationCallable removes snapshotted groups from this cache only after its finalize
    // loop.
    if (!((SynchronizedMap) pool.cache).containsKey(snapshot.groupPtr)) {
      throw new IllegalStateException(
          "Can't find Group corresponding to ptr: " + snapshot.groupPtr);
    }
    GroupJni groupJni =
        (GroupJni) ((SynchronizedMap) pool.cache).get(snapshot.groupPtr);
    com.google.common.base.Preconditions.checkNotNull(groupJni);
    if (snapshot.childPtrs != null) {
      Checks.checkCapacity(4, "initialCapacity");
      Object[] childValues = new Object[4];
      int count = 0;
      // Children resolve only against this request's snapshots, and keep their input order.
      for (long childPtr : snapshot.childPtrs) {
        Long key = childPtr;
        if (!groupSnapshots.containsKey(key)) {
          throw new IllegalStateException(
              "Can't find Group corresponding to ptr: " + childPtr);
        }
        GroupSnapshot groupSnapshot = (GroupSnapshot) groupSnapshots.get(key);
        com.google.common.base.Preconditions.checkNotNull(
                groupSnapshot);
        int length = childValues.length;
        int newCount = count + 1;
        int newLength = ObjectList.growCapacity(length, newCount);
        if (newLength > length) {
          childValues = Arrays.copyOf(childValues, newLength);
        }
        childValues[count] = groupSnapshot;
        count = newCount;
      }
      snapshot.childGroups = ImmutableList.copyOf(java.util.Arrays.copyOf(childValues, count));
    }
    return Boolean.TRUE;
  }
}
