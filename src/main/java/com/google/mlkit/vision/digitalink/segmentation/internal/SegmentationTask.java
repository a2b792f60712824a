/*
 * Applies one segmentation update from the native side. It turns the request's changed-group
 * pointers into cached GroupJni objects and builds a GroupSnapshot for every captured group. It
 * finalizes each snapshot through GroupSnapshotTask, drops those groups from the native object
 * cache, notifies listeners, records stats, and finally deletes the native strokes it was given.
 * Order matters: finalizing checks the cache for each group, so removal must come after it, and
 * listeners hear about changed groups before finalized ones. It returns Boolean.TRUE, or null when
 * a stroke to delete is not in the cache.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Checks;
import timber.log.Timber;
import unnamed.ObjectList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.common.MlKitException;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzajl;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanc;
import com.google.common.collect.BiMap;
import java.util.concurrent.TimeUnit;
import com.google.common.collect.UnmodifiableListIterator;

public final class SegmentationTask implements StatusLogger.SegmenterCall<Object> {
    public final SegmentationManagerJni manager;
    /**
     * Slot 4 holds a vector of changed group pointers and slot 6 a vector of snapshot sub-tables.
     */
    public final Table request;
    /**
     * Native pointers, as Long, of strokes to delete once the update is applied.
     */
    public final ImmutableList strokePtrs;
    public final zzajl timer;

    public SegmentationTask(
            SegmentationManagerJni manager,
            Table request,
            ImmutableList strokeJni,
            zzajl watch
    ) {
        this.manager = manager;
        this.request = request;
        this.strokePtrs = strokeJni;
        this.timer = watch;
    }

    @Override
    public final Object call() throws MlKitException {
        SegmentationManagerJni manager = this.manager;
        Table request = this.request;
        List strokePtrs = this.strokePtrs;
        zzajl timer = this.timer;

        // The manager's stroke and request buffers are taken for the stats report and replaced
        // with fresh builders, so anything added while this task runs goes into the next report.
        ImmutableList.Builder strokeBuilder = manager.strokeBuffer;
        manager.strokeBuffer = ImmutableList.builderWithExpectedSize(4);

        ImmutableList.Builder requestBuilder = manager.pendingRequests;
        manager.pendingRequests = ImmutableList.builderWithExpectedSize(4);

        Checks.checkNotNull(manager.currentSegmentation, "Current segmentation is not initialized.");

        Checks.checkCapacity(4, "initialCapacity");
        Object[] changedArray = new Object[4];
        int groupIndex = 0;
        int changedSize = 0;
        // The vector length is read again on each pass; when slot 4 is absent the count is 0 and
        // no group is visited.
        while (true) {
            int countOffset = request.offset(4);
            int groupCount = countOffset != 0 ? request.vectorLength(countOffset) : 0;
            if (groupIndex >= groupCount) {
                break;
            }
            long groupPtr = 0L;
            int vectorOffset = request.offset(4);
            if (vectorOffset != 0) {
                groupPtr = request.buffer.getLong(groupIndex * 8 + request.vector(vectorOffset));
            }
            zzaf cache = manager.currentSegmentation.cache;
            BiMap groups = cache.groups;
            Object groupObject;
            // Get-or-create under the cache lock: a pointer seen for the first time gets a new
            // GroupJni; otherwise the existing object is reused, so listeners receive the same
            // instance each time.
            synchronized (cache) {
                Long key = groupPtr;
                if (!groups.containsKey(key)) {
                    groups.put(key, new GroupJni(groupPtr, manager.currentSegmentation.cache, manager.taskExecutor, manager.taskToken));
                }
                groupObject = groups.get(key);
                Checks.checkNotNull(groupObject);
            }
            GroupJni groupJni = (GroupJni) groupObject;
            int capacity = changedArray.length;
            int newSize = changedSize + 1;
            int expanded = ObjectList.growCapacity(capacity, newSize);
            if (expanded > capacity) {
                changedArray = Arrays.copyOf(changedArray, expanded);
            }
            changedArray[changedSize] = groupJni;
            groupIndex++;
            changedSize = newSize;
        }
        ImmutableList changedGroups = ImmutableList.copyOf(java.util.Arrays.copyOf(changedArray, changedSize));

        ImmutableMap.Builder snapshotsBuilder = ImmutableMap.builderWithExpectedSize(4);
        int i = 0;
        while (true) {
            int countOffset = request.offset(6);
            if (i >= (countOffset != 0 ? request.vectorLength(countOffset) : 0)) {
                break;
            }
            // Each element of the slot 6 vector is a 4-byte relative offset to a sub-table, the
            // same layout GroupSnapshot uses for candidates.
            Table it = new Table((byte) 1);
            int vectorOffset = request.offset(6);
            if (vectorOffset != 0) {
                int position = i * 4 + request.vector(vectorOffset);
                it.init(request.buffer.getInt(position) + position, request.buffer);
            } else {
                it = null;
            }

            int ptrOffset = it.offset(4);
            // The key comes from slot 4 of the sub-table, the same field the constructor stores as
            // groupPtr.
            Long snapshotPtrValue = ptrOffset != 0 ? it.buffer.getLong(ptrOffset + it.position) : 0L;

            GroupSnapshot snapshot3 = new GroupSnapshot(
                    it,
                    manager.taskExecutor,
                    manager.taskToken
            );
            snapshotsBuilder.put(snapshotPtrValue, snapshot3);
            ++i;
        }

        // All snapshots exist before any is finalized, since GroupSnapshotTask looks up parents
        // and children in this map.
        ImmutableMap snapshots = snapshotsBuilder.buildOrThrow();

        ImmutableMap.Builder finalizedBuilder = ImmutableMap.builderWithExpectedSize(4);
        UnmodifiableListIterator groupIterator = snapshots.values().asList().listIterator(0);
        while (groupIterator.hasNext()) {
            GroupSnapshot group = (GroupSnapshot) groupIterator.next();
            try {
                GroupSnapshotTask task = new GroupSnapshotTask(
                        group,
                        snapshots,
                        manager.currentSegmentation.cache
                );
                // Each finalize runs through the manager's runner on the snapshot's queue; only
                // snapshots whose task returned normally go into finalizedGroups.
                group.runner.logCommand(group.queue, "GroupSnapshot#finalize", task);
                finalizedBuilder.put(group.groupPtr, group);
            } catch (MlKitException ex) {
                // Error code 5 is the case logged as a group that was already gone: that snapshot
                // is skipped and the rest continue, while any other code aborts the whole task.
                if (ex.getErrorCode() != 5) {
                    throw ex;
                } else {
                    Log.i("DISegmentationManager", "Tried to capture a snapshot of a group that was already gone", ex);
                }
            }
        }
        ImmutableMap finalizedGroups = finalizedBuilder.buildOrThrow();

        // Every captured group is removed, skipped ones included. This must follow finalizing,
        // because GroupSnapshotTask throws when the group is missing from the cache.
        for (Object o2 : snapshots.values()) {
            GroupSnapshot group = (GroupSnapshot) o2;
            manager.currentSegmentation.cache.groups.remove(Long.valueOf(group.groupPtr));
            manager.currentSegmentation.cache.results.remove(Long.valueOf(group.groupPtr));
            manager.currentSegmentation.cache.candidatesByGroup.remove(Long.valueOf(group.groupPtr));
        }

        int changedIndex = 0;
        int changedCount = changedGroups.size();
        while (changedIndex < changedCount) {
            GroupJni group2 = (GroupJni) changedGroups.get(changedIndex);
            // true marks a changed live group and false a finalized snapshot.
            manager.notifyListeners(group2, true);
            ++changedIndex;
        }

        UnmodifiableListIterator itr = finalizedGroups.values().asList().listIterator(0);
        while (itr.hasNext()) {
            GroupSnapshot group = (GroupSnapshot) itr.next();
            manager.notifyListeners(group, false);
        }

        // Level 4 is Log.INFO, so the pools are counted only when that level is enabled for the
        // tag.
        if (Log.isLoggable("DISegmentationManager", 4)) {
            int candidateCount = 0;
            for (Map map : (Collection<Map>) manager.currentSegmentation.cache.candidatesByGroup.values()) {
                candidateCount += map.size();
            }

            Log.i("DISegmentationManager",
                    String.format("Native object pool sizes: groups: %d, results: %d, candidates: %d in %d groups, strokes: %d",
                    Integer.valueOf(manager.currentSegmentation.cache.groups.size()),
                    Integer.valueOf(manager.currentSegmentation.cache.results.size()),
                    Integer.valueOf(candidateCount),
                    Integer.valueOf(manager.currentSegmentation.cache.candidatesByGroup.size()),
                    Integer.valueOf(manager.currentSegmentation.cache.strokes.size())));
        }

        AggregatingLogger stats = manager.currentSegmentationTask;
        SegmentationJni segmentation = manager.currentSegmentation;
        ImmutableList newStrokes = strokeBuilder.build();
        ImmutableList requests = requestBuilder.build();
        ImmutableList finalizedList = ImmutableList.copyOf(finalizedGroups.values());
        // Elapsed time of the stopwatch in milliseconds, 0 when it is not running.
        long elapsedMillis = timer.zza(TimeUnit.MILLISECONDS);

        // Recording happens under the stats lock; elapsedMillis truncates, e.g. 2,500,000 ns from
        // the ticker records 2 ms.
        synchronized (stats) {
            Checks.checkNotNull(segmentation);
            stats.logEvent(segmentation, zzanc.zzm(newStrokes), zzanc.zzm(requests), zzanc.zzm(changedGroups),
                    zzanc.zzm(finalizedList), elapsedMillis * 1000L);
        }

        // The age check uses integer division by 10^9, so 30.9 seconds counts as 30, and a flush
        // first happens once 31 whole seconds have passed.
        synchronized (stats) {
            // Flushes the stats once more than 30 seconds have passed.
            stats.maybeFlushLogs();
        }

        int strokeCount = strokePtrs.size();
        // Each pointer must be a value in the stroke map. Its entry is removed through the inverse
        // view before the native stroke is deleted, so the cache drops the pointer before the
        // memory behind it is freed.
        for (int strokeIndex = 0; strokeIndex < strokeCount; strokeIndex++) {
            Long inPtr = (Long) strokePtrs.get(strokeIndex);
            if (!manager.currentSegmentation.cache.strokes.containsValue(inPtr)) {
                // A missing pointer is reported and the method returns null at once, leaving any
                // later pointers in the list undeleted.
                Timber.e("Can't find native stroke to delete [" + inPtr + "].");
                return null;
            }
            manager.currentSegmentation.cache.strokes.inverse().remove(inPtr);
            StrokeJni.deleteNativeStroke(inPtr);
        }

        return Boolean.TRUE;
    }

}
