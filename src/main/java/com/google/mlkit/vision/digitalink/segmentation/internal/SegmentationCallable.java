/*
 * Turns one native segmentation update, read from a FlatBuffer table, into Java-side changes. It
 * resolves or creates a GroupJni for each live group pointer, then builds a GroupSnapshot for each
 * snapshot entry and finalizes it through GroupSnapshotInitializer. After that it drops the
 * snapshotted groups from the native object pool. Listeners hear about live groups before finished
 * snapshots, the update is recorded in the manager's DigitalInkCache, and the native strokes in
 * strokeIds are deleted last.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.common.collect.ImmutableList;
import unnamed.MultiModeDelegate;
import unnamed.ObjectList;
import unnamed.DigitalInkCache;
import com.google.common.collect.ImmutableMap;
import unnamed.Clock;
import com.google.common.collect.UnmodifiableListIterator;
import unnamed.Stopwatch;
import unnamed.Checks;
import com.google.mlkit.common.MlKitException;
import unnamed.FlatBufferReader;
import unnamed.SynchronizedMap;
import unnamed.ThrowingCallable;
import unnamed.ExceptionFactory;

/** Task callable that creates a segmentation structure. */
public final class SegmentationCallable implements ThrowingCallable {
  public final SegmentationManagerJni manager;
  public final FlatBufferReader request;
  public final ImmutableList strokeIds;
  public final Stopwatch timer;

  public SegmentationCallable(
      SegmentationManagerJni manager,
      FlatBufferReader request,
      ImmutableList strokeIds,
      Stopwatch timer) {

    this.manager = manager;
    this.request = request;
    this.strokeIds = strokeIds;
    this.timer = timer;
  }

  @Override
  public final Object call() throws MlKitException {
    // The manager's pending builders are swapped out first. Changes queued before this call are
    // reported with it, and any queued later go into fresh builders for the next update.
    ImmutableList.Builder previousAdds = manager.pendingAdds;
    manager.pendingAdds = ImmutableList.builderWithExpectedSize(4);
    ImmutableList.Builder previousRemovals = manager.pendingRemovals;
    manager.pendingRemovals = ImmutableList.builderWithExpectedSize(4);
    com.google.common.base.Preconditions.checkNotNull(
        this.manager.segmentation,
        "Current segmentation is not initialized.");

    // The field at vtable offset 4 is a vector of longs; a missing field counts as an empty
    // vector.
    int size =
        request.offset(4) != 0
            ? request.vectorLength(request.offset(4))
            : 0;
    Checks.checkCapacity(4, "initialCapacity");
    Object[] groupValues = new Object[4];
    int length = groupValues.length;
    int count = 0;
    for (int index = 0; index < size; index++) {
      int groupPtrOffset = request.offset(4);
      // Each pointer takes 8 bytes, so element 2 is read at the vector start plus 16.
      long groupPtr = groupPtrOffset != 0 ? request.buffer.getLong(request.vector(groupPtrOffset) + index * 8) : 0L;
      MultiModeDelegate pool = this.manager.segmentation.nativeCache;
      SynchronizedMap groupObjectMap = (SynchronizedMap) pool.cache;
      GroupJni groupJni;
      // Checking, creating and reading under the pool lock makes updates that name the same
      // pointer share one GroupJni.
      synchronized (pool) {
        if (!groupObjectMap.containsKey(groupPtr)) {
          groupObjectMap.put(
              groupPtr,
              new GroupJni(
                  groupPtr,
                  this.manager.segmentation.nativeCache,
                  this.manager.taskRunner,
                  this.manager.taskConfig));
        }
        Object found = groupObjectMap.get(groupPtr);
        com.google.common.base.Preconditions.checkNotNull(found);
        groupJni = (GroupJni) found;
      }
      int newLength = ObjectList.growCapacity(length, count + 1);
      if (newLength > length) {
        groupValues = Arrays.copyOf(groupValues, newLength);
        length = newLength;
      }
      groupValues[count++] = groupJni;
    }
    ImmutableList groupsList = ImmutableList.copyOf(java.util.Arrays.copyOf(groupValues, count));
    ImmutableMap.Builder snapshotsBuilder =
        ImmutableMap.builderWithExpectedSize(4);
    // The field at offset 6 is a vector of tables stored as 4-byte relative offsets. Each
    // element's table starts at its own position plus the int read there.
    int snapshotSize =
        request.offset(6) != 0
            ? request.vectorLength(request.offset(6))
            : 0;
    for (int index = 0; index < snapshotSize; index++) {
      FlatBufferReader table = new FlatBufferReader(1);
      int offset = request.offset(6);
      if (offset != 0) {
        int pos = request.vector(offset) + index * 4;
        FlatBufferReader t = table;
        t.init(request.buffer.getInt(pos) + pos, request.buffer);
        table = t;
      } else {
        table = null;
      }
      // Snapshots are keyed by the long in field 4 of their table, or 0 when it is absent.
      // buildOrThrow below throws if two tables carry the same key.
      Long key =
          Long.valueOf(
              table.offset(4) != 0
                  ? table.buffer.getLong(table.offset(4) + table.position)
                  : 0);
      snapshotsBuilder.put(
          key,
          new GroupSnapshot(
              table,
              this.manager.taskRunner,
              this.manager.taskConfig));
    }
    ImmutableMap snapshots = snapshotsBuilder.buildOrThrow();
    ImmutableMap.Builder finalizedBuilder = ImmutableMap.builderWithExpectedSize(4);
    UnmodifiableListIterator iterator = snapshots.values().asList().listIterator(0);
    while (iterator.hasNext()) {
      GroupSnapshot snapshot = (GroupSnapshot) iterator.next();
      try {
        // An MlKitException with error code 5 is logged and drops only that snapshot from
        // finalizedSnapshots; any other code aborts the whole update. Snapshots that pass are
        // re-keyed by their group pointer.
        snapshot.taskQueue.execute(
            snapshot.executor,
            "GroupSnapshot#finalize",
            new GroupSnapshotInitializer(
                snapshot,
                snapshots,
                this.manager.segmentation.nativeCache));
        finalizedBuilder.put(
            Long.valueOf(snapshot.groupPtr), snapshot);
      } catch (MlKitException e) {
        if (e.getErrorCode() != 5) {
          throw e;
        }
        Log.i("DISegmentationManager", "Tried to capture a snapshot of a group that was already gone", e);
      }
    }
    ImmutableMap finalizedSnapshots = finalizedBuilder.buildOrThrow();
    // Every snapshotted group is removed from the cache, secondary and state maps, including those
    // dropped above. GroupSnapshotInitializer looks up each group in this cache, so these removals
    // come after the finalize loop.
    UnmodifiableListIterator iterator2 = snapshots.values().asList().listIterator(0);
    while (iterator2.hasNext()) {
      GroupSnapshot snapshot = (GroupSnapshot) iterator2.next();
      ((SynchronizedMap) this.manager.segmentation.nativeCache.cache)
          .remove(Long.valueOf(snapshot.groupPtr));
      ((ConcurrentHashMap) this.manager.segmentation.nativeCache.secondary)
          .remove(Long.valueOf(snapshot.groupPtr));
      ((ConcurrentHashMap) this.manager.segmentation.nativeCache.state)
          .remove(Long.valueOf(snapshot.groupPtr));
    }
    int index = 0;
    int groupCount = groupsList.size();
    // Live groups are announced with true before finished snapshots with false.
    while (index < groupCount) {
      Object obj = groupsList.get(index);
      this.manager.notifyListeners((GroupJni) obj, true);
      index++;
    }
    UnmodifiableListIterator finalizedIterator =
        finalizedSnapshots.values().asList().listIterator(0);
    while (finalizedIterator.hasNext()) {
      this.manager.notifyListeners((GroupSnapshot) finalizedIterator.next(), false);
    }
    // Level 4 is Log.INFO. The candidate total sums the sizes of the per-group maps held in state.
    if (Log.isLoggable("DISegmentationManager", 4)) {
      int candidateCount = 0;
      Collection<Map> values =
          (Collection<Map>) ((ConcurrentHashMap)
              this.manager.segmentation.nativeCache.state).values();
      for (Map map : values) {
        candidateCount += map.size();
      }
      Log.i(
          "DISegmentationManager",
          String.format(
              "Native object pool sizes: groups: %d, results: %d, candidates: %d in %d groups,"
                  + " strokes: %d",
              ((SynchronizedMap) this.manager.segmentation.nativeCache.cache).size(),
              ((ConcurrentHashMap) this.manager.segmentation.nativeCache.secondary).size(),
              candidateCount,
              ((ConcurrentHashMap) this.manager.segmentation.nativeCache.state).size(),
              ((SynchronizedMap) this.manager.segmentation.nativeCache.primary).size()));
    }
    DigitalInkCache digitalInkCache =
        this.manager.loadTask;
    SegmentationJni group = this.manager.segmentation;
    ImmutableList afters = previousAdds.build();
    ImmutableList deletes =
        previousRemovals.build();
    ImmutableList snapshotList = ImmutableList.copyOf(finalizedSnapshots.values());
    // The elapsed time is in nanoseconds while the timer runs and 0 otherwise. Integer division
    // turns 2,500,000 ns into 2 ms.
    long elapsedNanos =
        this.timer.running ? ((Clock) timer.ticker).read() - this.timer.startTick : 0L;
    long elapsedMillis = elapsedNanos / 1000000;
    synchronized (digitalInkCache) {
      com.google.common.base.Preconditions.checkNotNull(group);
      digitalInkCache.record(
          ImmutableList.copyOf(group.getGroups()),
          afters,
          deletes,
          DigitalInkCache.copyOf(group.getStrokeIds()),
          groupsList,
          snapshotList,
          elapsedMillis);
    }
    // The cache is flushed once its own stopwatch has run longer than maxAgeSeconds. The seconds
    // are truncated, so 1.9 s counts as 1.
    synchronized (digitalInkCache) {
      Stopwatch stopwatch = digitalInkCache.stopwatch;
      long nanos =
          stopwatch.running ? ((Clock) stopwatch.ticker).read() - stopwatch.startTick : 0L;
      if (nanos / 1000000000 > digitalInkCache.maxAgeSeconds) {
        digitalInkCache.flush();
      }
    }
    int size2 = this.strokeIds.size();
    // Each stroke must still be mapped in primary. The first missing one is reported and ends the
    // call with null, and strokes before it have already been deleted. Each mapping is removed
    // through the inverse view before its native stroke is freed.
    for (int stroke = 0; stroke < size2; stroke++) {
      Long strokeId = (Long) this.strokeIds.get(stroke);
      if (!((SynchronizedMap) this.manager.segmentation.nativeCache.primary).containsValue(strokeId)) {
        ExceptionFactory.report(strokeId, "].", "Can't find native stroke to delete [");
        return null;
      }
      ((SynchronizedMap) ((SynchronizedMap) this.manager.segmentation.nativeCache.primary).inverse()).remove(strokeId);
      StrokeJni.deleteNativeStroke(strokeId);
    }
    return Boolean.TRUE;
  }
}
