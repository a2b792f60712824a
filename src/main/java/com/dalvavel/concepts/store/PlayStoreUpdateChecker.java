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

import unnamed.AppUpdateInfo;
import unnamed.AppUpdateManagerImpl;
import unnamed.AppUpdateManagerSingleton;
import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.IntrinsicsKt;
import unnamed.MainThreadExecutor;
import unnamed.OnFailureListener;
import unnamed.OnSuccessListener;
import unnamed.PlayCoreException;
import unnamed.PlayCoreLogger;
import unnamed.Provider;
import unnamed.SafeContinuation;
import unnamed.ServiceConnectionHolder;
import unnamed.StoreUpdateContext;
import unnamed.Task;
import unnamed.TaskRunnable;
import unnamed.TaskSource;
import unnamed.Tasks;
import unnamed.UpdateManager;
import unnamed.UpdateServiceClient;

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

    // Lazily create the shared update manager
    UpdateManager updateManager;
    // Locking on the singleton class means concurrent first calls build just one manager; the
    // application context is preferred, with the given context as fallback when it is null.
    synchronized (AppUpdateManagerSingleton.class) {
      updateManager = AppUpdateManagerSingleton.instance;
      if (updateManager == null) {
        Context applicationContext = context.getApplicationContext();
        StoreUpdateContext storeUpdateContext = new StoreUpdateContext(applicationContext != null ? applicationContext : context, (byte) 1);
        updateManager = AppUpdateManagerSingleton.instance = new UpdateManager(storeUpdateContext);
      }
    }
    // Assumes the provider yields an AppUpdateManagerImpl; anything else throws ClassCastException
    // here.
    AppUpdateManagerImpl appUpdateManager = (AppUpdateManagerImpl) ((Provider) updateManager.managerProvider).get();

    UpdateServiceClient serviceClient = appUpdateManager.serviceClient;
    String packageName = appUpdateManager.context.getPackageName();
    PlayCoreLogger logger = UpdateServiceClient.logger;
    ServiceConnectionHolder connection = serviceClient.connection;
    Task task;
    if (connection == null) {
      // No update service connection: fail with error code -9
      Object[] args = {-9};
      if (Log.isLoggable("PlayCore", 6)) {
        Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args));
      }
      // An already failed task, so the failure listener below resolves the call to Unknown.
      task = Tasks.forException(new PlayCoreException(-9));
    } else {
      logger.info("requestUpdateInfo(%s)", packageName);
      TaskSource taskSource = new TaskSource();
      TaskRunnable request = new TaskRunnable(serviceClient, taskSource, packageName, taskSource);
      // The request runnable is wrapped in one bound to the connection and posted to its handler;
      // the task returned is the one owned by taskSource, which both runnables receive.
      TaskRunnable connectedRequest = new TaskRunnable(connection, taskSource, taskSource, request);
      connection.getHandler().post(connectedRequest);
      task = taskSource.task;
    }

    // Success is delivered on the main thread executor; the failure listener below is added
    // without an executor.
    task.addOnSuccessListener(MainThreadExecutor.INSTANCE, new OnSuccessListener() {
      public final void onSuccess(Object result) {
        AppUpdateInfo it = (AppUpdateInfo) result;
        // availability 2 means an update is available
        boolean available = it.updateAvailability == 2;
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
