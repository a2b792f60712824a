package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StrokeList;
import unnamed.MultiModeDelegate;
import unnamed.CapacityUtil;
import unnamed.b49;
import unnamed.DigitalInkCache;
import unnamed.SnapshotMap;
import unnamed.Clock;
import unnamed.i08;
import unnamed.mx7;
import unnamed.n08;
import unnamed.ArgUtil;
import unnamed.n64;
import unnamed.ImmutableMapBuilder;
import unnamed.FlatBufferReader;
import unnamed.ObjectMap;
import unnamed.ThrowingCallable;
import unnamed.ExceptionFactory;
import unnamed.ResultMultimap;

/** Task callable that creates a segmentation structure. */
public final class SegmentationCallable implements ThrowingCallable {
  public final SegmentationManagerJni manager;
  public final FlatBufferReader request;
  public final n08 strokeIds;
  public final mx7 timer;

  public SegmentationCallable(
      SegmentationManagerJni manager,
      FlatBufferReader request,
      StrokeList strokeIds,
      mx7 timer) {

    this.manager = manager;
    this.request = request;
    this.strokeIds = strokeIds;
    this.timer = timer;
  }

  @Override
  public final Object call() throws n64 {
    // Pending adds and removals are swapped for empty maps first. Changes queued while this runs
    // go to the next round, and the swapped-out ones are recorded below.
    ResultMultimap previousAdds = manager.pendingAdds;
    manager.pendingAdds = new ResultMultimap(4, 2);
    ResultMultimap previousRemovals = manager.pendingRemovals;
    manager.pendingRemovals = new ResultMultimap(4, 2);
    b49.h(
        this.manager.segmentation,
        "Current segmentation is not initialized.");

    int size =
        request.offset(4) != 0
            ? request.vectorLength(request.offset(4))
            : 0;
    ArgUtil.checkNonnegative(4, "initialCapacity");
    Object[] groupValues = new Object[4];
    int length = groupValues.length;
    int count = 0;
    for (int index = 0; index < size; index++) {
      int groupPtrOffset = request.offset(4);
      long groupPtr = groupPtrOffset != 0 ? request.buffer.getLong(request.vector(groupPtrOffset) + index * 8) : 0L;
      MultiModeDelegate pool = this.manager.segmentation.nativeCache;
      ObjectMap groupObjectMap = (ObjectMap) pool.cache;
      GroupJni groupJni;
      // A wrapper is created only on a pointer's first sight. Later requests for the same pointer
      // reuse the cached one, under the pool lock.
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
        b49.g(found);
        groupJni = (GroupJni) found;
      }
      int newLength = CapacityUtil.expandCapacity(length, count + 1);
      if (newLength > length) {
        groupValues = Arrays.copyOf(groupValues, newLength);
        length = newLength;
      }
      groupValues[count++] = groupJni;
    }
    StrokeList groupsList = n08.o(count, groupValues);
    ImmutableMapBuilder snapshotsBuilder =
        new ImmutableMapBuilder(4);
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
      // The key is the same slot-4 group pointer that the snapshot itself stores.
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
    SnapshotMap snapshots = snapshotsBuilder.build(
                        true);
    ImmutableMapBuilder finalizedBuilder = new ImmutableMapBuilder(4);
    i08 iterator = ((n08) snapshots.values()).listIterator(0);
    while (iterator.hasNext()) {
      GroupSnapshot snapshot = (GroupSnapshot) iterator.next();
      // Status 5 means the native group was already gone. That snapshot is logged and left out of
      // the finalized map; any other status propagates.
      try {
        snapshot.taskQueue.execute(
            snapshot.executor,
            "GroupSnapshot#finalize",
            new GroupSnapshotInitializer(
                snapshot,
                snapshots,
                this.manager.segmentation.nativeCache));
        finalizedBuilder.put(
            Long.valueOf(snapshot.groupPtr), snapshot);
      } catch (n64 e) {
        if (e.q != 5) {
          throw e;
        }
        Log.i("DISegmentationManager", "Tried to capture a snapshot of a group that was already gone", e);
      }
    }
    SnapshotMap finalizedSnapshots = finalizedBuilder.build(true);
    // Cache entries are dropped for every snapshotted pointer, including those skipped above.
    i08 iterator2 = ((n08) snapshots.values()).listIterator(0);
    while (iterator2.hasNext()) {
      GroupSnapshot snapshot = (GroupSnapshot) iterator2.next();
      ((ObjectMap) this.manager.segmentation.nativeCache.cache)
          .remove(Long.valueOf(snapshot.groupPtr));
      ((ConcurrentHashMap) this.manager.segmentation.nativeCache.secondary)
          .remove(Long.valueOf(snapshot.groupPtr));
      ((ConcurrentHashMap) this.manager.segmentation.nativeCache.state)
          .remove(Long.valueOf(snapshot.groupPtr));
    }
    // Listeners hear about live groups first (flag true), then about finalized snapshots (flag
    // false).
    int index = 0;
    int groupCount = groupsList.count;
    while (index < groupCount) {
      Object obj = groupsList.get(index);
      this.manager.notifyListeners((GroupJni) obj, true);
      index++;
    }
    i08 finalizedIterator =
        ((n08) finalizedSnapshots.values()).listIterator(0);
    while (finalizedIterator.hasNext()) {
      this.manager.notifyListeners((GroupSnapshot) finalizedIterator.next(), false);
    }
    // Level 4 is Log.INFO. Pool sizes are gathered only when that level is enabled.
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
              ((ObjectMap) this.manager.segmentation.nativeCache.cache).size(),
              ((ConcurrentHashMap) this.manager.segmentation.nativeCache.secondary).size(),
              candidateCount,
              ((ConcurrentHashMap) this.manager.segmentation.nativeCache.state).size(),
              ((ObjectMap) this.manager.segmentation.nativeCache.primary).size()));
    }
    DigitalInkCache digitalInkCache =
        this.manager.loadTask;
    SegmentationJni group = this.manager.segmentation;
    StrokeList afters = previousAdds.build();
    StrokeList deletes =
        previousRemovals.build();
    n08 snapshotList = n08.q(finalizedSnapshots.values());
    // Elapsed time is taken only when the timer flag is set, otherwise 0. Truncating division
    // makes 2,500,000 ns become 2 ms.
    long elapsedNanos =
        this.timer.b ? ((Clock) this.timer.d).read() - this.timer.c : 0L;
    long elapsedMillis = elapsedNanos / 1000000;
    synchronized (digitalInkCache) {
      b49.g(group);
      digitalInkCache.record(
          n08.q(group.getGroups()),
          afters,
          deletes,
          DigitalInkCache.copyOf(group.getStrokeIds()),
          groupsList,
          snapshotList,
          elapsedMillis);
    }
    synchronized (digitalInkCache) {
      mx7 stopwatch = digitalInkCache.stopwatch;
      long nanos =
          stopwatch.b ? ((Clock) stopwatch.d).read() - stopwatch.c : 0L;
      // Whole seconds are compared, so 59.9 s counts as 59 against the limit.
      if (nanos / 1000000000 > digitalInkCache.maxAgeSeconds) {
        digitalInkCache.flush();
      }
    }
    // Strokes are deleted last, after recording. Each id is removed from the map before its native
    // object is deleted. The first id not found reports and returns null, leaving the later ids in
    // place.
    int size2 = this.strokeIds.size();
    for (int stroke = 0; stroke < size2; stroke++) {
      Long strokeId = (Long) this.strokeIds.get(stroke);
      if (!((ObjectMap) this.manager.segmentation.nativeCache.primary).containsValue(strokeId)) {
        ExceptionFactory.report(strokeId, "].", "Can't find native stroke to delete [");
        return null;
      }
      ((ObjectMap) ((ObjectMap) this.manager.segmentation.nativeCache.primary).runOperation()).remove(strokeId);
      StrokeJni.deleteNativeStroke(strokeId);
    }
    return Boolean.TRUE;
  }
}
