/*
 * Answers a single suspending question, whether a newer app build exists, by asking the update
 * service for this package's update info. It obtains a process-wide update manager and posts a
 * request onto the service connection's handler. The resulting callback Task is turned into a
 * coroutine result through SafeContinuation: the reported availability picks Available or
 * UpToDate, and any failure gives Unknown.
 */
package com.dalvavel.concepts.store;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import unnamed.PlayCoreLogger;
import javax.inject.Provider;
import kotlin.coroutines.SafeContinuation;
import com.google.android.gms.tasks.Task;
import unnamed.TaskRunnable;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class PlayStoreUpdateChecker implements AppUpdateChecker {
  public static final int $stable = 8;
  /**
   * Used only to build the shared manager on the first call; later calls reuse that manager
   * whatever context they were given.
   */
  private final Context context;

  public PlayStoreUpdateChecker(Context context) {
    this.context = context;
  }

  @Override
  public Object checkForUpdate(Continuation<? super AppUpdateChecker.AppUpdateAvailability> $completion) {
    SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted($completion), CoroutineSingletons.UNDECIDED);
    SafeContinuation safeContinuation = continuation;
    Context context = this.context;

    // The library keeps one process-wide manager, built from the application context; without a
    // service connection the returned task fails with InstallException(-9), resolving to Unknown.
    AppUpdateManager updateManager = AppUpdateManagerFactory.create(context);
    Task task = updateManager.getAppUpdateInfo();

    // Success is delivered on the main thread executor; the failure listener below is added
    // without an executor.
    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
      public final void onSuccess(Object result) {
        AppUpdateInfo it = (AppUpdateInfo) result;
        // availability 2 means an update is available
        boolean available = it.updateAvailability() == 2;
        // Any availability value other than 2 is reported as UpToDate.
        safeContinuation.resumeWith(available ? AppUpdateChecker.AppUpdateAvailability.Available : AppUpdateChecker.AppUpdateAvailability.UpToDate);
      }
    });
    task.addOnFailureListener(new OnFailureListener() {
      public final void onFailure(Exception it) {
        // The exception itself is dropped; callers only ever see Unknown.
        safeContinuation.resumeWith(AppUpdateChecker.AppUpdateAvailability.Unknown);
      }
    });
    // Returns the value if a listener has already resumed; otherwise it returns the suspension
    // marker, and the caller is resumed later from a listener.
    return continuation.getOrThrow();
  }
}
