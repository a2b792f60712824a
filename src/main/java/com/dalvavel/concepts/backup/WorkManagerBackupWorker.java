/*
 * Schedules and cancels the periodic BackupWorker in WorkManager under one fixed unique name.
 * queue derives the repeat and flex periods from the configured poll duration, clamped to the
 * allowed minimums, adds an unmetered-network constraint and enqueues with the KEEP policy. stop
 * cancels work by that same name on WorkManager's serial executor.
 */
package com.dalvavel.concepts.backup;

import android.content.Context;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Logger;
import androidx.work.impl.utils.NetworkRequestCompat;
import androidx.work.NetworkType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.WorkRequest;

public final class WorkManagerBackupWorker implements BackupWorkerService {
  private final Context appContext;

  private final Duration backupBackgroundPollDuration;

  /**
   * queue and stop must use this same name, or stop would not cancel what queue scheduled.
   */
  private final String backupUniqueName;

  public WorkManagerBackupWorker(Context appContext, Duration backupBackgroundPollDuration,
      int mask, DefaultConstructorMarker constructorMarker) {
    // If bit 2 of mask is set, the passed duration is ignored and four hours is used instead.
    this(appContext, ((mask & 2) != 0) ? Duration.ofHours(4L) : backupBackgroundPollDuration);
  }

  public WorkManagerBackupWorker(Context appContext, Duration backupBackgroundPollDuration) {
    this.appContext = appContext;
    this.backupBackgroundPollDuration = backupBackgroundPollDuration;
    this.backupUniqueName = "backupUniqueName";
  }

  @Override
  public void queue() {
    var workManager = WorkManagerImpl.getInstance(appContext);
    var uniqueWorkName = backupUniqueName;
    var durationUntilNextBackupRun = backupBackgroundPollDuration;
    PeriodicWorkRequest.Builder workRequestBuilder = new PeriodicWorkRequest.Builder(BackupWorker.class, durationUntilNextBackupRun);
    long intervalMillis = durationUntilNextBackupRun.toMillis();
    String tag = Logger.tagWithPrefix("WorkSpec");
    // periodic work runs at most every 15 minutes, with a flex window of at least 5 minutes
    long minimumInterval = 900000L;
    if (intervalMillis < 900000L) {
      Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
    }
    long repeatInterval;
    // Example: the four-hour default gives 14,400,000 ms, above the minimum, so repeatInterval
    // keeps it; a ten-minute duration (600,000 ms) would be raised to 900,000.
    if (intervalMillis < 900000L) {
      repeatInterval = 900000L;
    } else {
      repeatInterval = intervalMillis;
    }
    if (intervalMillis < 900000L) {
      intervalMillis = 900000L;
    }
    if (repeatInterval < 900000L) {
      Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
    }
    if (intervalMillis < 300000L) {
      Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
    }
    if (intervalMillis > repeatInterval) {
      Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + repeatInterval);
    }
    // Flex is clamped between 300,000 and the repeat interval; with the four-hour default both
    // come out at 14,400,000, so the flex window spans the whole period.
    // With the initial delay fixed at zero this guard passes, so the illegal-argument branch below
    // is reached only for a delay larger than what remains of a long after the current time.
    if (Long.MAX_VALUE - System.currentTimeMillis() > 0L) {
      LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
      NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
      Set contentUriTriggerSet = CollectionsKt.toSet(contentUriTriggers);
      Object constraintsCompanion = Constraints.Companion;
      // The job waits for an unmetered network, and the content-URI trigger set is empty.
      NetworkType networkType = NetworkType.UNMETERED;
      Constraints constraints = new Constraints(networkRequest, networkType, true, false, false, false,
          -1L, -1L, contentUriTriggerSet);
      workRequestBuilder.setConstraints(constraints);
      List requests = Collections.singletonList((WorkRequest) workRequestBuilder.build());
      // KEEP leaves an already-enqueued work of the same unique name untouched, so calling queue
      // again does not restart its schedule or pick up a changed duration.
      ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.KEEP;
      workManager.enqueueUniquePeriodicWork(uniqueWorkName, policy, (PeriodicWorkRequest) requests.get(0));
      return;
    }
    Intrinsics.throwIllegalArgument("The given initial delay is too large and will cause an overflow!");
  }

  @Override
  public void stop() {
    var workManager = WorkManagerImpl.getInstance(appContext);

    // The label only names the traced operation; cancellation itself goes by backupUniqueName
    // inside the runnable.
    String label = "CancelWorkByName_".concat(backupUniqueName);
    workManager.cancelUniqueWork(backupUniqueName);
  }
}
